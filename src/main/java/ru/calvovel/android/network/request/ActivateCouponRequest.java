/*
 * Activates a coupon code for the session and deserializes the coupone_info object of the reply
 * into a CouponInfo.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import app.common.di.helpers.AppConfigurationHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ru.calvovel.android.network.models.CouponInfo;

public class ActivateCouponRequest extends CatalitRequest {

    public final static String FUNCTION_NAME = "w_activate_coupon";

    public static final String KEY_COUPONE_INFO = "coupone_info";

    public ActivateCouponRequest(String sid, String code) {
        super(sid, FUNCTION_NAME);
        this.params = AppConfigurationHelper.mapOf("code", code);
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        JsonElement elementCouponeInfo = jsonObject.get(KEY_COUPONE_INFO);
        // Gson returns null for an absent element, so a reply without coupone_info leaves result
        // null instead of failing.
        result = mGson.fromJson(elementCouponeInfo, CouponInfo.class);
    }

    @Override
    public boolean mustContainResult() {
        // Returns false because result can be null in that case.
        return false;
    }
}
