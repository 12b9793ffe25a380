/*
 * Reads and writes SearchTag objects as JSON objects with the keys n and mc. fromJson accepts the
 * keys in any order, skips unknown ones, throws on an explicit null for either key, and throws
 * after the object ends if either one is absent. Both delegate adapters come from the Moshi
 * instance passed to the constructor, and toJson writes n and then mc through them.
 */
package com.galtedor.aicut.customtypes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTagJsonAdapter extends JsonAdapter<SearchTag> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;


    public SearchTagJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("n", "mc");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"n\", \"mc\")");
        this.options = options;
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"name\")");
        this.stringAdapter = stringJsonAdapter;
        // Integer.TYPE asks Moshi for the primitive int adapter, whose values arrive boxed as
        // Integer.
        JsonAdapter intJsonAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "millionCount");
        Intrinsics.checkExpressionValueIsNotNull(intJsonAdapter, "moshi.adapter<Int>(Int::\u2026ptySet(), \"millionCount\")");
        this.intAdapter = intJsonAdapter;
    }

    @Override
    public SearchTag fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        String name = null;
        // A boxed Integer, so null can mean that mc has not been seen; a plain int could not tell
        // a missing value from 0.
        Integer millionCount = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // The index follows the order in options: 0 for n, 1 for mc, and -1 for any other key.
            int index = reader.selectName(this.options);
            switch (index) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw new JsonDataException("Non-null value 'name' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    // The case has no break, but it is the last case, so control leaves the switch
                    // anyway.
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'millionCount' was null at " + reader.getPath());
                    }

                    millionCount = value.intValue();
            }
        }

        reader.endObject();
        // The name is checked first, so an object missing both keys reports name.
        if (name == null) {
            throw new JsonDataException("Required property 'name' missing at " + reader.getPath());
        } else if (millionCount == null) {
            throw new JsonDataException("Required property 'millionCount' missing at " + reader.getPath());
        } else {
            return new SearchTag(name, millionCount.intValue());
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchTag value) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("n");
        this.stringAdapter.toJson(writer, value.getName());
        writer.name("mc");
        // getMillionCount is boxed to an Integer for the int adapter.
        this.intAdapter.toJson(writer, value.getMillionCount());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SearchTag)";
    }
}
