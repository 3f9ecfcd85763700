/*
 * Fetches authors by UUID through r_browse_persons and parses persons into a list of Author, which
 * is empty when the key is missing or null.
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

public class GetAuthorInfoRequestDeprecated extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_persons";

    //region initializing
    public GetAuthorInfoRequestDeprecated(String sessionId, List<String> personUuids, boolean withPhoto) {
        super(sessionId, FUNCTION_NAME);
        final Map<String, Object> params = new HashMap<>();
        // descr=1 is added only when withPhoto is true; otherwise the key is absent.
        if (withPhoto)
            params.put("descr", 1);
        // The UUIDs go under uuid, while GetAuthorInfoRequest sends ids under id to the same
        // function.
        params.put("uuid", personUuids);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        JsonElement elem = json.get("persons");
        if (elem != null) {
            // persons must be an array here; a single object decoded as a list type makes Gson
            // throw.
            final Type type = new TypeToken<ArrayList<Author>>(){}.getType();
            result = mGson.fromJson(elem, type);
        }

        if (result == null)
            result = new ArrayList<Author>();
    }
}
