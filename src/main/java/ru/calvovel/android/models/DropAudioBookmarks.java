/*
 * Catalit request that calls the "w_drop_my_audio_notes" function with a list of bookmark ids. On
 * a reply with success true, it passes the function's entry to the success handler; otherwise it
 * hands the map to onFailure.
 */
package ru.calvovel.android.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.requests.CatalitRequest;

public class DropAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_my_audio_notes";


    public DropAudioBookmarks(String lockId, long artId, List<String> ids, String android_id,
                              LTCatalitClient.SuccessHandlerData<Object> success,
                              LTCatalitClient.ErrorHandler error) {
        super(lockId, FUNCTION_NAME, success, error);

        Map<String, Object> params = new HashMap<>();
        // Only the id list is sent, under "notes".
        params.put("notes", ids);

        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        // The reply carries nothing needed, so "success" alone decides.
        Map<String, Object> map = (Map<String, Object>) object;
        // Unboxing requires the "success" key to be present as a Boolean.
        success = (boolean) map.get("success");
        if (success) {
            // The result is read from the key named after the function.
            result = map.get(FUNCTION_NAME);
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
