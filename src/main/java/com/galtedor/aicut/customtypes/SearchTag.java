/*
 * Immutable pair of a tag name and an integer count, read from the JSON keys n and mc by
 * SearchTagJsonAdapter. Two tags are equal only when both the name and the count match.
 */
package com.galtedor.aicut.customtypes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SearchTag {

    private final String name;

    /**
     * A plain int with no range check, so zero and negative values are accepted.
     */
    private final int millionCount;

    public SearchTag(
            @Json(name = "n") String name,
            @Json(name = "mc") int millionCount) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.millionCount = millionCount;
    }

    public final int getMillionCount() {
        return millionCount;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchTag) {
                SearchTag tag = (SearchTag)other;
                // The name is compared first, and the count is checked only when the names match.
                if (Intrinsics.areEqual(this.name, tag.name)) {
                    boolean sameMillionCount;
                    if (this.millionCount == tag.millionCount) {
                        sameMillionCount = true;
                    } else {
                        sameMillionCount = false;
                    }

                    if (sameMillionCount) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // The hash is the name's hash times 31 plus the count, so adding 1 to millionCount adds 1
        // to the hash.
        return (name != null ? name.hashCode() : 0) * 31 + this.millionCount;
    }

    @Override
    public String toString() {
        return "SearchTag(name=" + this.name + ", millionCount=" + this.millionCount + ")";
    }
}
