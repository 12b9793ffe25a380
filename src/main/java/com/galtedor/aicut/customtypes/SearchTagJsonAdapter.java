package com.galtedor.aicut.customtypes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import h.a.C;
import h.e.b.h_2;

public final class SearchTagJsonAdapter extends JsonAdapter<SearchTag> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;


    public SearchTagJsonAdapter(Moshi moshi) {
        super();
        h_2.b(moshi, "moshi");
        // Indices 0 and 1 here must match the case numbers in fromJson.
        JsonReader.Options options = JsonReader.Options.of("n", "mc");
        h_2.a(options, "JsonReader.Options.of(\"n\", \"mc\")");
        this.options = options;
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, C.a(), "name");
        h_2.a(stringJsonAdapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"name\")");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter intJsonAdapter = moshi.adapter(Integer.TYPE, C.a(), "millionCount");
        h_2.a(intJsonAdapter, "moshi.adapter<Int>(Int::\u2026ptySet(), \"millionCount\")");
        this.intAdapter = intJsonAdapter;
    }

    @Override
    public SearchTag fromJson(JsonReader reader) {
        h_2.b(reader, "reader");
        String name = null;
        // Boxed so that null means the key was not seen. A JSON value of 0 is still a valid count.
        Integer millionCount = null;
        reader.b();

        while (reader.f()) {
            int index = reader.a(this.options);
            switch (index) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.A();
                    reader.B();
                    break;
                case 0:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw new JsonDataException("Non-null value 'name' was null at " + reader.e());
                    }
                    break;
                // This is the last case, so leaving out a break still exits the switch.
                case 1:
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'millionCount' was null at " + reader.e());
                    }

                    millionCount = value.intValue();
            }
        }

        reader.d();
        // name is checked before millionCount, so when both are missing only name is reported.
        if (name == null) {
            throw new JsonDataException("Required property 'name' missing at " + reader.e());
        } else if (millionCount == null) {
            throw new JsonDataException("Required property 'millionCount' missing at " + reader.e());
        } else {
            return new SearchTag(name, millionCount.intValue());
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SearchTag)";
    }
}
