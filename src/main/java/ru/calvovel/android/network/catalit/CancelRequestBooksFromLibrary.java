/*
 * Request for the "w_cancel_biblio_request" function that sends the book id as the "art"
 * parameter. On success it copies the "success" entry of the response map into the inherited
 * success field.
 */
package ru.calvovel.android.network.catalit;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.requests.CatalitRequest;

class CancelRequestBooksFromLibrary extends CatalitRequest {
    public final static String FUNCTION_NAME = "w_cancel_biblio_request";

    public CancelRequestBooksFromLibrary(String token, Long artId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(token, FUNCTION_NAME, successHandler, errorHandler);
        HashMap<String, Object> params = new HashMap<>();
        params.put("art", artId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object res, Response response) {
        Map map = (Map<String, Object>) res;
        success = (Boolean) map.get("success");
    }
}
