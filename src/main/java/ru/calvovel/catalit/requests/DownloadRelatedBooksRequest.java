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
import ru.calvovel.catalit.models.CatalitBook;

/**
 * Class implements "r_arts_read_with" CATAPI method.
 */
public class DownloadRelatedBooksRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_arts_read_with";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param artId           id of the book.
     * @param limit           number of recommendations to return.
     * @param currency        currency for price.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public DownloadRelatedBooksRequest(String userSid, long artId, int limit, String currency,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        // "limit" is sent as an [offset, count] pair; the offset is fixed at 0, so limit 5 sends
        // [0, 5].
        List<Integer> limitRange = new ArrayList<>(2);
        limitRange.add(0);
        limitRange.add(limit);
        params.put("limit", limitRange);
        // anno=1 is always sent with this request.
        params.put("anno", 1);
        params.put("currency", currency);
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

        Map booksMap = (Map) result;
        success = (Boolean) booksMap.get("success");

        // A success response without "arts" goes to onFailure with the map, the same path as a
        // server error.
        if (success && booksMap.containsKey("arts")) {

            try {
                // If the tree conversion yields null, result stays unset and the success handler
                // is still called with it.
                JsonElement bookArray = mGson.toJsonTree(booksMap.get("arts"));

                if (bookArray != null) {
                    Type type = new TypeToken<ArrayList<CatalitBook>>() {
                    }.getType();
                    this.result = mGson.fromJson(bookArray, type);

                }

            } catch (JsonParseException e) {
                // Parse errors report code 200007 and return, so the success handler is not
                // reached.
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null) {
                successHandler.handleSuccess((List<CatalitBook>) this.result);
            }

        } else {
            onFailure(booksMap);
        }
    }
}
