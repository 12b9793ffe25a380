/*
 * A SaveResult carrying one non-null label string. Equality uses String.equals, so labels must
 * match exactly, including case. The hash and text come straight from the string.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetectedObjectResult extends SaveResult {
    private final String bestObjectLabel;

    public final String getBestObjectLabel() {
        return this.bestObjectLabel;
    }

    public DetectedObjectResult(String bestObjectLabel) {
        super((DefaultConstructorMarker)null);
        // Throws if the label is null, so getBestObjectLabel always returns a string, possibly
        // empty.
        Intrinsics.checkParameterIsNotNull(bestObjectLabel, "bestObjectLabel");
        this.bestObjectLabel = bestObjectLabel;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetectedObjectResult) {
                DetectedObjectResult that = (DetectedObjectResult)other;
                // Compares labels character by character. For example, "Cat" and "cat" are not
                // equal.
                if (Intrinsics.areEqual((Object) this.bestObjectLabel, (Object) that.bestObjectLabel)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.bestObjectLabel;
        // String.hashCode depends only on the characters, so results with equal labels hash the
        // same.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "DetectedObjectResult(bestObjectLabel=" + this.bestObjectLabel + ")";
    }
}
