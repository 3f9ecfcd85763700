/*
 * Registers a new account from a login and password and converts the whole successful reply into a
 * SidResponse. That object is stored in result and also handed to the success handler when one is
 * set. A reply whose success flag is false goes to onFailure with the reply map.
 */
package ru.calvovel.android.network.catalit.requests;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RegisterUserRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_register_user";

    public RegisterUserRequest(String sid, String login, String pass, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("login", login);
        params.put("pwd", pass);
        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;
        // the response carries the session id, so it is not logged
        Log.d("TAG", "onSuccess");

        success = (Boolean) data.get("success");
        if (success) {
            // The decoded reply map is serialized back to JSON and read as SidResponse, so Gson
            // binds the keys SidResponse declares and ignores the rest.
            String sidResponseJson = mGson.toJson(data);
            Type responseType = new TypeToken<SidResponse>() {
            }.getType();
            result = mGson.fromJson(sidResponseJson, responseType);
            if (successHandler != null) {
                // RegisterUserCurrencyWrapper passes no handler and reads result instead, so
                // result must be set before this point.
                successHandler.handleSuccess(result);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
