/*
 * Immutable record of an object label, its tag, a list of related tag strings and a list of
 * SearchTag entries. It is read from and written to JSON under the short keys o, t, rt and st, and
 * KeywordJsonAdapter implements that mapping. All four values must be non-null when it is built.
 * Equality and hashing cover all four fields, and the lists are compared element by element
 * through List.equals.
 */
package com.galtedor.aicut.customtypes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Asks Moshi for a generated adapter; KeywordJsonAdapter reads and writes the same short keys.
 */
@JsonClass(generateAdapter = true)
public final class Keyword {

    private final String objectLabel;

    private final String tag;

    private final List<String> relatedTags;

    private final List<SearchTag> searchTags;

    /**
     * Each Json annotation ties a parameter to its short key; a null argument throws before any
     * field is set.
     */
    public Keyword(
            @Json(name = "o") String objectLabel,
            @Json(name = "t") String tag,
            @Json(name = "rt") List<String> relatedTags,
            @Json(name = "st") List<SearchTag> searchTags) {
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(relatedTags, "relatedTags");
        Intrinsics.checkParameterIsNotNull(searchTags, "searchTags");
        this.objectLabel = objectLabel;
        this.tag = tag;
        // The lists are stored as passed, not copied, so later changes by the caller show through
        // the getters and alter equals and hashCode.
        this.relatedTags = relatedTags;
        this.searchTags = searchTags;
    }

    public final String getObjectLabel() {
        return objectLabel;
    }

    public final String getTag() {
        return tag;
    }

    public final List<String> getRelatedTags() {
        return relatedTags;
    }

    public final List<SearchTag> getSearchTags() {
        return searchTags;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Keyword) {
                Keyword keyword = (Keyword)other;
                if (Intrinsics.areEqual(this.objectLabel, keyword.objectLabel) && Intrinsics.areEqual(this.tag, keyword.tag) && Intrinsics.areEqual(this.relatedTags, keyword.relatedTags) && Intrinsics.areEqual(this.searchTags, keyword.searchTags)) {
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
        String objectLabel = this.objectLabel;
        int result = (objectLabel != null ? objectLabel.hashCode() : 0) * 31;
        String tag = this.tag;
        // Each step multiplies by 31 before adding the next field's hash, so the order of the
        // fields matters; the null branches cannot be taken, because the constructor rejects
        // nulls.
        result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
        List<String> relatedTags = this.relatedTags;
        result = (result + (relatedTags != null ? relatedTags.hashCode() : 0)) * 31;
        List<SearchTag> searchTags = this.searchTags;
        return result + (searchTags != null ? searchTags.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Keyword(objectLabel=" + this.objectLabel + ", tag=" + this.tag + ", relatedTags=" + this.relatedTags + ", searchTags=" + this.searchTags + ")";
    }
}
