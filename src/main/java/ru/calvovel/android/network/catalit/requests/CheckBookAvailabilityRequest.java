/*
 * Asks the server whether one art can be obtained from a supplier and maps the answer to one of
 * three status codes. The caller picks the check by passing one of the FUNC_ constants as the
 * function name. onSuccess reads only the first entry of "orders" and translates its "status"
 * text; every other shape of reply ends in onFailure with a local code.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.IntDef;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class CheckBookAvailabilityRequest extends CatalitRequest {
    public static final String FUNC_GARDNERS = "r_check_gardners";
    public static final String FUNC_AZIMYT = "r_check_azymut";
    public static final String FUNC_PDW = "r_check_pdw";

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_OK      = 2;
    public static final int STATUS_FAIL    = 3;

    /**
     * Limits int values to the three status codes at lint time; with SOURCE retention the
     * annotation is not kept in the class file.
     */
    @IntDef({STATUS_PENDING, STATUS_OK, STATUS_FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckType {}

    /**
     * function is sent unchanged as the server function name; art is sent as a String under "art".
     */
    public CheckBookAvailabilityRequest(String id, String function, String art,
                                        LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                        LTCatalitClient.ErrorHandler errorHandler) {
        super(id, function, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("art", art);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get(SUCCESS_PARAM);
        if (success) {
            if (map.containsKey("orders")) {
                try {
                    JsonElement ordersJson = mGson.toJsonTree(map.get("orders"));
                    // getAsJsonArray throws IllegalStateException when "orders" is not an array,
                    // and get(0) throws IndexOutOfBoundsException on an empty array. Both reach
                    // the catch below and report code 200007.
                    JsonArray asJsonArray = ordersJson.getAsJsonArray();
                    JsonObject asJsonObject = asJsonArray.get(0).getAsJsonObject();

                    if (asJsonObject != null && asJsonObject.has("status")){
                        // Example: orders [{"status":"ok"}] gives STATUS_OK, so the handler
                        // receives 2. Any other status text, or a missing status key, reports
                        // 200010 instead.
                        String status = asJsonObject.get("status").getAsString();
                        if ("pending".equals(status)){
                            result = STATUS_PENDING;
                        } else if ("fail".equals(status)){
                            result = STATUS_FAIL;
                        } else if ("ok".equals(status)){
                            result = STATUS_OK;
                        } else {
                            onFailure(200010, "No excepted param in response");
                            return;
                        }
                    } else {
                        onFailure(200010, "No excepted param in response");
                        return;
                    }

                } catch (JsonParseException | IllegalStateException | IndexOutOfBoundsException e) {
                    onFailure(200007, e.getMessage());
                    return;
                }
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                // A success without "orders" reports local code 200010.
                onFailure(200010, "No excepted param in response");
            }
        } else {
            onFailure(map);
        }
    }
}
