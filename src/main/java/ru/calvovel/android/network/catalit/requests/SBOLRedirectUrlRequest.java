/*
 * Asks the "r_sbonline_redirect" function for redirect data for one order id. It maps the reply
 * into an SBOLRedirectResponse that goes to the success handler. A reply is used only when it is
 * successful and contains a "state" key; otherwise the reply map goes to onFailure. The whole
 * top-level reply map is converted, not a single sub-key. So SBOLRedirectResponse fields bind
 * directly to top-level reply keys such as "state".
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SBOLRedirectResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class SBOLRedirectUrlRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_sbonline_redirect";

    public SBOLRedirectUrlRequest(final String secretKey,
                                  final String orderId,
                                  final LTCatalitClient.SuccessHandlerData<Object> handler,
                                  final LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("order_id", orderId);
        params = parameters;
    }

    @Override
    public void onSuccess(final Object response, final Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        // Both conditions must hold; a successful reply without "state" is treated as a failure.
        if (success && responseMap.containsKey("state")) {
            try {
                // The entire map, including "success", is serialized to a tree; Gson ignores keys
                // that have no matching field in the target class.
                JsonElement jElement = mGson.toJsonTree(responseMap);
                if (jElement != null) {
                    Type type = new TypeToken<SBOLRedirectResponse>() {
                    }.getType();

                    result = mGson.fromJson(jElement, type);
                } else {
                    // 200007: malformed response
                    onFailure(200007, "json element is null");
                }
            } catch (JsonParseException e) {
                // Reports code 200007 and returns before the success handler can run.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }

        } else {
            onFailure((Map) response);
        }
    }
}
