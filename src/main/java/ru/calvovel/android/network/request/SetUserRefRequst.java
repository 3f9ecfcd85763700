/*
 * Sends "w_set_user_referral" with the user id and an optional promo, then reads "referral_info"
 * from the reply. The result is the parsed "valid_till" date, but only when the returned id equals
 * the user id that was sent. A different id goes to onFailure, and a missing block goes to
 * onFailureNoParam.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.core.utils.CoreUtilsKt;

public class SetUserRefRequst extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_user_referral";
    public static final String KEY_REFERRAL_INFO = "referral_info";
    public final long userId;

    public SetUserRefRequst(String sid, long userId, String promo) {
        super(sid, FUNCTION_NAME);
        this.userId = userId;
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", userId);
        // A null promo leaves the "pin" key out entirely.
        if (promo != null) {
            parameters.put("pin", promo);
        }
        params = parameters;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseBody) throws Exception {
        // A missing "referral_info" key yields null here, which the null check below handles.
        JsonObject referralInfo = responseBody.getAsJsonObject(KEY_REFERRAL_INFO);
        if (referralInfo != null) {
            long referralId = referralInfo.get("id").getAsLong();
            // For example, sending 42 and receiving id 43 passes the whole body to onFailure, and
            // no date is parsed.
            if (userId == referralId){
                String dateStr = referralInfo.get("valid_till").getAsString();
                Date endDate = CoreUtilsKt.parseDateFull(dateStr);
                result = endDate;
            } else {
                onFailure(responseBody);
            }
        } else {
            onFailureNoParam(KEY_REFERRAL_INFO);
        }
    }
}
