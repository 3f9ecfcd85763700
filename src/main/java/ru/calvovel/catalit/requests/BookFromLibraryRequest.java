/*
 * Requests a book from the library through w_biblio_request by art id. On success the result is
 * the response's "instant" flag, which is passed to the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class BookFromLibraryRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_biblio_request";

    public BookFromLibraryRequest(String id, long art, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("art", art);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) data;
        this.success = (boolean) (responseMap.get("success"));
        if (this.success) {
            // "instant" must be present as a Boolean; a missing value throws on unboxing.
            boolean instant = (boolean)(responseMap.get("instant"));
            this.result = instant;
            if (successHandler != null)
                successHandler.handleSuccess(this.result);
        } else {
            onFailure(responseMap);
        }
    }
}
