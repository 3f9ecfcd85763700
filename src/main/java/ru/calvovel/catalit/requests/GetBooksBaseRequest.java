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
 * Base request for CATAPI methods returning a page of books.
 */
public abstract class GetBooksBaseRequest extends CatalitRequest {

    /**
     * First book position.
     */
    protected int mStartIndex;

    /**
     * Number of books to return.
     */
    protected int mCount;

    /**
     * Creates new base books request.
     *
     * @param userSid         user session id.
     * @param name            name of CATAPI function.
     * @param startIndex      first book position.
     * @param count           number of books to return.
     * @param currency        currency for price.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public GetBooksBaseRequest(String userSid, String name, int startIndex, int count,
            String currency,
            LTCatalitClient.SuccessHandler<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(userSid, name, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        // With a count of 0 or less no "limit" is sent, so the server chooses the range;
        // startIndex is then ignored in the request. For example (20, 10) sends [20, 10].
        if (count > 0) {
            List<Integer> limitRange = new ArrayList<>(2);
            limitRange.add(startIndex);
            limitRange.add(count);
            params.put("limit", limitRange);
        }
        params.put("currency", currency);
        params.put("anno", 1);
        this.params = params;
        // These are kept so the response can report the requested page; they are stored even when
        // no limit was sent.
        mStartIndex = startIndex;
        mCount = count;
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
        if (success) {

            try {
                // If "arts" converts to null, result stays unset and the success handler still
                // runs.
                JsonElement bookArray = mGson.toJsonTree(booksMap.get("arts"));

                if (bookArray != null) {
                    Type type = new TypeToken<ArrayList<CatalitBook>>() {
                    }.getType();
                    ArrayList<CatalitBook> books = mGson.fromJson(bookArray, type);
                    CatalitBooksResponse booksResp = new CatalitBooksResponse();
                    booksResp.setStartIndex(mStartIndex);
                    booksResp.setRequestedBooksCount(mCount);
                    booksResp.setBooks(books);
                    // The time stamp is taken when the response is parsed on the client, not from
                    // the server.
                    booksResp.setTime(_dateToString(System.currentTimeMillis()));
                    this.result = booksResp;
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
            onFailure(booksMap);
        }
    }
}
