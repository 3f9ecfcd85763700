/*
 * Fetches authors by id through r_browse_persons and turns persons into a list of Author, taking
 * either an array or a single object. After a successful parse, result is a non-null list.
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

import ru.calvovel.android.core.models.Author;

public class GetAuthorsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_persons";

    public GetAuthorsRequest(final String sessionId, List<String> uids) {
        super(sessionId, FUNCTION_NAME);

        final Map params = new HashMap<>();
        // The whole id list is one value under id.
        params.put("id", uids);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        JsonElement elem = json.get("persons");
        if (elem != null) {
            // The array form is decoded directly; any other form is read as one Author and wrapped
            // in a one-element list.
            if (elem.isJsonArray()) {
                final Type type = new TypeToken<ArrayList<Author>>(){}.getType();
                result = mGson.fromJson(elem, type);
            } else {
                ArrayList<Author> array = new ArrayList<>();
                array.add(mGson.fromJson(elem, Author.class));
                result = array;
            }
        }

        // A missing persons key, or a JSON null decoded to null, leaves an empty list.
        if (result == null)
            result = new ArrayList<Author>();
    }
}
