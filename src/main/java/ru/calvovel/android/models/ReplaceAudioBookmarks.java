/*
 * Catalit request that calls w_replace_my_audio_notes with the book hub id, the bookmark list and
 * a lock id as parameters. onSuccess reads the success flag and the reply's
 * "w_replace_my_fb3_notes" entry.
 */
package ru.calvovel.android.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.requests.CatalitRequest;

public class ReplaceAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_replace_my_audio_notes";

    public ReplaceAudioBookmarks(String authSid, long bookHubId, List<CatalitAudioBookmark> bookmarks, String lockId,
                                 LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(authSid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("art", bookHubId);
        params.put("my_notes", bookmarks);
        params.put("lock_id", lockId);
        this.params = params;
    }

    /**
     * The reply must carry a Boolean "success" entry, because it is unboxed. The success handler
     * receives the "w_replace_my_fb3_notes" value only when success is true and that key is
     * present. Any other reply goes to onFailure.
     */
    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> result = (Map<String, Object>) data;

        success = (Boolean) result.get("success");

        if (success && result.containsKey("w_replace_my_fb3_notes")) {
            this.result = result.get("w_replace_my_fb3_notes");

            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }
        } else {
            onFailure(result);
        }

    }
}
