/*
 * Authorises by one-time PIN and turns the reply into a SidResponse carrying sid, city, country,
 * region and currency. onSuccess delegates to a helper that sets success and result and calls the
 * handler on the request it is given, which here is always this.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class PinAuthRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_pin_authorise";

    public PinAuthRequest(String sessionId, String otpin,
                          LTCatalitClient.SuccessHandlerData<Object> successHandler,
                          LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        final Map<String, Object> params = new HashMap<>();
        params.put("otpin", otpin);
        this.params = params;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        this._didReceiveSidResponse(this, (Map<String, Object>) object);
    }

    private void _didReceiveSidResponse(CatalitRequest request, Map<String, Object> objectMap) {
        request.success = (boolean) objectMap.get("success");
        if (request.success) {
            // These casts require each field to be a String or absent; absent fields stay null in
            // the SidResponse.
            String sid = (String) (objectMap.get("sid"));
            String city = (String) (objectMap.get("city"));
            String country = (String) (objectMap.get("country"));
            String region = (String) (objectMap.get("region"));
            String currency = (String) (objectMap.get("currency"));
            // The argument order is sid, city, currency, country, region, which differs from the
            // order the fields are read above.
            SidResponse sidResponse = new SidResponse(sid, city, currency, country, region);

            if (sid != null) {
                request.result = sidResponse;

                if (request.successHandler != null) {
                    request.successHandler.handleSuccess(sidResponse);
                }
            } else {
                // A successful reply without "sid" is downgraded to failure code 101003, so the
                // handler only ever receives a SidResponse with a non-null sid.
                request.success = false;
                request.onFailure(101003, null);
            }
        } else {
            request.onFailure(objectMap);
        }
    }
}
