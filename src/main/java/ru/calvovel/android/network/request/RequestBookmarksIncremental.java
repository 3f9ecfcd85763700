/*
 * Fetches the changes to one book's notes since a checkpoint string through
 * r_my_fb3_notes_incremental. parseResponse reads two optional arrays, the current notes and the
 * dropped notes, deserializes each as a SelectionNote list and passes it through mapSelectionNote.
 * It then wraps both lists in a BookmarksResponseCat2 that becomes the result.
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
import ru.calvovel.android.network.response.BookmarksResponseCat2;

public class RequestBookmarksIncremental extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_fb3_notes_incremental";

    public static final String KEY_MY_NOTES = "my_notes";
    public static final String KEY_DROPPED_NOTES = "dropped_notes";

    public RequestBookmarksIncremental(String id, long artId, String checkpoint) {
        super(id, FUNCTION_NAME);
        HashMap<String, Object> map = new HashMap<>();
        map.put("art", artId);
        map.put("checkpoint", checkpoint);
        this.params = map;
    }

    @Override
    public void parseResponse(@NonNull JsonObject obj) throws Exception {
        // Both lists start empty, so a missing key yields an empty list in the response object;
        // for example, a reply holding only dropped_notes gives an empty first list.
        List<SelectionNote> myNotes = new ArrayList<>();
        List<SelectionNote> droppedNotes = new ArrayList<>();
        // The order of the two blocks does not matter, since each key fills its own list.
        if(obj.has(KEY_DROPPED_NOTES)) {
            JsonElement jsonElement = obj.get(KEY_DROPPED_NOTES);
            if (jsonElement != null) {
                Type listType = new TypeToken<ArrayList<SelectionNote>>() {
                }.getType();
                droppedNotes = SelectionNoteMapperKt.mapSelectionNote(mGson.<ArrayList<SelectionNote>>fromJson(jsonElement, listType));
            }
        }
        if(obj.has(KEY_MY_NOTES)) {
            JsonElement jsonElement = obj.get(KEY_MY_NOTES);
            if (jsonElement != null) {
                Type listType = new TypeToken<ArrayList<SelectionNote>>() {
                }.getType();
                myNotes = SelectionNoteMapperKt.mapSelectionNote(mGson.<ArrayList<SelectionNote>>fromJson(jsonElement, listType));
            }
        }
        // The constructor takes the current notes first, then the dropped ones.
        this.result = new BookmarksResponseCat2(myNotes, droppedNotes);
    }
}
