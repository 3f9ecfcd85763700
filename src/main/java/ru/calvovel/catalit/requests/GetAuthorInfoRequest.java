package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitAuthor;

/**
 * Class implements "r_browse_persons" CATAPI method.
 */
public class GetAuthorInfoRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_persons";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param ids             list of author's ids.
     * @param getAnno         flag which defines if function should return author's description too.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetAuthorInfoRequest(String userSid, List<String> ids, boolean getAnno,
            LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // "descr" is sent only when a description is wanted; otherwise the key is left out.
        if (getAnno) {
            params.put("descr", 1);
        }
        // The id list is sent whole; an empty list still sends the request.
        params.put("id", ids);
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

        Map authorsMap = (Map) result;
        success = (Boolean) authorsMap.get("success");

        if (success) {

            try {
                // If "persons" converts to null, the success handler still runs with the unset
                // result.
                JsonElement authorsArray = mGson.toJsonTree(authorsMap.get("persons"));

                if (authorsArray != null) {
                    Type type = new TypeToken<ArrayList<CatalitAuthor>>() {
                    }.getType();
                    this.result = mGson.fromJson(authorsArray, type);
                }

            } catch (JsonParseException e) {
                // Parse errors report 200007 and return before the success handler.
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }

        } else {
            onFailure(authorsMap);
        }
    }
}
