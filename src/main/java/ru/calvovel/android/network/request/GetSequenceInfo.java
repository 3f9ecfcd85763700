/*
 * Fetches one series by id, asking for its description and up to booksCount top arts, and parses
 * the first entry of the sequences array into a single Sequence result.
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

import ru.calvovel.android.core.models.Sequence;

public class GetSequenceInfo extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_browse_sequences";

    public GetSequenceInfo(String sessionId, long id, int booksCount) {
        super(sessionId, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        // The id parameter is sent as a list, so the single id is wrapped in a one-element list.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        params.put("id", ids);
        params.put("descr", 1);
        params.put("top_n_arts", booksCount);
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject responseObject) throws Exception {
        JsonElement sequences = responseObject.get("sequences");
        // Only the first element is kept; the response must hold a non-empty sequences array for
        // this to succeed.
        sequences = sequences.getAsJsonArray().get(0);
        Type type = new TypeToken<Sequence>(){}.getType();
        result = mGson.fromJson(sequences, type);

    }
}
