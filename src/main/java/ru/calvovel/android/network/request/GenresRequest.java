/*
 * Builds the genre list call and turns the response's genres array into a list of Genre; the
 * constructor fills the inherited params map and parseResponse sets the inherited result.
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

import ru.calvovel.android.core.models.Genre;

public class GenresRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_genres_list";

    public static final String KEY_GENRES = "genres";

    public GenresRequest(final String sessionId, final int atype) {
        super(sessionId, FUNCTION_NAME);

        // An atype of -1 leaves the key out, so the map can be sent empty.
        final Map params = new HashMap<>();

        if (atype != -1)
            params.put("atype", atype);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        // Extract array
        JsonElement elem = json.get(KEY_GENRES);
        if (elem != null) {
            final Type type = new TypeToken<List<Genre>>(){}.getType();
            result = mGson.fromJson(elem, type);
        }

        // This covers both a missing genres key and a JSON null value, which Gson decodes to null,
        // so after a successful parse result is a list, empty in those cases.
        if (result == null)
            result = new ArrayList<Genre>();
    }



}
