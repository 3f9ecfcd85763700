/*
 * Asks for a referral URL for one book id, which is sent as "art", and stores the "ref_url" string
 * from the response as the result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class ReferalLinkRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_userref_url";
    public static final String KEY_REF_URL = "ref_url";

    public ReferalLinkRequest(String sid, long bookId) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> newMap = new HashMap<String, Object>();
        newMap.put("art", bookId);
        this.params = newMap;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        // If ref_url is missing, get returns null and getAsString throws, so no result is set.
        this.result = result.get(KEY_REF_URL).getAsString();
    }
}
