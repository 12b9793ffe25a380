/*
 * Immutable pair of two function objects, set and unset, with value equality. Two pairs are equal
 * when both members are equal by their own equals, and the hash combines the two member hashes.
 */
package com.galtedor.aicut.customtypes;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SafeFuncPair<T extends Function<?>, E extends Function<?>> {
    private final T set;
    private final E unset;

    public final T getSet() {
        return this.set;
    }

    public final E getUnset() {
        return this.unset;
    }

    public SafeFuncPair(T set, E unset) {
        super();
        // Both members are checked for null here, so any constructed pair holds two non-null
        // functions.
        Intrinsics.checkParameterIsNotNull(set, "set");
        Intrinsics.checkParameterIsNotNull(unset, "unset");
        this.set = set;
        this.unset = unset;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SafeFuncPair) {
                SafeFuncPair pair = (SafeFuncPair)other;
                // Intrinsics.areEqual compares each member through its equals, so equality of
                // pairs depends on how the function objects define equality.
                if (Intrinsics.areEqual(this.set, pair.set) && Intrinsics.areEqual(this.unset, pair.unset)) {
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
        T set = this.set;
        // The result is hash(set)*31 + hash(unset), which is consistent with equals, since equals
        // also compares both members.
        int result = (set != null ? set.hashCode() : 0) * 31;
        E unset = this.unset;
        return result + (unset != null ? unset.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SafeFuncPair(set=" + this.set + ", unset=" + this.unset + ")";
    }
}
