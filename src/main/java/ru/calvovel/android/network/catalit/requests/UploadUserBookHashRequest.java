/*
 * Uploads a book hash, sent as "hash_book", and keeps the server's "art" value as the result.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class UploadUserBookHashRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_hash_upload";

    public UploadUserBookHashRequest(String sid, String hash, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("hash_book", hash);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            // If the reply lacks "art", result is left unchanged. This method calls no success
            // handler in either case.
            if (map.containsKey("art")) {
                result = map.get("art");
            }
        } else {
            // A false success flag hands the reply map to onFailure.
            onFailure(map);
        }
    }
}
