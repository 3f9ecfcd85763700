/*
 * Replaces the notes stored for one art with the given list, sent along with a lock id. On success
 * it passes back the value the server returns under the function's own name.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PostBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_replace_my_fb3_notes";

    public PostBookmarks(String sessionId, long artId, List<SelectionNote> bookmarks, String lockId,
                         LTCatalitClient.SuccessHandlerData<Object> successHandler,
                         LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);

        final Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        // The SelectionNote list is put into the params as objects, not as a serialised string.
        params.put("my_notes", bookmarks);
        params.put("lock_id", lockId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        Map<String, Object> objectMap = (Map<String, Object>) object;
        success = (boolean) objectMap.get("success");
        // The reply must carry a key equal to FUNCTION_NAME; if that key is absent, even a
        // successful reply goes to onFailure.
        if (success && objectMap.containsKey("w_replace_my_fb3_notes")) {
            result = objectMap.get("w_replace_my_fb3_notes");

            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(objectMap);
        }
    }
}
