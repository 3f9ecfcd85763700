/*
 * Builds a w_discount_art call with the book art id, the discount and the duration in minutes as
 * parameters. mustContainResult returns false and parseResponse does nothing, so nothing is read
 * back from the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ActivateDiscountRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_discount_art";

    public ActivateDiscountRequest(String sid, long art, int discount, int minutes) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        params.put("art", art);
        params.put("discount", discount);
        params.put("minutes", minutes);
        this.params = params;
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
    }
}
