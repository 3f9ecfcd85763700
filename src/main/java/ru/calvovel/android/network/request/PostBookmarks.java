/*
 * Builds a w_replace_my_fb3_notes call that carries the book id, the notes converted by
 * mapSelectionNote, and a lock id; like the drop request, it ignores the response body and does
 * not require a result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.network.request.util.SelectionNoteMapperKt;

public class PostBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_replace_my_fb3_notes";


    public PostBookmarks(String id, long artId, List<SelectionNote> selectionNote, String lockId) {
        super(id, FUNCTION_NAME);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("art", artId);
        map.put("my_notes", SelectionNoteMapperKt.mapSelectionNote(selectionNote));
        // Sent under lock_id, the same key that RequestLockIdForBookmarks reads from its reply.
        map.put("lock_id", lockId);
        this.params = map;
    }

    @Override
    public void parseResponse(@NonNull JsonObject obj) throws Exception {

    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
