/*
 * Signs a user in through a social network with w_authorise_socnet, sending the same network,
 * token and verifier parameters as AttachSocnetRequest. A successful response map is turned into a
 * CatalitSidResponse through Gson and passed to the success handler.
 */
package ru.calvovel.catalit.requests;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;
import ru.calvovel.catalit.models.CatalitSidResponse;

public class AuthoriseUserSocnetRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_authorise_socnet";

    public AuthoriseUserSocnetRequest(String id, Socnet socnetType, String token, String tokenVerifier, LTCatalitClient.SuccessHandler<Object> success, LTCatalitClient.ErrorHandler error) {
        super(id, FUNCTION_NAME, success, error);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("socnet", socnetType.toString());
        params.put("token", token);
        params.put("token_verifier", tokenVerifier);
        this.params = params;
    }

    public void onSuccess(Object data, Response response) {
        Map<String,Object> responseMap = (Map<String,Object>)data;

        // Logs every response, successful or not, under the tag "TAG".
        Log.d("TAG","onSuccess");
        this.success = (boolean)(responseMap.get("success"));
        if (this.success) {

            // The whole map, success flag included, is written back to JSON and read into
            // CatalitSidResponse, so fields are matched by Gson's name mapping and extra keys are
            // ignored.
            String json = mGson.toJson(responseMap);
            Type collectionType = new TypeToken<CatalitSidResponse>(){}.getType();
            this.result = mGson.fromJson(json, collectionType);
            if (successHandler!=null)
                successHandler.handleSuccess(this.result);
        } else {
            onFailure(responseMap);
        }
    }
}
