/*
 * Sends the book id to w_set_bookmark_lock and stores the lock_id string from the reply as result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class RequestLockIdForBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_bookmark_lock";

    public static final String KEY_LOCK_ID = "lock_id";

    public RequestLockIdForBookmarks(String id, long artId) {
        super(id, FUNCTION_NAME);
        HashMap<String, Object> map = new HashMap<>();
        map.put("art", artId);
        this.params = map;
    }

    @Override
    public void parseResponse(@NonNull JsonObject obj) throws Exception {
        // A reply without lock_id is passed to onFailureNoParam with the missing key, instead of
        // leaving result unset.
        if(obj.has(KEY_LOCK_ID)) {
            this.result = obj.get(KEY_LOCK_ID).getAsString();
        } else {
            onFailureNoParam(KEY_LOCK_ID);
        }
    }
}
