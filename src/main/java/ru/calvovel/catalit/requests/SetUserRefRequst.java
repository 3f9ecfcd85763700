/*
 * Applies a referral id, with an optional pin, through the catalog API and returns the referral's
 * end time in epoch milliseconds. onSuccess first checks that the reply has "referral_info" and
 * that its id matches the one sent. It then parses the "valid_till" string with a shared
 * SimpleDateFormat. The millisecond value goes to the success handler; a missing block, a
 * mismatched id or a false flag goes to onFailure.
 */
package ru.calvovel.catalit.requests;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class SetUserRefRequst extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_set_user_referral";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final String VALID_TILL_PARAM = "valid_till";

    /**
     * Kept so onSuccess can compare it with the id the server echoes back.
     */
    private long refId;

    /**
     * Static, so every instance shares this one formatter. Its pattern is the same as
     * DATE_TIME_FORMAT.
     */
    private static SimpleDateFormat mDateFormat =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    /**
     * Returns the parsed time in epoch milliseconds. On a ParseException it logs a warning and
     * returns the current time instead, so a bad date looks like a date equal to now.
     */
    private static long _parseDate(String s) {
        Date parsedDate;
        try {
            parsedDate = mDateFormat.parse(s);
            return parsedDate.getTime();
        } catch (ParseException e) {
            Timber.w("Can't parse date "+s);
        }
        return System.currentTimeMillis();
    }


    public SetUserRefRequst(String hash,
                            long refId,
                            String pin,
                            LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        this.refId = refId;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", refId);
        // A null pin leaves the key out entirely.
        if (pin != null) {
            params.put("pin", pin);
        }
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> dataResponse = (Map<String, Object>)data;
        success = (boolean)dataResponse.get("success");
        if (success) {
            Map<String, Object> referralInfo = (Map<String, Object>)dataResponse.get("referral_info");
            // A successful reply without a referral_info block is reported as code 200001 with a
            // null message.
            if (referralInfo == null) {
                onFailure(200001,
                        null);
                return;
            }
            // The echoed id arrives as a string and is parsed to a long; for example, "12345"
            // gives 12345 to compare with refId.
            long respId = Long.parseLong((String)referralInfo.get("id"));
            if (this.refId == respId) {
                String endDateStr = (String)referralInfo.get(VALID_TILL_PARAM);
                result = _parseDate(endDateStr);
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                // Even with success true, an echoed id that differs from the one sent is treated
                // as a failure with the whole reply map.
                onFailure(dataResponse);
            }
        } else {
            onFailure(dataResponse);
        }
    }
}
