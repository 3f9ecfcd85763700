/*
 * Requests a new session id for a login and password and turns the reply into a SidResponse that
 * holds the session id along with city, country, region and currency. onSuccess hands the reply
 * map to a helper, which sets success and result on the request it is given and calls that
 * request's handlers.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class CreateSidRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_create_sid";

    public CreateSidRequest(String requestId,
                            @Nullable String login,
                            String password,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        // The login may be null and is stored in the map as given, so a null login becomes a null
        // value under "login".
        map.put("login", login);
        map.put("pwd", password);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        _didReceiveSidResponse(this, resultMap);
    }


    private void _didReceiveSidResponse(CatalitRequest request, Map<String, Object> resultMap) {
        request.success = (boolean) resultMap.get("success");
        if (request.success) {
            String sid = (String) resultMap.get("sid");
            String city = (String) resultMap.get("city");
            String country = (String) resultMap.get("country");
            String region = (String) resultMap.get("region");
            String currency = (String) resultMap.get("currency");
            // The response object is built before sid is checked, but it is stored and delivered
            // only when sid is non-null.
            SidResponse sidDataResponse = new SidResponse(sid, city, currency, country, region);
            if (sid != null) {
                request.result = sidDataResponse;
                if (request.successHandler != null) {
                    request.successHandler.handleSuccess(sidDataResponse);
                }
            } else {
                // A reply flagged successful but without a sid is downgraded: success is reset to
                // false and onFailure gets a local error code with no message.
                request.success = false;
                request.onFailure(101003, null);
            }
        } else {
            // An unsuccessful reply is passed whole to the inherited onFailure.
            request.onFailure(resultMap);
        }
    }
}
