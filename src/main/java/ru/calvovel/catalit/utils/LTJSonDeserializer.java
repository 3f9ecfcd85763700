package ru.calvovel.catalit.utils;

import com.google.b.i_2;
import com.google.b.j_2;
import com.google.b.k_2;
import com.google.b.l;
import com.google.b.o;
import com.google.b.r;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class LTJSonDeserializer implements k_2<Object> {
    @Override
    public Object deserialize(l jsonElement, Type type,
                              j_2 context) {
        // JSON null is tested first; the object branch at the end assumes the element is none of
        // the other kinds.
        if (jsonElement.l()) {
            return null;
        } else if (jsonElement.k()) {
            return handlePrimitive(jsonElement.o());
        } else if (jsonElement.i()) {
            return handleArray(jsonElement.n(), context);
        }
        // Objects become HashMaps, so key order from the JSON is not kept.
        return handleObject(jsonElement.m(), context);
    }

    private Object handlePrimitive(r primitive) {
        if (primitive.a()) {
            return primitive.h();
        } else if (primitive.r()) {
            return primitive.c();
        }
        BigDecimal number = primitive.e();
        try {
            // Throws if the number has a fractional part, which sends it to the double branch.
            number.toBigIntegerExact();
            try {
                // Whole numbers become Integer if they fit and Long otherwise, e.g. 5 gives
                // Integer, 5000000000 gives Long.
                return number.intValueExact();
            } catch (ArithmeticException ignore) {
                // longValue silently wraps values beyond the long range.
                return number.longValue();
            }
        } catch (ArithmeticException ignore) {
        }
        return number.doubleValue();
    }

    private Object handleArray(i_2 array, j_2 context) {
        // Arrays come back as Object[], not as a List; each element is decoded again through the
        // context.
        Object[] arr = new Object[array.a()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = context.a(array.a(i), Object.class);
        }
        return arr;
    }

    private Object handleObject(o object, j_2 context) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, l> entry : object.a()) {
            map.put(entry.getKey(), context.a(entry.getValue(), Object.class));
        }
        return map;
    }
}
