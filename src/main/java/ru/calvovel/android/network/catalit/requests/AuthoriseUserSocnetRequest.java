/*
 * Signs in or registers a user with a social network token through w_authorise_socnet and delivers
 * the reply as a SidResponse. onSuccess serializes the whole response map back to JSON and reads
 * it with the request's Gson. Every top-level field of the reply is therefore available for
 * SidResponse to pick up, not only sid.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;

/**
 * Функция w_authorise_socnet
 * <p>
 * Основная функция авторизации и регистрации через соцсети.
 * <p>
 * {
 * command: "w_authorise_socnet",
 * param: {socnet:"Odnoklassniki",
 * token: "XXXXXXXXXXXXXXXXXXXXXXXXXXXX",
 * token_verifier: "YYYYYYYYYYYYYYYYYYYYYYYYYY"
 * } }
 * <p>
 * Успешный ответ
 * { return : {
 * success : true,
 * sid: "ABCDEF/nbi/kjd/lkdf/dfldklkdf"
 * }}
 */
public class AuthoriseUserSocnetRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_authorise_socnet";


    public AuthoriseUserSocnetRequest(String lts, Socnet socnet, String socnetToken,
                                      String socnetTokenVerifier, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                      LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("socnet", socnet.toString());
        params.put("token", socnetToken);
        params.put("token_verifier", socnetTokenVerifier);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        String json;

        success = (boolean) map.get("success");
        if (success) {
            // The round trip through JSON lets Gson map the untyped response onto SidResponse
            // fields with the base class adapters, including IntegerTypeAdapter for int and
            // Integer fields.
            json = mGson.toJson(map);
            // This TypeToken names a plain, non-generic class, so it yields the same Type as
            // SidResponse.class.
            Type type = new TypeToken<SidResponse>() {
            }.getType();
            result = mGson.fromJson(json, type);

            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }
    }
}
