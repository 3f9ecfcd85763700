/*
 * Signs in with a login and password through w_create_sid. A successful response is turned into a
 * CatalitSidResponse from its sid, city, country, region and currency strings and passed to the
 * success handler.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitSidResponse;

public class CreateSidRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_create_sid";

    public CreateSidRequest(String id, String login, String pwd, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id,FUNCTION_NAME,success,error);
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("login",login);
        params.put("pwd",pwd);
        this.params = params;
    }

    public void onSuccess(Object responseMap, Response response) {
        _didReceiveSidResponse(this,(Map<String,Object>) responseMap);
    }

    /**
     * Writes the outcome into the given request instead of this one; onSuccess passes this.
     */
    private void _didReceiveSidResponse(CatalitRequest req, Map<String,Object> responseMap) {
        req.success = (boolean)(responseMap.get(SUCCESS_PARAM));
        if (req.success) {
            String sid = (String) responseMap.get("sid");
            String city = (String) responseMap.get("city");
            String country = (String) responseMap.get("country");
            String region = (String) responseMap.get("region");
            String currency = (String) responseMap.get("currency");
            // The constructor takes currency before country and region, which is not the order the
            // values are read in above.
            CatalitSidResponse sidObject = new CatalitSidResponse(sid,city,currency,country,region);
            // The object is built before the sid check. Without a sid it is discarded, success is
            // cleared, and local code 101003 is reported with a null message.
            if (sid != null) {
                req.result = sidObject;
                if (req.successHandler!=null) req.successHandler.handleSuccess(sidObject);
            } else {
                req.success = false;
                req.onFailure(101003,null);
            }
        } else {
            req.onFailure(responseMap);
        }
    }
}
