/*
 * Removes a list of book ids from the user's likes through the catalog API. The success handler
 * gets null when the reply's flag is true; otherwise the reply goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class UnpostponeBooksRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_remove_arts_from_likes";

    public UnpostponeBooksRequest(String hash,
                                  List<Long> bookIds,
                                  LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole id list is sent under "arts" in one call, so several books are removed in a
        // single request.
        params.put("arts", bookIds);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            if (successHandler != null) {
                // Success carries no data, so the handler is called with null.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
