/*
 * Links a social network account to the current site user through w_attach_socnet. It sends the
 * network name together with its token and token verifier, and reports success with no data.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;

/**
 *  [Функция]  w_attach_socnet
 *   Прикрепление аккаунта из соцсети к существующему пользователю сайта.
 *
 *   { command: "w_attach_socnet",
 *     param: {socnet:"Facebook",
 *     token: "XXXXXXXXXXXXXXXXXXXXXXXXXXXX",
 *     token_verifier: "YYYYYYYYYYYYYYYYYYYYYYYYYY"
 *   } }
 *
 *   SUCCESS
 *   { return : { success : true } }
 */
public class AttachSocnetRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_attach_socnet";

    public AttachSocnetRequest(String lts, Socnet socnet, String socnetToken,
                               String socnetTokenVerifier, LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        // The network is sent as its toString() text, so socnet must not be null; a null socnet
        // makes the constructor throw NullPointerException.
        params.put("socnet", socnet.toString());
        params.put("token", socnetToken);
        params.put("token_verifier", socnetTokenVerifier);
        this.params = params;
    }

    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            if (successHandler != null) {
                // Attaching returns no data, so the handler receives null. The call itself, not
                // its argument, is the success signal.
                successHandler.handleSuccess(null);
            }
        } else {
            onFailure(map);
        }

    }
}
