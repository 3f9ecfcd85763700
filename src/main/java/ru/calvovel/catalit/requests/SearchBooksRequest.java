/*
 * Searches books by a text query through the catalog API and binds the reply's "arts" list to book
 * items. The constructor builds the params for the base request, including the currency, the atype
 * filter and an optional page window. onSuccess then either hands the list to the success handler
 * or routes a failed reply to onFailure.
 */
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
import ru.calvovel.catalit.LTSearchResponse;

public class SearchBooksRequest extends ru.calvovel.catalit.requests.CatalitRequest {

    public static final String FUNCTION_NAME = "r_search_arts";

    public SearchBooksRequest(String hash,
                              String query,
                              int arType,
                              String currency,
                              int from,
                              int count,
                              LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("q", query);
        // Currency is sent on every call. atype is added below, also unconditionally.
        params.put("currency", currency);

        // The limit is the pair [from, count]; for example, 0 and 25 give [0, 25]. A count of zero
        // or less leaves the key out.
        if (count > 0) {
            List<Integer> mLimits = new ArrayList<Integer>(2);
            mLimits.add(from);
            mLimits.add(count);
            params.put("limit",mLimits);
        }
        params.put("atype", arType);

        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> d = (Map<String, Object>)data;
        success = (boolean)d.get("success");
        if (success) {
            try {
                // The arts value comes out of the already parsed reply map, so it is turned into a
                // JSON tree first and then bound to the book item list type.
                JsonElement booksJson = mGson.toJsonTree(d.get("arts"));
                if (booksJson != null) {
                    Type arrayType = new TypeToken<ArrayList<LTSearchResponse.BookItem>>() {}.getType();
                    result = mGson.fromJson(booksJson, arrayType);
                }
            } catch (JsonParseException e) {
                // A Gson binding error becomes code 200007 with the exception message and returns
                // before the success handler.
                onFailure(200007,
                        e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(d);
        }
    }

}
