/*
 * Sends "w_get_book_present" for one book id; onSuccess records only the reply's success flag and
 * sets no result.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class RequestBookGift extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_get_book_present";
    public RequestBookGift(String userSid, long artId,
                           LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(userSid, FUNCTION_NAME, handler, errorHandler);
        // The book id is put into params as a long under "art".
        Map params = new HashMap<String, Object>();
        params.put("art", artId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object,Object> resultMap= (Map<Object,Object>)result;
        success = (Boolean) resultMap.get("success");
    }
}
