/*
 * Buys one art via w_buy_art, wrapping its id in a single-element arts list.
 */
package ru.calvovel.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PurchaseTheBookRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_buy_art";

    public PurchaseTheBookRequest(String sid, long artId, LTCatalitClient.SuccessHandler<Object> onSuccess,
                                  LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        // The id is sent as its decimal string; for example, artId 42 gives arts = ["42"].
        List<String> butch = new ArrayList<>();
        butch.add(Long.toString(artId));
        paramsMap.put("arts", butch);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            // On success the true flag itself is stored as result and this method calls no
            // handler; a false flag goes to onFailure.
            result = success;
        } else {
            onFailure(responseMap);
        }
    }
}
