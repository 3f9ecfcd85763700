/*
 * Sends the "w_register_user" call with a login and password and, on a reply whose success flag is
 * true, turns the response into a CatalitSidResponse. The untyped reply map is written back to
 * JSON with mGson and parsed again into the typed model, and that model is handed to the success
 * handler. A reply with a false flag passes the whole map to onFailure instead.
 */
package ru.calvovel.catalit.requests;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitSidResponse;

/**
 * Use this request to register new user account in the system
 */
public class RegisterUserRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_register_user";

    /**
     * The params map is built after super and assigned to the inherited params field; the login
     * goes under "login" and the password under "pwd".
     */
    public RegisterUserRequest(String deviceUniqueSid, String login, String pwd, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        Map params = new HashMap<String, Object>();
        params.put("login", login);
        params.put("pwd", pwd);
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        Log.d("TAG", "onSuccess");
        success = (Boolean) resultMap.get("success");
        if (success) {
            // Serializing the raw map and parsing it again lets Gson bind the map's keys onto
            // CatalitSidResponse fields.
            String resultJsonString = mGson.toJson(resultMap);
            Type type = new com.google.gson.reflect.TypeToken<CatalitSidResponse>() {
            }.getType();
            this.result = mGson.fromJson(resultJsonString, type);
            if(successHandler != null) successHandler.handleSuccess(this.result);
        }else{
            onFailure((Map) resultMap);
        }
    }
}
