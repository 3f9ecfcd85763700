/*
 * Looks up authors for a list of art UUIDs through r_browse_persons and parses the persons field
 * into a list of Author. parseResponse accepts persons as an array or as a single object, and
 * falls back to an empty list.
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

public class GetAuthorByArtRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_persons";

    public static final String KEY_PERSONS = "persons";

    public GetAuthorByArtRequest(final String sessionId, List<String> artUuids) {
        super(sessionId, FUNCTION_NAME);

        final Map params = new HashMap<>();
        // The whole list is stored as one value under uuid, not as one entry per id.
        params.put("uuid", artUuids);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        JsonElement elem = json.get(KEY_PERSONS);
        if (elem != null) {
            // A non-array persons value is read as one Author and wrapped in a one-element list,
            // so result is a list either way.
            if (elem.isJsonArray()) {
                final Type type = new TypeToken<ArrayList<Author>>(){}.getType();
                result = mGson.fromJson(elem, type);
            } else {
                ArrayList<Author> array = new ArrayList<>();
                array.add(mGson.fromJson(elem, Author.class));
                result = array;
            }
        }

        // A missing persons key, or a JSON null that Gson decodes to null, yields an empty list.
        if (result == null)
            result = new ArrayList<Author>();
    }


}
