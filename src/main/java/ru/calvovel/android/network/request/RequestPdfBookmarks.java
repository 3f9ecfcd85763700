/*
 * Builds the call that reads the user's PDF notes for a book, optionally narrowed to a group, and
 * turns the my_notes array into a list of PdfSelectionNote. The book id is kept on the request so
 * every parsed note can be stamped with it. The result is never left null: a missing array or a
 * null parse both yield an empty list.
 */
package ru.calvovel.android.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.models.PdfSelectionNote;

public class RequestPdfBookmarks extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_my_pdf_notes";
    public final static String KEY_MY_NOTES = "my_notes";
    final public long bookId;

    public RequestPdfBookmarks(String requestId, long bookId, String group) {
        super(requestId, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("art", bookId);

        // A null or empty group leaves the key out entirely, so no group is sent.
        if (!TextUtils.isEmpty(group)) {
            params.put("group", group);
        }

        this.bookId = bookId;
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        JsonElement notesJson = jsonObject.get(KEY_MY_NOTES);
        if (notesJson != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PdfSelectionNote items rather than plain maps.
            Type listType = new TypeToken<ArrayList<PdfSelectionNote>>() {
            }.getType();
            List<PdfSelectionNote> remoteNotes = mGson.fromJson(notesJson, listType);
            if (remoteNotes != null) {
                for (PdfSelectionNote note : remoteNotes) {
                    note.setBookId(bookId);
                }
            }
            result = remoteNotes;
        } else {
            result = new ArrayList<PdfSelectionNote>();
        }

        // Catches a null from Gson, for example when my_notes is JSON null, since remoteNotes is
        // assigned as is above.
        if (result == null) {
            result = new ArrayList<PdfSelectionNote>();
        }
    }
}
