/*
 * Builds the call that overwrites the user's PDF notes for one book, sending the book id, the full
 * note list and a lock id together. The response is ignored and no result is expected.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.models.PdfSelectionNote;

public class ReplacePdfBookmarks extends CatalitRequest {

    private final static String KEY_ART = "art";
    private final static String KEY_MY_NOTES = "my_notes";
    private final static String KEY_LOCK_ID = "lock_id";
    public static final String FUNCTION_NAME = "w_replace_my_pdf_notes";

    public ReplacePdfBookmarks(String requestId, long bookId, List<PdfSelectionNote> postedNotes, String lockId) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_ART, bookId);
        // The note objects themselves go into the params, unlike DropPdfBookmarks, which sends ids
        // only, so whole notes rather than ids are passed on for serialization.
        params.put(KEY_MY_NOTES, postedNotes);
        // Sent under the same lock_id key that RequestLockPdfBookmarks reads from its reply.
        params.put(KEY_LOCK_ID, lockId);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
