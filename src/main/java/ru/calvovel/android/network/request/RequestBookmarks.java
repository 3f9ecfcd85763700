/*
 * Fetches the notes of one book in a given group through r_my_fb3_notes, turns the my_notes array
 * into a list of SelectionNote passed through mapSelectionNote, and stores that list as result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.network.request.util.SelectionNoteMapperKt;

public class RequestBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_fb3_notes";
    public static final String KEY_MY_NOTES = "my_notes";

    public RequestBookmarks(String id, long artId, String group) {
        super(id, FUNCTION_NAME);
        HashMap<String, Object> map = new HashMap<>();
        map.put("art", artId);
        map.put("group", group);
        this.params = map;
    }

    @Override
    public void parseResponse(@NonNull JsonObject obj) throws Exception {
        JsonElement jsonElement = obj.get(KEY_MY_NOTES);
        if (jsonElement != null) {
            // An anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds SelectionNote objects rather than maps.
            Type listType = new TypeToken<ArrayList<SelectionNote>>() {
            }.getType();
            List<SelectionNote> notes = SelectionNoteMapperKt.mapSelectionNote(mGson.<ArrayList<SelectionNote>>fromJson(jsonElement, listType));
            this.result = notes;
        }
        // With no my_notes key, a null result falls back to an empty list, so callers get a list
        // rather than null.
        if (result == null) result = new ArrayList<SelectionNote>();
    }
}
