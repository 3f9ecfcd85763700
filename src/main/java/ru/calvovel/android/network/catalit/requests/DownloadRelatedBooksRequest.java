/*
 * Fetches books related to a given book, with a limit, prices in a given currency and an optional
 * language. It uses Gson to parse the "arts" array of the reply into a list of Book objects. The
 * constructor builds the parameters; onSuccess converts the reply and either hands the list to
 * successHandler or reports a parse or server failure.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class DownloadRelatedBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_arts_read_with";

    public DownloadRelatedBooksRequest(String requestId,
                                       long artId,
                                       int limit,
                                       Currency currency,
                                       @Nullable String lang,
                                       LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                       LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("art", artId);
        // The limit is sent as a two-element list whose first element is 0; with a limit of 10 the
        // server gets [0, 10].
        List<Integer> limitList = new ArrayList<>(2);
        limitList.add(0);
        limitList.add(limit);
        map.put("limit", limitList);
        map.put("anno", 1);
        map.put("currency", currency.getCurrencyCode());
        // Both "rus" and null leave out the lang key, so only other language codes are sent; for
        // example, "eng" adds lang=eng.
        if (!"rus".equals(lang) && lang != null) {
            map.put("lang", lang);
        }
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        // A successful reply without "arts" still falls to the else branch and goes to onFailure
        // with the reply map.
        if (success && resultMap.containsKey("arts")) {
            try {
                // The map value is turned back into a JSON tree so Gson can map it onto typed Book
                // objects.
                JsonElement arts = mGson.toJsonTree(resultMap.get("arts"));
                if (arts != null) {
                    Type listType = new TypeToken<ArrayList<Book>>() {
                    }.getType();
                    result = mGson.fromJson(arts, listType);
                }
            } catch (JsonParseException ex) {
                // A Gson parse error is reported with a local error code and the exception
                // message, and the return keeps the success handler from running.
                onFailure(200007, ex.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(resultMap);
        }
    }
}
