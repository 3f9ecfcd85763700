/*
 * Requests the genre list and, on success, uses Gson to convert the reply's "genres" value into a
 * list of CatalitGenre stored in result, then passes it to the success handler. A parse error goes
 * to onFailure with code 200007, and a reply whose "success" is false passes its whole map to
 * onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitGenre;

/**
 * Class implements "r_genres_list" CATAPI method.
 */
public class GenresRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_genres_list";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GenresRequest(String userSid, LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        // No parameters are added here, unlike the other requests, which build a params map.
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ru.calvovel.catalit.requests.CatalitRequest#onSuccess(java.lang.Object,
     * retrofit.client.Response)
     */
    @Override
    public void onSuccess(Object response, Response res) {

        Map genresMap = (Map) response;

        success = (Boolean) genresMap.get("success");
        if (success) {

            try {

                // The map-based value is turned back into a JSON tree so Gson can bind it to typed
                // objects.
                JsonElement genreArray = mGson.toJsonTree(genresMap.get("genres"));

                if (genreArray != null) {

                    // The anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise drop.
                    Type type = new TypeToken<List<CatalitGenre>>() {
                    }.getType();
                    result = mGson.fromJson(genreArray, type);
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                // Returning here stops the success handler from running after the failure is
                // reported.
                return;
            }

            if (successHandler != null) {

                successHandler.handleSuccess(result);
            }
        } else {

            onFailure(genresMap);
        }
    }
}
