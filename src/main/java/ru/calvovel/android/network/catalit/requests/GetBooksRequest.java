/*
 * Fetches full book records by id through "r_browse_arts", either for a list of ids or for one id
 * with an optional art type. Both forms send the ids as a list, with anno 1 and the currency code.
 * On success, "arts" is parsed into Book objects and wrapped with the server time in a
 * BooksResponse. That response then goes to the success handler. A failed answer, or one without
 * "arts", is reported as code 200001.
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

import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetBooksRequest extends CatalitRequest {

    public GetBooksRequest(String url, List<String> artIds, Currency currency,
                           LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("id", artIds);
        map.put("anno", 1);
        // Currency must not be null here, because its ISO code is read directly.
        map.put("currency", currency.getCurrencyCode());
        params = map;
    }

    /**
     * This form wraps a single id in a list, so the server sees the same "id" shape as the list
     * constructor.
     */
    public GetBooksRequest(String url, String artId, Currency currency,
                           int artType,
                           LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        List<String> artIds = new ArrayList<>();
        artIds.add(artId);
        map.put("id", artIds);
        map.put("anno", 1);
        map.put("currency", currency.getCurrencyCode());
        // -1 means no art type, and then the "atype" parameter is left out.
        if (artType != -1) {
            map.put("atype", artType);
        }
        params = map;
    }

    @Override
    public void onSuccess(Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // Any failure, including a successful answer missing "arts", goes to onFailure(200001,
        // "Unknown error"). The server's own error map is not passed along.
        if (success && map.containsKey("arts")) {
            try {
                JsonElement json = mGson.toJsonTree(map.get("arts"));
                if (json != null) {
                    Type type = new TypeToken<ArrayList<Book>>() {}.getType();
                    // Unlike GetBooksBaseRequest, this does not remove banned books and does not
                    // set a start index or requested count.
                    ArrayList<Book> descriptionArray = mGson.fromJson(json, type);
                    BooksResponse booksResponse = new BooksResponse();
                    booksResponse.setBooks(descriptionArray);
                    // "server_time" must be a Long for this cast. It is formatted by the inherited
                    // _dateToString.
                    booksResponse.setTime(_dateToString((Long) map.get("server_time")));
                    result = booksResponse;
                }

            } catch (JsonParseException e) {
                // A parse error gives code 200007. The return skips the success handler.
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) successHandler.handleSuccess(result);
        } else {
            onFailure(200001, "Unknown error");
        }
    }

    public static final String FUNCTION_NAME = "r_browse_arts";
}
