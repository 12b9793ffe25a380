package com.galtedor.aicut.ui.settings

/**
 * What a settings row shows at its end: a switch, a button arrow, or a text.
 */
sealed class ValueType {
    class Switch : ValueType() {
        private var checked = false

        fun isChecked() = checked

        fun setChecked(checked: Boolean) {
            this.checked = checked
        }
    }

    object Button : ValueType()

    class Text(val text: String) : ValueType()
}
