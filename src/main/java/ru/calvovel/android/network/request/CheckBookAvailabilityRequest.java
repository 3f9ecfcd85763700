/*
 * Asks one of three check functions whether a book is available, with the caller choosing the
 * function name. parseResponse maps the first order's status text to an int constant and stores
 * STATUS_PENDING, STATUS_OK or STATUS_FAIL in result. If a piece of the reply is missing, it
 * reports the first missing one through onFailureNoParam instead.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * the request of checking availability of a purchase book
 */
public class CheckBookAvailabilityRequest extends CatalitRequest {

    public static final String FUNC_AZIMYT = "r_check_azymut";
    public static final String FUNC_GARDNERS = "r_check_gardners";
    public static final String FUNC_PDW = "r_check_pdw";

    public static final String KEY_ORDERS = "orders";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PENDING = "pending";

    /**
     * Restricts annotated ints to the three status values; the check applies at compile time only,
     * since retention is SOURCE.
     */
    @IntDef({STATUS_PENDING, STATUS_OK, STATUS_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckType {
    }

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_OK = 2;
    public static final int STATUS_FAIL = 3;

    public CheckBookAvailabilityRequest(String sid, String function, String artId) {
        super(sid, function);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", artId);
        params = parameters;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        if (response.has(KEY_ORDERS)) {
            JsonArray orders = response.get(KEY_ORDERS).getAsJsonArray();
            // Only the first order is read. An empty orders array makes get(0) throw, and the
            // exception leaves parseResponse, which declares throws Exception.
            JsonObject order = orders.get(0).getAsJsonObject();
            if (order != null && order.has(KEY_STATUS)) {
                final String status = order.get(KEY_STATUS).getAsString();
                if (KEY_PENDING.equals(status)) {
                    result = STATUS_PENDING;
                } else if ("fail".equals(status)) {
                    result = STATUS_FAIL;
                } else if ("ok".equals(status)) {
                    result = STATUS_OK;
                } else {
                    // An unknown status string is reported as a missing pending parameter; for
                    // example, a status of "done" leaves result unset.
                    onFailureNoParam(KEY_PENDING);
                }
            } else {
                onFailureNoParam(KEY_STATUS);
            }
        } else {
            onFailureNoParam(KEY_ORDERS);
        }
    }
}
