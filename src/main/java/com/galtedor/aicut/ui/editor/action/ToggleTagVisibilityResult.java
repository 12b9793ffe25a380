/*
 * A SaveResult carrying one boolean, turnOn. With only two possible values, results built with the
 * same flag are equal and hash identically.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleTagVisibilityResult extends SaveResult {
    private final boolean turnOn;

    public final boolean getTurnOn() {
        return this.turnOn;
    }

    public ToggleTagVisibilityResult(boolean turnOn) {
        super((DefaultConstructorMarker)null);
        this.turnOn = turnOn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ToggleTagVisibilityResult) {
                ToggleTagVisibilityResult that = (ToggleTagVisibilityResult)other;
                boolean same;
                // Equality depends solely on the flag matching.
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
        // true hashes to 1 and false hashes to 0.
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "ToggleTagVisibilityResult(turnOn=" + this.turnOn + ")";
    }
}
