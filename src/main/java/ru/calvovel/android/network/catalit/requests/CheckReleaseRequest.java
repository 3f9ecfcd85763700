/*
 * Asks r_check_release for the latest release time of each listed book and hands the handler a
 * list of CheckReleaseResponseItem. The ids go under "id" as a list, and the reply's "arts" array
 * is read with the request's Gson. A reply with success false, or without "arts", goes to
 * onFailure(map); malformed entries report local code 200007.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;

public class CheckReleaseRequest extends CatalitRequest {
    private static final String FUNCTION_NAME = "r_check_release";

    /**
     * Constructor of request to check book release.
     *
     * @param lts              identifier of request
     * @param bookIds          list of book hub id to check
     * @param successHandler   handler of successful response
     * @param errorHandler     handler of request error
     *                         <p/>
     *                         <b>REQUEST:</b>
     *                         {
     *                         'command': 'r_check_release',
     *                         'param': {
     *                         'id' : [64, 65, 66, ...]
     *                         }
     *                         }
     *                         <p/>
     *                         <b>RESPONSE:</b>
     *                         {
     *                         'success' : true/false,
     *                         'arts' : [ {'id': 64, 'last_release' : '2013-06-11T17:28:30+04:00'},
     *                         {'id':65, last_release:'2013-06-12T17:28:30+04:00'},...]
     *                         'error_code':<error code>
     *                         'error_message': '<error message>
     *                         }
     */
    public CheckReleaseRequest(String lts, List<String> bookIds,
                               LTCatalitClient.SuccessHandlerData<Object> successHandler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(lts, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("id", bookIds);
        this.params = params;
    }

    /**
     * Checks the success flag first, then whether "arts" is present. The parse error path returns
     * early, so the success handler never runs after onFailure.
     */
    @Override
    public void onSuccess(Object response, retrofit.client.Response httpResponse) {
        Map<String, Object> map = (Map<String, Object>) response;
        success = (boolean) map.get("success");
        if (success) {
            if (map.containsKey("arts")) {
                try {
                    // An explicit JSON null under "arts" becomes JsonNull, not null, so the check
                    // below passes and the handler receives a null list.
                    JsonElement booksJson = mGson.toJsonTree(map.get("arts"));
                    if (booksJson != null) {
                        Type type = new TypeToken<ArrayList<CheckReleaseResponseItem>>() {
                        }.getType();
                        result = mGson.fromJson(booksJson, type);
                    }
                } catch (JsonParseException e) {
                    onFailure(200007, e.getMessage());
                    return;
                }
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } else {
                onFailure(map);
            }
        } else {
            onFailure(map);
        }
    }

    /**
     * One entry of the arts array: the book id and its last release time, both kept as raw strings
     * from the reply. No date parsing happens here.
     */
    public static class CheckReleaseResponseItem {
        private String id;
        @SerializedName("last_release")
        private String lastRelease;

        public String getLastRelease() {
            return lastRelease;
        }

        public String getId() {
            return id;
        }
    }
}
