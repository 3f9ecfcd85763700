/*
 * Applies a time-limited discount to an art item through w_discount_art, sending the art id, the
 * percentage and the length in minutes. On success the result is simply true, and it is passed to
 * the success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class ActivateDiscountRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_discount_art";

    public ActivateDiscountRequest(String id, long art, int discountPercentage, int discountMinutes, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("art", art);
        params.put("discount", discountPercentage);
        params.put("minutes", discountMinutes);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {
            this.result = this.success;
            if (successHandler!=null)
                successHandler.handleSuccess(this.result);

        } else {
            // The server's own error code and message are not read; every failure is reported with
            // local code 200006 and an empty message.
            onFailure(200006, "");
        }
    }
}
