/*
 * Cancels a library book request through w_cancel_biblio_request for one art id. The response only
 * sets the success field; neither the success handler nor the error handler is ever called.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class CancelRequestBooksFromLibrary extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_cancel_biblio_request";

    public CancelRequestBooksFromLibrary(String id, Long art, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        // A null Long is stored as a null parameter value.
        params.put("art", art);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) data;
        this.success = (boolean) (responseMap.get("success"));
    }
}
