package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_userpic_remove" CATAPI method.
 */
public class DeleteUserPicRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_userpic_remove";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DeleteUserPicRequest(String userSid, LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // This method takes no arguments beyond the session, so an empty map is sent.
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
    public void onSuccess(Object result, Response response) {

        // The response carries nothing to parse; only the "success" flag is checked, and success
        // is reported with a null result.
        Map genresMap = (Map) result;

        // A missing "success" key makes this unboxing throw NullPointerException.
        success = (Boolean) genresMap.get("success");

        if (success) {

            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }

        } else {
            onFailure(genresMap);
        }
    }
}
