/*
 * Gson deserializer that turns any JSON tree into plain Java values: null, Boolean, String,
 * Integer, Long or Double, Object[] for arrays and HashMap<String, Object> for objects. Array
 * elements and object values are passed back to the context as Object.class, so nested values come
 * through this deserializer when it is the one registered for Object.
 */
package ru.calvovel.android.utils;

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
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Anything not null, primitive or array is handled as a JSON object.
        if (json.isJsonNull()) {
            return null;
        } else if (json.isJsonPrimitive()) {
            return handlePrimitive(json.getAsJsonPrimitive());
        } else if (json.isJsonArray()) {
            return handleArray(json.getAsJsonArray(), context);
        } else {
            return handleObject(json.getAsJsonObject(), context);
        }
    }

    private Object handlePrimitive(JsonPrimitive json) {
        if (json.isBoolean()) {
            return json.getAsBoolean();
        } else if (json.isString()) {
            return json.getAsString();
        } else {
            // Whole numbers become Integer if they fit, otherwise Long; a fraction, or an
            // integer beyond the long range, falls to Double.
            BigDecimal bigDec = json.getAsBigDecimal();
            // Find out if it is an int type
            try {
                // Example: 1.5 throws here and becomes Double 1.5, while 3.0 passes and returns
                // Integer 3; 3000000000 fails intValueExact and returns Long; 1e20 fails
                // longValueExact, and that exception is caught by the outer handler, giving
                // Double.
                bigDec.toBigIntegerExact();
                try {
                    return bigDec.intValueExact();
                } catch (ArithmeticException e) {
                    return bigDec.longValueExact();
                }
            } catch (ArithmeticException e) {
            }
            // Just return it as a double
            return bigDec.doubleValue();
        }
    }

    private Object handleArray(JsonArray json, JsonDeserializationContext context) {
        // Element order is kept, and elements may be of mixed types.
        Object[] array = new Object[json.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = context.deserialize(json.get(i), Object.class);
        }
        return array;
    }

    private Object handleObject(JsonObject json, JsonDeserializationContext context) {
        // HashMap does not keep the JSON key order.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(),
                    context.deserialize(entry.getValue(), Object.class));
        }
        return map;
    }
}
