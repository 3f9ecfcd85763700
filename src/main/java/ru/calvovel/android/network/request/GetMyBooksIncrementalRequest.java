/*
 * Requests the user's arts changed since a checkpoint through r_my_arts_incremental and wraps them
 * in a BooksResponse with the server time. It has no paging, so start and count are reported as 0.
 * The atype list is sent only when it filters something.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.response.BooksResponse;

public class GetMyBooksIncrementalRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_my_arts_incremental";

    public GetMyBooksIncrementalRequest(String sessionId, @NonNull String checkpoint, List<Integer> atypes) {
        super(sessionId, FUNCTION_NAME);
        final Map<String, Object> params = new HashMap<>();
        // anno is fixed at 1 for this call.
        params.put("anno", 1);
        params.put("checkpoint", checkpoint);
        // The list is sent unless it is empty or exactly [-1]; for example, [-1] and [] send
        // nothing, while [1] and [-1, 2] are sent. An empty list is checked first, so get(0) never
        // runs on it.
        if (atypes.size() > 0 && (atypes.size() > 1 || atypes.get(0) != -1)) {//For filtration by atypes
            params.put("atype", atypes);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject json) throws Exception {
        ArrayList<CatalitBookItem> books;
        JsonElement elem = json.get("arts");

        BooksResponse response = new BooksResponse();
        response.setStartIndex(0);
        response.setRequestedBooksCount(0);
        // server_time must be present; if it is missing, get returns null and getAsLong throws.
        response.setTime(_dateToString(json.get("server_time").getAsLong()));

        // When arts is absent, setBooks is never called, so the books in the response stay at
        // whatever BooksResponse starts with.
        if (elem != null) {
            final Type type = new TypeToken<ArrayList<CatalitBookItem>>() {
            }.getType();
            books = mGson.fromJson(elem, type);
            response.setBooks(books);
        }

        result = response;
    }
}
