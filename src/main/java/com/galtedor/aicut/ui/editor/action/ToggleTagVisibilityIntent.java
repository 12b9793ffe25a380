/*
 * An EditIntent carrying a single boolean, turnOn. As a primitive it needs no null check, and
 * equality, hash and text all follow from that flag.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleTagVisibilityIntent extends EditIntent {
    private final boolean turnOn;

    public final boolean getTurnOn() {
        return this.turnOn;
    }

    public ToggleTagVisibilityIntent(boolean turnOn) {
        super((DefaultConstructorMarker) null);
        this.turnOn = turnOn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToggleTagVisibilityIntent) {
                ToggleTagVisibilityIntent that = (ToggleTagVisibilityIntent)other;
                boolean same;
                // Only the flag is compared. The intermediate variable same carries the outcome to
                // the return.
                if (this.turnOn == that.turnOn) {
                    same = true;
                } else {
                    same = false;
                }

                if (same) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int value = this.turnOn ? 1 : 0;
        // Maps true to 1 and false to 0, so the two possible intents hash differently.
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "ToggleTagVisibilityIntent(turnOn=" + this.turnOn + ")";
    }
}
