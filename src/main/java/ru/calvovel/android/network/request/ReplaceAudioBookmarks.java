/*
 * Builds the w_replace_my_audio_notes call, sending the book id, the full list of bookmarks and a
 * lock id, and ignores the server's reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.models.CatalitAudioBookmark;

public class ReplaceAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_replace_my_audio_notes";
    public static final String KEY_REPLACE_MY_FB_3_NOTES = "w_replace_my_fb3_notes";

    public ReplaceAudioBookmarks(String sid, long artId, List<CatalitAudioBookmark> notes, String lockId) {
        super(sid, FUNCTION_NAME);

        final Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        params.put("my_notes", notes);
        // The lock id is put in as given, including null.
        params.put("lock_id", lockId);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        // Empty because response is ignored
    }

    /**
     * Returns false because parseResponse never sets a result.
     */
    @Override
    public boolean mustContainResult() {
        return false;
    }
}
