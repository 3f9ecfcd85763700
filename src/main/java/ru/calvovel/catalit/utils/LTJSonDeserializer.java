/*
 * Converts a Gson tree into plain Java values: null, Boolean, String, Integer, Long or Double,
 * Object[] for arrays and HashMap for objects. Array elements and object values are passed back to
 * the context as Object, so nested values are handled by whatever the Gson instance uses for
 * Object.
 */
package ru.calvovel.catalit.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class LTJSonDeserializer implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type,
                              JsonDeserializationContext context) {
        if (jsonElement.isJsonNull()) {
            return null;
        } else if (jsonElement.isJsonPrimitive()) {
            return handlePrimitive(jsonElement.getAsJsonPrimitive());
        } else if (jsonElement.isJsonArray()) {
            return handleArray(jsonElement.getAsJsonArray(), context);
        }
        return handleObject(jsonElement.getAsJsonObject(), context);
    }

    private Object handlePrimitive(JsonPrimitive primitive) {
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        } else if (primitive.isString()) {
            return primitive.getAsString();
        }
        // Whole numbers become the smaller of Integer or Long that holds them exactly, and all
        // other numbers become Double. For example, 3.0 gives Integer 3 and 3000000000 gives Long,
        // while 2.5 fails toBigIntegerExact and gives 2.5.
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            number.toBigIntegerExact();
            try {
                return number.intValueExact();
            } catch (ArithmeticException ignore) {
                // Beyond the long range longValueExact throws, which sends it to the double branch.
                return number.longValueExact();
            }
        } catch (ArithmeticException ignore) {
        }
        return number.doubleValue();
    }

    private Object handleArray(JsonArray array, JsonDeserializationContext context) {
        // Element order is kept, and an empty array yields an empty Object[].
        Object[] arr = new Object[array.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = context.deserialize(array.get(i), Object.class);
        }
        return arr;
    }

    private Object handleObject(JsonObject object, JsonDeserializationContext context) {
        // The HashMap does not keep the JSON key order.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));
        }
        return map;
    }
}
