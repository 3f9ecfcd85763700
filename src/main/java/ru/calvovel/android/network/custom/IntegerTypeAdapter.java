/*
 * Gson adapter for Integer values that accepts numbers sent either as JSON numbers or as strings
 * and maps an empty string to a configurable default; a JSON null reads and writes as null.
 */
package ru.calvovel.android.network.custom;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter for parsing int value from empty string.
 */

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    /**
     * Value returned when the input is exactly the empty string; the no-argument constructor sets
     * it to DEFAULT_VALUE, which is 0.
     */
    private int defaultEmptyValue;

    private static final int DEFAULT_VALUE = 0;

    public IntegerTypeAdapter(){
        this(DEFAULT_VALUE);
    }

    public IntegerTypeAdapter(int defaultEmptyValue) {
        super();
        this.defaultEmptyValue = defaultEmptyValue;
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader reader) throws IOException {
        // The null token has to be consumed with nextNull before returning, otherwise the reader
        // would still sit on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // nextString also accepts a number token and returns its text, so both 5 and "5" arrive
        // here as "5".
        String stringValue = reader.nextString();

        try {
            if("".equals(stringValue)){
                return defaultEmptyValue;
            }

            // Text such as "abc" or " 5" makes valueOf throw, and that failure is rethrown as
            // JsonSyntaxException so Gson reports it as a parse error.
            return Integer.valueOf(stringValue);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
