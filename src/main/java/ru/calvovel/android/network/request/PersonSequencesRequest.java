/*
 * Fetches the series of one person by id, with up to limitCount top arts per series, and returns
 * them as a list of Sequence.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import ru.calvovel.android.core.models.Sequence;

public class PersonSequencesRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_person_sequences";
    public PersonSequencesRequest(String sessionId, String id, int limitCount) {
        super(sessionId, FUNCTION_NAME);
        // The map built by mapOf is extended in place with top_n_arts, so it holds both keys when
        // assigned to params.
        HashMap params = AppConfigurationHelper.mapOf("id", id);
        params.put("top_n_arts", limitCount);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        final JsonElement sequences = responseObject.get("sequences");
        // sequences is parsed only as an array of Sequence; a missing key leaves result null and
        // yields an empty list.
        if (sequences != null) {
            Type type = new TypeToken<ArrayList<Sequence>>(){}.getType();
            result = mGson.fromJson(sequences, type);
        }
        if (result == null) {
            result = new ArrayList<>();
        }


    }
}
