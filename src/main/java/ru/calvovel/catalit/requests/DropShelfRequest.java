package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_drop_user_folder" CATAPI method.
 */
public final class DropShelfRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_drop_user_folder";

    /**
     * Creates request to drop a shelf.
     *
     * @param userSid         user session id.
     * @param shelfId         shelf id.
     * @param successCallback callback to invoke on success.
     * @param errorCallback   callback to invoke on fail.
     */
    public DropShelfRequest(String userSid, long shelfId, LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // Only the shelf id is sent.
        params.put("id", shelfId);
        this.params = params;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ru.calvovel.catalit.requests.CatalitRequest#onSuccess(java.lang.Object,
     * retrofit.client.Response)
     */
    @Override
    public void onSuccess(Object response, Response res) {

        // The response carries no data; success is reported with null.
        Map shelvessresult = (Map) response;

        // A missing "success" key makes this unboxing throw NullPointerException.
        success = (Boolean) shelvessresult.get("success");
        if (success) {

            if (successHandler != null) {

                successHandler.handleSuccess(null);
            }
        } else {

            onFailure(shelvessresult);
        }
    }
}
