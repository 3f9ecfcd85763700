/*
 * Asks the server to make the quote with the given id public and reports only success or failure,
 * with no payload.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SetPublicQuoteRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_quote_make_public";

    public SetPublicQuoteRequest(String sid, String id,
                                 LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");
        if (success) {
            if (successHandler != null) {
                // The call has no result value, so the success handler receives null.
                successHandler.handleSuccess(null);
            }
        } else {
            // Failure does not go through onFailure(map). Whatever the server returned, the error
            // handler gets the fixed code 200001 with "Unexpected error".
            success = false;
            errorCode = 200001;
            errorMessage = "Unexpected error";
            if (errorHandler != null) {
                errorHandler.handleError(errorCode, errorMessage);
            }
        }
    }

}
