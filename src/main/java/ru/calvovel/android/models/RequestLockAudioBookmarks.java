/*
 * Builds the catalit request that sets a lock on a book's audio bookmarks, sending the book id as
 * art, and passes the returned lock_id to the success handler.
 */
package ru.calvovel.android.models;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.requests.CatalitRequest;

public class RequestLockAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_audio_bookmark_lock";

    public RequestLockAudioBookmarks(String session, long bookId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(session, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> mParams = new HashMap<>();
        mParams.put("art", bookId);
        params = mParams;
    }

    @Override
    public void onSuccess(Object model, Response httpResponse) {
        final Map<String, Object> responseMap = (Map<String, Object>) model;
        success = (boolean) (responseMap.get("success"));
        // Both conditions are required: a success flag without a lock_id is treated as a failure.
        // The lock_id is passed on as received, without conversion.
        if (success && responseMap.containsKey("lock_id")) {
            result = responseMap.get("lock_id");

            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(responseMap);
        }
    }
}
