/*
 * Requests the "r_subscription_only" book list with a limit. The "arts" array is wrapped in a
 * BooksResponse that also records the requested count and the formatted server time.
 */
package ru.calvovel.android.network.request;

import helpers.MapHelper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.response.BooksResponse;

public class GetBelverexExclusives extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_subscription_only";
    public final int limit;

    public GetBelverexExclusives(String sid, int limit) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<>();
        MapHelper.put(0b1011, params, "campaign", limit, "limit");
        this.params = params;
        // The limit is kept so parseResponse can report it as the requested book count.
        this.limit = limit;
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        BooksResponse booksResponse = new BooksResponse();
        booksResponse.setRequestedBooksCount(limit);
        // The reply must contain "server_time"; without it, get returns null and getAsLong throws
        // before any books are read.
        booksResponse.setTime(_dateToString(response.get("server_time").getAsLong()));
        JsonElement array = response.get("arts");
        // When "arts" is absent, the result still carries the count and time, but setBooks is
        // never called.
        if (array != null) {
            Type type = new TypeToken<ArrayList<CatalitBookItem>>() {
            }.getType();
            ArrayList<CatalitBookItem> books = mGson.fromJson(array, type);
            booksResponse.setBooks(books);
        }

        result = booksResponse;
    }
}
