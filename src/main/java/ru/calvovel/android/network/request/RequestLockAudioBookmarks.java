/*
 * Builds the w_set_audio_bookmark_lock call for one book and returns the server's lock id as a
 * string result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class RequestLockAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_audio_bookmark_lock";
    public static final String KEY_LOCK_ID = "lock_id";

    public RequestLockAudioBookmarks(String sid, long artId) {
        super(sid, FUNCTION_NAME);

        final Map<String, Object> params = new HashMap<>();
        params.put("art", artId);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // If "lock_id" is missing, onFailureNoParam reports it and result stays unset. A numeric
        // id is turned into its text by getAsString.
        if (response.has(KEY_LOCK_ID)) {
            result = response.get(KEY_LOCK_ID).getAsString();
        } else {
            onFailureNoParam(KEY_LOCK_ID);
        }
    }
}
