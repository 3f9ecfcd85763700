/*
 * Builds the w_drop_my_audio_notes call, which sends only the given list of bookmark unique ids
 * under "notes" and discards whatever the server returns.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_my_audio_notes";

    public DropAudioBookmarks(String sid, long artId, List<String> uniqIdList, String lockId) {
        super(sid, FUNCTION_NAME);

        final Map<String, Object> params = new HashMap<>();
        params.put("notes", uniqIdList);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // Empty because response is ignored
    }

    /**
     * Returns false, which matches parseResponse: it never sets a result.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
