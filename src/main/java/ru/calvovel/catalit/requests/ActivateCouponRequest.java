/*
 * Activates a coupon by sending the coupon code under "code" to the w_activate_coupon function. On
 * a successful response the "coupone_info" value is rebuilt through a Gson tree into a
 * CatalitCouponInfo and passed to the success handler. A parse error is reported with local code
 * 200007. A server failure goes to onFailure with the response map.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitCouponInfo;

public class ActivateCouponRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_activate_coupon";

    public ActivateCouponRequest(String id, String couponCode, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", couponCode);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;
        // Unboxing requires a Boolean under "success"; a missing key throws here before any
        // handler runs.
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {
            try {
                JsonElement element = mGson.toJsonTree(responseMap.get("coupone_info"));
                if (element != null) {
                    this.result = mGson.fromJson(element, CatalitCouponInfo.class);
                }
            } catch (JsonParseException e) {
                // Returning here keeps the success handler from also running after the failure
                // report.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler!=null)
                successHandler.handleSuccess(this.result);
        } else {
            onFailure(responseMap);
        }
    }
}
