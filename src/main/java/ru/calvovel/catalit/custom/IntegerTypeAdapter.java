package ru.calvovel.catalit.custom;

import com.google.b.d.a_2;
import com.google.b.d.b_2;
import com.google.b.d.c_2;
import com.google.b.u;
import com.google.b.w;

import java.io.IOException;

/**
 * Adapter for parsing int value from empty string.
 */

public class IntegerTypeAdapter extends w<Integer> {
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
    public void write(c_2 out, Integer value) throws IOException {
        if (value == null) {
            out.f();
        } else {
            out.a(value);
        }
    }

    @Override
    public Integer read(a_2 reader) throws IOException {
        // A JSON null is consumed and mapped to a null Integer, so the empty-string default
        // applies only to an actual empty string.
        if (reader.f() == b_2.NULL) {
            reader.j();
            return null;
        }
        String stringValue = reader.h();

        try {
            // An empty string yields the configured default (0 unless given); any other
            // non-numeric text becomes a parse exception.
            if("".equals(stringValue)){
                return defaultEmptyValue;
            }

            return Integer.valueOf(stringValue);
        } catch (NumberFormatException e) {
            throw new u(e);
        }
    }
}
