/*
 * Builds the r_url_decoder call, sending one "url" parameter, and turns the reply's "urls" element
 * into a single DecodeUrlResponse stored as the request result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.models.DecodeUrlResponse;

public class DecodeUrlRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_url_decoder";

    public DecodeUrlRequest(String sid, String requestUrl) {
        super(sid, FUNCTION_NAME);

        final Map<String, Object> params = new HashMap<>();
        params.put("url", requestUrl);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // A missing "urls" element leaves result as it was. The server reply may hold either a
        // list or a single object there, so both shapes are handled.
        final JsonElement resultUrl = response.get("urls");
        if (resultUrl != null) {
            if (resultUrl.isJsonArray()) {
                final Type type = new TypeToken<List<DecodeUrlResponse>>() {
                }.getType();
                final List<DecodeUrlResponse> responseUrlCollections =
                        mGson.fromJson(resultUrl, type);
                // Only the first decoded entry is kept. An empty or null list leaves result unset,
                // so "urls": [] yields no result.
                if (responseUrlCollections != null && !responseUrlCollections.isEmpty()) {
                    result = responseUrlCollections.get(0);
                }
            } else {
                result = mGson.fromJson(resultUrl, DecodeUrlResponse.class);
            }
        }
    }
}
