package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.Socnet;

/**
 * Class implements "w_detach_socnet" CATAPI method.
 */
public class DetachSocnetRequest extends CatalitRequest {

    /**
     * Name of CATAPI function to be called when sending request.
     */
    public static final String FUNCTION_NAME = "w_detach_socnet";

    /**
     * Creates request to detach social network from user account.
     *
     * @param userSid         user session id.
     * @param socnet          social network that should be detatched.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DetachSocnetRequest(String userSid, Socnet socnet, LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // The parameter value comes from Socnet.toString(), so changing that method changes what
        // is sent to the server.
        params.put("socnet", socnet.toString());
        this.params = params;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ru.calvovel.catalit.requests.CatalitRequest#onSuccess(java.lang.Object,
     * retrofit.client.Response)
     */
    @Override
    public void onSuccess(Object result, Response response) {

        // The response carries no data; on success the handler gets null.
        Map genresMap = (Map) result;

        // A missing "success" key makes this unboxing throw NullPointerException.
        success = (Boolean) genresMap.get("success");

        if (success) {

            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }

        } else {
            onFailure(genresMap);
        }
    }
}
