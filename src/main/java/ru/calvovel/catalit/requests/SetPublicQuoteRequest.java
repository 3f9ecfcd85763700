/*
 * Asks the catalog API to make one quote public, by its id. The reply's success flag decides which
 * handler is called. A failure is reported with a fixed code and message, not with the reply's own
 * error details.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SetPublicQuoteRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_quote_make_public";

    public SetPublicQuoteRequest(String hash,
                                 String quoteId,
                                 LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", quoteId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            if (successHandler != null) {
                // Success carries no data, so the handler receives null.
                successHandler.handleSuccess(null);
            }
        } else {
            // A false flag is mapped to the fixed code 200001 and the message "Unexpected error".
            // The error handler is called directly here instead of going through onFailure.
            success = false;
            errorCode = 200001;
            errorMessage = "Unexpected error";
            if (errorHandler != null) {
                errorHandler.handleError(errorCode, errorMessage);
            }
        }
    }
}
