/*
 * Asks the library to hand over a book through "w_biblio_request", given the art id. On a
 * successful answer, it stores in result whether the server's "instant" field says true.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetBookFromLibraryRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_biblio_request";
    /**
     * The response key whose text value marks whether the request was fulfilled instantly.
     */
    public static final String INSTANT_TAG = "instant";

    public GetBookFromLibraryRequest(String url, Long artId,
                                     LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                     LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("art", artId);
        params = map;
    }

    @Override
    public void onSuccess(final Object o, final Response response) {
        Map<String, Object> responseMap = (Map<String, Object>) o;
        success = (Boolean) responseMap.get("success");
        // On failure, result is left unassigned, and no handler or onFailure call is made here.
        if (success) {
            // Boolean.valueOf returns true only for the text "true" in any letter case. For
            // example, "1", "yes" or a missing field all give false.
            result = Boolean.valueOf((String) responseMap.get(INSTANT_TAG));
        }
    }
}
