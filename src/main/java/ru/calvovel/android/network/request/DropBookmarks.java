/*
 * Builds a w_drop_my_fb3_notes call from a list of notes, sending only their ids under "notes";
 * the response body is not parsed, and mustContainResult is overridden to false.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.models.SelectionNote;

public class DropBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_my_fb3_notes";


    public DropBookmarks(String id, long artId, List<SelectionNote> selectionNote) {
        super(id, FUNCTION_NAME);
        Map<String, Object> map = new HashMap<String, Object>();
        List<Long> idList = new ArrayList<>();
        // Ids keep the order of the given notes; an empty list sends an empty array, and a null
        // list throws NullPointerException here.
        for (SelectionNote note : selectionNote) {
            idList.add(note.getId());
        }
        map.put("notes", idList);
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
