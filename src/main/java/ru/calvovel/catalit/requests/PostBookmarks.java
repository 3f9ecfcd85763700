/*
 * Replaces the stored notes for one art via w_replace_my_audio_notes, sending the art id, the
 * bookmark list and a lock id as parameters. It passes the w_replace_my_fb3_notes value of the
 * response to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBookmark;

public class PostBookmarks extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_replace_my_audio_notes";

    public PostBookmarks(String sid, long artId, List<CatalitBookmark> bookmarks,
                         String lockId, LTCatalitClient.SuccessHandler<Object> onSuccess,
                         LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("art", artId);
        // The caller's list object itself is stored in params, not a copy.
        paramsMap.put("my_notes", bookmarks);
        paramsMap.put("lock_id", lockId);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        // Success needs both the true flag and the result key; otherwise the whole response map
        // goes to onFailure.
        if (success && responseMap.containsKey("w_replace_my_fb3_notes")) {
            result = responseMap.get("w_replace_my_fb3_notes");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
