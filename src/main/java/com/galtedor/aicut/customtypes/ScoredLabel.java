/*
 * Pairs a label string and its float score with an integer index, and can be serialized. Ordering
 * uses the score alone, ascending, so sorting puts the lowest score first, while equality and
 * hashing use all three fields.
 */
package com.galtedor.aicut.customtypes;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ScoredLabel implements Comparable<ScoredLabel>, Serializable {

    private final String label;
    private final float score;
    private final int index;

    public ScoredLabel(int index, String label, float score) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        this.index = index;
        this.label = label;
        this.score = score;
    }

    @Override
    public int compareTo(ScoredLabel other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Float.compare places NaN above every number and -0.0 below 0.0; because label and index
        // are ignored here, compareTo can return 0 for two objects that equals treats as
        // different.
        return Float.compare(this.score, other.score);
    }

    public final String getLabel() {
        return this.label;
    }

    public final float getScore() {
        return this.score;
    }

    @Override
    public String toString() {
        // Printed as the label, a colon and the score, for example "cat : 0.92"; the index is left
        // out.
        return this.label + " : " + this.score;
    }

    /**
     * component1 and component2 give the label and the score; the index has no accessor.
     */
    public final String component1() {
        return this.label;
    }

    public final float component2() {
        return this.score;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScoredLabel) {
                ScoredLabel scoredLabel = (ScoredLabel)other;
                if ((this.index == scoredLabel.index) && Intrinsics.areEqual(this.label, scoredLabel.label) && Float.compare(this.score, scoredLabel.score) == 0) {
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
        int result = this.index * 31;
        String label = this.label;
        return (result + (label != null ? label.hashCode() : 0)) * 31 + Float.floatToIntBits(this.score);
    }
}
