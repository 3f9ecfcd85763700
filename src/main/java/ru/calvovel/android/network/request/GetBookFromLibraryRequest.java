/*
 * Builds the call that asks to take a book from the library for the given art id, always with
 * strict set to 1, and turns the reply into a Boolean result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GetBookFromLibraryRequest extends CatalitRequest {

    public static final String STRICT_PARAM = "strict";

    public static final String INSTANT_TAG = "instant";
    public static final String FUNCTION_NAME = "w_biblio_request";

    public GetBookFromLibraryRequest(String requestId, Long artId) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> op_params = new HashMap<>();
        op_params.put("art", artId);
        op_params.put(STRICT_PARAM, 1);
        params = op_params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        // The result is true only when the reply has an "instant" field whose value is true. A
        // missing field yields false rather than an error.
        boolean isInstantToRead = jsonObject.has(INSTANT_TAG) &&
                jsonObject.get(INSTANT_TAG).getAsBoolean();
        result = isInstantToRead;
    }
}
