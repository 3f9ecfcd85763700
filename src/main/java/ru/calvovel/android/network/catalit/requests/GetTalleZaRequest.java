/*
 * Asks the server through "w_get_book_present" to hand over a book, given its art id, and records
 * only whether the answer reported success.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Get book as gift
 */
public class GetTalleZaRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_book_present";

    public GetTalleZaRequest(final String url, final long artId,
                                final LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                final LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // The id goes under "art" as a long.
        map.put("art", artId);
        params = map;
    }

    @Override
    public void onSuccess(final Object o, final Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) o;
        // Only success is recorded. result is never set, and neither the success handler nor
        // onFailure is called here.
        success = (Boolean) responseMap.get("success");
    }
}
