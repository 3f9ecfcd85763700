/*
 * Asks the server, through w_discount_art, to apply a percentage discount to one art for a given
 * number of minutes, and reports only whether that worked.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * "func": w_discount_art
 * "param": { "art": debug64, "discount": 90, "minutes": 10 }
 */
public class ActivateDiscountRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_discount_art";

    public ActivateDiscountRequest(String lts, long art, int discount, int minutes, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                     LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("art", art);
        params.put("discount", discount);
        params.put("minutes", minutes);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            // The handler receives Boolean true; this class reads no other data from the reply.
            result = success;
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            // A refusal ignores the server's error_code and error_message and reports local code
            // 200006 with an empty message.
            onFailure(200006, "");
        }
    }
}
