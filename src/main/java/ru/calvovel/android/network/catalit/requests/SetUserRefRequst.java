/*
 * Registers a referral id, with an optional pin, for the current session and returns the
 * referral's expiry time in epoch milliseconds. The requested id is kept so that onSuccess can
 * check the reply's "referral_info" block refers to the same referral. Only then is "valid_till"
 * parsed and passed to the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import timber.log.Timber;

public class SetUserRefRequst extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_set_user_referral";

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final String VALID_TILL_PARAM = "valid_till";

    /**
     * Every request of this class shares one formatter instance. Its pattern expects a date, a
     * 'T', a time, and then a time zone field.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);

    private long refId;

    public SetUserRefRequst(String sid, long refId, String pin,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        this.refId = refId;

        Map<String, Object> params = new HashMap<>();
        params.put("id", refId);
        // The pin is optional; a null pin is left out of the params.
        if (pin != null) {
            params.put("pin", pin);
        }

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (Boolean) map.get("success");        
        if (success) {
            Map<String, String> refInfo = (Map) map.get("referral_info");

            if (refInfo == null) {
                // A success reply without referral_info is treated as failure 200001 with no
                // message.
                onFailure(200001, null);
                return;
            }
            long id = Long.parseLong(refInfo.get("id"));
            // If the server echoes a different id, the reply is handled as a failure even though
            // success is true.
            if (refId == id) {
                result = _parseDate(refInfo.get(VALID_TILL_PARAM));
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                onFailure(map);
            }
        } else {
            onFailure(map);
        }
    }

    private static long _parseDate(String date) {
        // The current time is the fallback: a ParseException is only logged, and this value is
        // returned in its place.
        long time = System.currentTimeMillis();
        try {
            time = mDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            Timber.w("Can't parse date " + date);
        }
        return time;
    }

}
