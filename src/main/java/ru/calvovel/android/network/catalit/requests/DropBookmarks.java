/*
 * Deletes a set of reading notes on the server by sending their ids, and hands the reply's
 * "drop_notes" value to the success handler. The constructor collects the ids from the given
 * notes. onSuccess needs both the success flag and that key; otherwise the reply goes to
 * onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class DropBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_my_fb3_notes";

    public DropBookmarks(String requestId, long profileId,
                         List<SelectionNote> bookmarks,
                         LTCatalitClient.SuccessHandlerData<Object> successHandler,
                         LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        ArrayList<String> ids = new ArrayList<>();

        // Ids are sent in list order, and an empty list sends an empty "notes" array.
        for (SelectionNote bookmark : bookmarks) {
            ids.add(bookmark.getId());
        }

        map.put("notes", ids);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        // A successful reply that lacks "drop_notes" is still passed to onFailure.
        if (success && resultMap.containsKey("drop_notes")) {
            result = resultMap.get("drop_notes");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
