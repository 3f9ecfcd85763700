/*
 * Asks which book ids are linked to a given book on the current read domain, and keeps the first
 * linked id as a string result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

import ru.calvovel.android.network.helper.LTDomainHelper;

public class RequestLinkedBookId extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";
    public static final String KEY_ARTS = "arts";

    public RequestLinkedBookId(String sid, long bookId) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> param = new HashMap<>();
        param.put("art", bookId);
        // The host is read from LTDomainHelper when the request is built, so a later domain change
        // does not affect a request that already exists.
        param.put("host", LTDomainHelper.getInstance().getReadDomain());
        this.params = param;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        if (result.has(KEY_ARTS)) {
            // Only the first linked id is kept; an empty array leaves the result null.
            if (result.get(KEY_ARTS).getAsJsonArray().size() > 0) {
                this.result = result.get(KEY_ARTS).getAsJsonArray().get(0).getAsString();
            }
        } else {
            // A missing "arts" key is reported through onFailureNoParam, whereas an empty array
            // only leaves the result null.
            onFailureNoParam(KEY_ARTS);
        }
    }
}
