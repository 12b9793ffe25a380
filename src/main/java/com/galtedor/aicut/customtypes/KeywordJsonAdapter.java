/*
 * Converts Keyword objects to and from JSON objects with the keys o, t, rt and st. The constructor
 * builds a name lookup table and gets delegate adapters from the given Moshi for strings, string
 * lists and SearchTag lists, so that Moshi must be able to supply a SearchTag adapter. fromJson
 * reads keys in any order, skips unknown keys, fails at once on an explicit null, and reports
 * absent fields only after the object ends. toJson writes the four keys in a fixed order through
 * the same delegates.
 */
package com.galtedor.aicut.customtypes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class KeywordJsonAdapter extends JsonAdapter<Keyword> {

    /**
     * Indexes 0 to 3 stand for o, t, rt and st, and must match the case numbers in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<List<SearchTag>> listOfSearchTagAdapter;


    public KeywordJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("o", "t", "rt", "st");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"o\", \"t\", \"rt\", \"st\")");
        this.options = options;
        // The empty set means no qualifier annotations; one String adapter serves both o and t.
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "objectLabel");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026mptySet(), \"objectLabel\")");
        this.stringAdapter = stringJsonAdapter;
        // Types.newParameterizedType builds the runtime type List<String>, so Moshi picks a list
        // adapter whose elements are strings.
        JsonAdapter listOfStringJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{(Type)String.class}), SetsKt.emptySet(), "relatedTags");
        Intrinsics.checkExpressionValueIsNotNull(listOfStringJsonAdapter, "moshi.adapter<List<Strin\u2026mptySet(), \"relatedTags\")");
        this.listOfStringAdapter = listOfStringJsonAdapter;
        // Element decoding is handed to whichever adapter Moshi has for SearchTag.
        JsonAdapter listOfSearchTagJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{(Type)SearchTag.class}), SetsKt.emptySet(), "searchTags");
        Intrinsics.checkExpressionValueIsNotNull(listOfSearchTagJsonAdapter, "moshi.adapter<List<Searc\u2026emptySet(), \"searchTags\")");
        this.listOfSearchTagAdapter = listOfSearchTagJsonAdapter;
    }

    @Override
    public Keyword fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // The fields start as null so that missing keys can be detected after the loop; a repeated
        // key overwrites the earlier value, so the last one wins.
        String objectLabel = null;
        String tag = null;
        List<String> relatedTags = null;
        List<SearchTag> searchTags = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the name is not listed,
            // and in that case it leaves the name unread.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    objectLabel = this.stringAdapter.fromJson(reader);
                    // An explicit null such as "o": null fails here immediately, before the
                    // missing-field checks.
                    if (objectLabel == null) {
                        throw new JsonDataException("Non-null value 'objectLabel' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    tag = this.stringAdapter.fromJson(reader);
                    if (tag == null) {
                        throw new JsonDataException("Non-null value 'tag' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    relatedTags = this.listOfStringAdapter.fromJson(reader);
                    if (relatedTags == null) {
                        throw new JsonDataException("Non-null value 'relatedTags' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    searchTags = this.listOfSearchTagAdapter.fromJson(reader);
                    if (searchTags == null) {
                        throw new JsonDataException("Non-null value 'searchTags' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // These checks catch keys that never appeared; for example, {"o":"cat","t":"pet","rt":[]}
        // fails on searchTags.
        if (objectLabel == null) {
            throw new JsonDataException("Required property 'objectLabel' missing at " + reader.getPath());
        }

        if (tag == null) {
            throw new JsonDataException("Required property 'tag' missing at " + reader.getPath());
        }

        if (relatedTags == null) {
            throw new JsonDataException("Required property 'relatedTags' missing at " + reader.getPath());
        }

        if (searchTags == null) {
            throw new JsonDataException("Required property 'searchTags' missing at " + reader.getPath());
        }

        return new Keyword(objectLabel, tag, relatedTags, searchTags);
    }

    @Override
    public void toJson(JsonWriter writer, Keyword value) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null value is rejected; callers that need to write null must wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The keys are always written in the order o, t, rt, st, whatever order they had on input.
        writer.beginObject();
        writer.name("o");
        this.stringAdapter.toJson(writer, value.getObjectLabel());
        writer.name("t");
        this.stringAdapter.toJson(writer, value.getTag());
        writer.name("rt");
        this.listOfStringAdapter.toJson(writer, value.getRelatedTags());
        writer.name("st");
        this.listOfSearchTagAdapter.toJson(writer, value.getSearchTags());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Keyword)";
    }
}
