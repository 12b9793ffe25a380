/*
 * Holds one settings row's title and optional description resources, value type, optional click
 * action and enabled flag.
 */
package com.galtedor.aicut.ui.settings

class SettingsEntry(
    private val titleRes: Int,
    private val descRes: Int?,
    private val valueType: ValueType,
    private val onClick: (() -> Unit)?
) : SettingItem {

    override fun getType() = -20
    private var enabled = true

    fun getDescRes() = descRes
    fun getOnClick() = onClick
    fun isEnabled() = enabled
    fun getTitleRes() = titleRes
    fun getValueType() = valueType

    // change switch state
    fun setChecked(checked: Boolean) {
        // Throws ClassCastException unless the value type is a Switch; the cast also smart-casts
        // it for the setChecked call.
        valueType as ValueType.Switch
        valueType.setChecked(checked)
    }
}
