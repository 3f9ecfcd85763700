/*
 * Sends the book id as art under w_get_tts_book. The reply is ignored and no result is set, and
 * mustContainResult returns false to match.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GetTtsBookRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "w_get_tts_book";

    public GetTtsBookRequest(String sid, long artId) {
        super(sid, FUNCTION_NAME);

        Map<String, Object> params = new HashMap<>();
        // The id goes in as a Long, not a string.
        params.put("art", artId);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        //Nothing to parse, no result in json
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
