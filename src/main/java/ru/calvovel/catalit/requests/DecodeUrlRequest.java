package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "r_url_decoder" CATAPI method.
 */
public class DecodeUrlRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_url_decoder";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param url             encoded url string.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DecodeUrlRequest(String userSid, String url,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // The encoded URL is passed unchanged; the server decodes it.
        params.put("url", url);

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

        // The whole response map is passed to the success handler, not a parsed model, so callers
        // read the decoded fields themselves.
        Map resultMap = (Map) result;

        // A missing "success" key makes this unboxing throw NullPointerException.
        success = (Boolean) resultMap.get("success");

        if (success) {

            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }

        } else {
            onFailure(resultMap);
        }
    }
}
