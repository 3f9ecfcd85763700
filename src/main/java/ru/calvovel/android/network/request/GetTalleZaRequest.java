/*
 * Sends the art id, plus a subscribe id, under w_get_book_present; the reply is not parsed and no
 * result is set.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GetTalleZaRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_book_present";

    public GetTalleZaRequest(String sid, long artId, long subscribeId) {
        // The four-argument super gets nulls, and params is assigned afterwards.
        super(sid, FUNCTION_NAME, null, null);
        Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        // Only -1 leaves subscribe out; 0 or any other value is sent.
        if (subscribeId != -1) {
            params.put("subscribe", subscribeId);
        }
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
