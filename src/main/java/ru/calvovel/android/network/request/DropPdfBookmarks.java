/*
 * Builds the call that deletes the user's PDF notes on the server, sending only the ids of the
 * given notes as a list under "notes". Nothing is read from the response and no result is
 * expected.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.models.PdfSelectionNote;

public class DropPdfBookmarks extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_my_pdf_notes";

    public DropPdfBookmarks(String requestId, long bookId, List<PdfSelectionNote> postedNotes) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        // Ids keep the order of the input list, and an empty input gives an empty id list.
        List<String> noteIds = new ArrayList<>();
        for (PdfSelectionNote postedNote : postedNotes) {
            noteIds.add(postedNote.getId());
        }
        params.put("notes", noteIds);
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
