/*
 * Reports an in-app purchase to w_purchase_inapp with the purchase data, its signature, the art id
 * and the device model, and maps the outcome to a LTCatalitClient.PurchaseResult. An order_state
 * of closed_ok, offer_ok or bill_ok counts as OK. Both onFailure overrides deliver their
 * PurchaseResult through the success handler rather than the error handler, so failures arrive on
 * the same callback as successes.
 */
package ru.calvovel.catalit.requests;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class PurchaseInappRequest extends CatalitRequest<Object> {

    public static final String FUNCTION_NAME = "w_purchase_inapp";

    public PurchaseInappRequest(String sid, long artId, String inApp,
                                String sign, String devId,
                                LTCatalitClient.SuccessHandler<Object> onSuccess, LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("inapp_data", inApp);
        paramsMap.put("inapp_signature", sign);
        // The art id is sent as a decimal string, unlike the numeric art ids used by other
        // requests.
        paramsMap.put("art", Long.toString(artId));
        if (devId != null) {
            paramsMap.put("sandbox", devId);
        }
        // For a device model string X this produces the value "X | inapp".
        paramsMap.put("pin", String.format("%s | %s", Build.MODEL, "inapp"));

        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            // A successful response without order_state leaves result alone and calls no handler.
            if (responseMap.containsKey("order_state")) {
                String state = (String) responseMap.get("order_state");
                if (TextUtils.equals("closed_ok", state) ||
                        TextUtils.equals("offer_ok", state) ||
                        TextUtils.equals("bill_ok", state)
                        ) {
                    result = LTCatalitClient.PurchaseResult.OK;
                } else {
                    result = LTCatalitClient.PurchaseResult.ERROR_UNKNOWN;
                }
                if(successHandler != null){
                    successHandler.handleSuccess(null);
                }
            }
        } else {
            onFailure(responseMap);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        result = LTCatalitClient.PurchaseResult.ERROR_UNKNOWN;
        // Codes 200002 and 200004 map to ERROR_CONNECTION; any other code keeps ERROR_UNKNOWN.
        if (errorCode == 200002 || errorCode == 200004) {
            result = LTCatalitClient.PurchaseResult.ERROR_CONNECTION;
        }
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }

    @Override
    public void onFailure(Map<String, Object> responseMap) {
        result = LTCatalitClient.PurchaseResult.ERROR_UNKNOWN;
        // error_code is cast to Double, the type Gson gives JSON numbers in untyped maps. 101030
        // maps to ERROR_ALREADY_PURCHASED, 200003 maps to ERROR_AUTHORIZATION, and other codes
        // stay ERROR_UNKNOWN.
        int errorCode = ((Double) responseMap.get("error_code")).intValue();
        if (101030 == errorCode) {
            result = LTCatalitClient.PurchaseResult.ERROR_ALREADY_PURCHASED;
        } else if (200003 == errorCode) {
            result = LTCatalitClient.PurchaseResult.ERROR_AUTHORIZATION;
        }
        if (successHandler != null) {
            successHandler.handleSuccess(result);
        }
    }
}
