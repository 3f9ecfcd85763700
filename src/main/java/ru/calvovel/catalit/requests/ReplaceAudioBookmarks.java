/*
 * Sends "w_replace_my_audio_notes" with a book id, a list of audio bookmarks and a lock id, and
 * yields whatever the reply holds under "w_replace_my_fb3_notes". A reply counts as a success only
 * when its flag is true and that key is present; in every other case the whole map goes to
 * onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitAudioBookmark;

public class ReplaceAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_replace_my_audio_notes";
    /**
     * The bookmark list is put into params as it is, under "my_notes", and the lock id goes under
     * "lock_id".
     */
    public ReplaceAudioBookmarks(String userSid, long artId, List<CatalitAudioBookmark> myNotes, String lockId,
                                 LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(userSid, FUNCTION_NAME, handler, errorHandler);
        Map params = new HashMap<String, Object>();
        params.put("art", artId);
        params.put("my_notes",myNotes);
        params.put("lock_id", lockId);
        this.params = params;
    }
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        // A true flag alone is not enough: without the "w_replace_my_fb3_notes" key the reply goes
        // to onFailure.
        if (success && resultMap.containsKey("w_replace_my_fb3_notes")){
            this.result = resultMap.get("w_replace_my_fb3_notes");
            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }
        }else {
            onFailure((Map) resultMap);
        }
    }
}
