/*
 * Builds the call that sets a lock on a book's PDF bookmarks and returns the server's lock id as a
 * String result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class RequestLockPdfBookmarks extends CatalitRequest {

    public final static String KEY_LOCK_ID = "lock_id";

    public static final String FUNCTION_NAME = "w_set_pdf_bookmark_lock";

    public RequestLockPdfBookmarks(String requestId, long bookId) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("art", bookId);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has(KEY_LOCK_ID)) {
            String lockId = jsonObject.get(KEY_LOCK_ID).getAsString();
            result = lockId;

        } else {
            // A reply without lock_id is handed to onFailureNoParam with the missing key name, and
            // no result is set.
            onFailureNoParam(KEY_LOCK_ID);
        }
    }
}
