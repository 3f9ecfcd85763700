/*
 * Sends "r_linked_to" with a book id under "art" and a format string under "host". On a successful
 * reply it takes the first element of the "arts" list as the result; a false flag passes the map
 * to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Requests the id of the book linked to the given one.
 * If the response has no linked books, the result stays null.
 * */
public class RequestLinkedBookId extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_linked_to";

    public RequestLinkedBookId(String deviceUniqueSid, String format,
                               long artId, LTCatalitClient.SuccessHandler<Object> handler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        params.put("art", artId);
        params.put("host", format);
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");

        if (success) {
            if (resultMap.containsKey("arts")) {
                // Only the first entry counts: for arts [a, b] the result is a. A missing key or
                // an empty list leaves result untouched.
                ArrayList arts = (ArrayList) resultMap.get("arts");
                if (!arts.isEmpty()) {
                    this.result = arts.get(0);
                }
            }
        } else {
            onFailure((Map) resultMap);
        }
    }

}
