/*
 * Asks "w_get_otsid" for a one-time sid and stores the "otsid" string as the result. A reply
 * without that key goes to onFailureNoParam and sets no result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class OneTimeSidRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_otsid";
    public static final String KEY_OTSID = "otsid";

    public OneTimeSidRequest(String sid) {
        super(sid, FUNCTION_NAME);
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {
        if (responseBody.has(KEY_OTSID)){
            result = responseBody.get(KEY_OTSID).getAsString();
        } else {
            onFailureNoParam(KEY_OTSID);
        }
    }
}
