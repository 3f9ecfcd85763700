package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.compose.runtime.changelist.b;

import com.google.gson.JsonObject;

/**
 * Takes a book by its art id; the server sends nothing back.
 */
public class GetSubscriptionBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_get_slonogift_art";

    public GetSubscriptionBookRequest(String sid, String art) {
        super(sid, FUNCTION_NAME);
        this.params = b.c("art", art);
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        //Nothing to parse, no result in json
    }

    /**
     * No payload is expected, so an empty result counts as success.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
