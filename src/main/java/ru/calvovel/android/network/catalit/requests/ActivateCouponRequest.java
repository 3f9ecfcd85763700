/*
 * Redeems a coupon code through w_activate_coupon. On success it hands the handler the
 * "coupone_info" object converted to CouponInfo. The conversion uses the request's own Gson, so
 * the base class adapters apply.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.CouponInfo;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ActivateCouponRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_activate_coupon";

    public ActivateCouponRequest(String lts, String code, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                 LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            try {
                // toJsonTree turns a missing key into JsonNull, not null, so the check below
                // passes; fromJson then yields a null CouponInfo, and the handler receives that
                // null.
                JsonElement couponeInfo = mGson.toJsonTree(map.get("coupone_info"));
                if (couponeInfo != null) {
                    result = mGson.fromJson(couponeInfo, CouponInfo.class);
                }
            } catch (JsonParseException e) {
                // Malformed coupon data is reported with local code 200007 and the parser's
                // message. The early return keeps the success handler from also firing.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
