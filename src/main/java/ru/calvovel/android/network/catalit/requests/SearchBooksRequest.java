/*
 * Searches books by query text in the "r_search_arts" function. It returns the matches as a list
 * of LTSearchResponse.BookItem. The constructor sends the query, the currency code, the caller's
 * flags as "atype" and, when the limit is positive, an [offset, limit] paging pair. onSuccess
 * binds the "arts" value through Gson and reports parse errors as code 200007.
 */
package ru.calvovel.android.network.catalit.requests;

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

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTSearchResponse;

public class SearchBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_arts";

    public SearchBooksRequest(String secretKey, String query, int flags, Currency currency, final int offset,
                              final int limit,
                              LTCatalitClient.SuccessHandlerData<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);

        Map<String, Object> properties = new HashMap<>();

        properties.put("q", query);
        // currency must not be null, because its ISO 4217 code is read here, for example "RUB".
        properties.put("currency", currency.getCurrencyCode());
        if (limit > 0) {
            List<Integer> limitList = new ArrayList<>(2);
            limitList.add(offset);
            limitList.add(limit);
            // Offset 0 with limit 25 sends [0, 25]; a non-positive limit omits paging entirely.
            properties.put("limit", limitList);
        }
        // flags is passed through unchanged as the "atype" integer; this class does not check it.
        properties.put("atype", flags);

        params = properties;
    }

    @Override
    public void onSuccess(Object response, Response http) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // A missing "arts" key becomes JsonNull, which Gson deserializes to null, so the
                // handler then receives null.
                JsonElement jElement = mGson.toJsonTree(responseMap.get("arts"));
                if (jElement != null) {
                    Type type = new TypeToken<ArrayList<LTSearchResponse.BookItem>>() {
                    }.getType();
                    result = mGson.fromJson(jElement, type);
                }
            } catch (JsonParseException e) {
                // 200007: malformed response
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
