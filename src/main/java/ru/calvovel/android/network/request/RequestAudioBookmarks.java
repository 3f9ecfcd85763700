/*
 * Builds the r_my_audio_notes call for one book, optionally limited to a synchronization group. It
 * parses the reply's "my_notes" array into a list of CatalitAudioBookmark, each tagged with the
 * requested book id.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.models.CatalitAudioBookmark;

public class RequestAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_audio_notes";
    public static final String KEY_MY_NOTES = "my_notes";
    /**
     * Kept so that each parsed bookmark can be stamped with the book this request asked for.
     */
    private final long bookId;

    public RequestAudioBookmarks(String sid, long bookId, String synchronizationGroup) {
        super(sid, FUNCTION_NAME);

        final Map<String, Object> params = new HashMap<>();
        params.put("art", bookId);
        // An empty or null group is left out of the parameters entirely.
        if (!TextUtils.isEmpty(synchronizationGroup)) {
            params.put("group", synchronizationGroup);
        }

        this.bookId = bookId;
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        if (response.has(KEY_MY_NOTES)) {
            final Type type = new TypeToken<ArrayList<CatalitAudioBookmark>>() {}.getType();
            final List<CatalitAudioBookmark> userAudioBookmarks =
                    mGson.fromJson(response.get(KEY_MY_NOTES), type);

            if (userAudioBookmarks != null) {
                for (CatalitAudioBookmark userAudioBookmark : userAudioBookmarks) {
                    userAudioBookmark.setBookId(bookId);
                }
                result = userAudioBookmarks;
            } else {
                result = new ArrayList<>();
            }
        }

        // Guarantees a non-null list. A reply without "my_notes", or with a JSON null there, both
        // end as an empty list.
        if (result == null) {
            result = new ArrayList<>();
        }
    }
}
