/*
 * Sends "w_biblio_request" for one book id under "art". When the reply's success flag is true, it
 * stores in result the Boolean parsed from the "instant" field.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class RequestBookFromLibrary extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_biblio_request";
    public static final String INSTANT_TAG = "instant";

    public RequestBookFromLibrary(String userSid, Long bookId, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(userSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("art", bookId);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        if(success) {
            // Boolean.valueOf is true only for the string "true" in any letter case; any other
            // string, or a missing field, gives false.
            this.result = Boolean.valueOf((String)resultMap.get(INSTANT_TAG));
        }
    }
}
