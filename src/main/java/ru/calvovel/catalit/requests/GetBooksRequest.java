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
import ru.calvovel.catalit.models.CatalitBooksResponse;

/**
 * Class implements "r_browse_arts" CATAPI method.
 */
public class GetBooksRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_arts";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param ids             list of book's ids.
     * @param currency        currency for price.
     * @param aType           value of the "atype" parameter.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetBooksRequest(String userSid, List<String> ids, String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // The caller's list is sent as given; the other constructor wraps a single id in a
        // one-element list.
        params.put("id", ids);
        params.put("anno", 1);
        params.put("atype", aType);
        params.put("currency", currency);
        this.params = params;
    }

    /**
     * Creates request for a single book.
     *
     * @param userSid         user session id.
     * @param artId           id of the book.
     * @param currency        currency for price.
     * @param aType           value of the "atype" parameter.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetBooksRequest(String userSid, String artId, String currency, int aType,
            LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        List<String> bookIds = new ArrayList<>();
        bookIds.add(artId);
        params.put("id", bookIds);
        params.put("anno", 1);
        params.put("currency", currency);
        params.put("atype", aType);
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

        // A true flag without "arts" is treated as failure too.
        if (success && booksMap.containsKey("arts")) {

            try {
                JsonElement bookArray = mGson.toJsonTree(booksMap.get("arts"));

                if (bookArray != null) {
                    Type type = new TypeToken<ArrayList<CatalitBook>>() {
                    }.getType();
                    ArrayList<CatalitBook> books = mGson.fromJson(bookArray, type);
                    CatalitBooksResponse booksResp = new CatalitBooksResponse();
                    booksResp.setBooks(books);
                    // No start index or requested count is set, because this request has no
                    // paging.
                    booksResp.setTime(_dateToString(System.currentTimeMillis()));
                    this.result = booksResp;
                }

            } catch (JsonParseException e) {
                // Parse errors report 200007 and return.
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null) {
                successHandler.handleSuccess(this.result);
            }

        } else {
            // Unlike the other requests, the server's error details are not passed on; every
            // failure here, including a missing "arts", reports 200001 "Unknown error".
            onFailure(200001, "Unknown error");
        }
    }
}
