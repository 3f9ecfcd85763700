/*
 * Searches series by query, with paging sent only when limit is positive, and returns a list of
 * SequencesItem that is empty when the response has no usable "sequences" value.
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

import ru.calvovel.android.network.response.LTSearchResponse;

public class SearchSequencesRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_sequences";

    public SearchSequencesRequest(String sid, String query, int offset, int limit) {
        super(sid, FUNCTION_NAME);

        HashMap<String, Object> params = AppConfigurationHelper.createParams("q", query);
        // Every request asks for top_n_arts 3, whatever the caller passes.
        params.put("top_n_arts", 3);

        if(limit > 0) {
            ArrayList<Integer> lim = new ArrayList<Integer>(2);
            lim.add(offset);
            lim.add(limit);
            params.put("limit", lim);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        JsonElement elem = result.get("sequences");
        if(elem != null){
            Type collectionType = new TypeToken<ArrayList<LTSearchResponse.SequencesItem>>() {}.getType();
            this.result = mGson.fromJson(elem, collectionType);
        }
        // A missing "sequences" key, or one Gson maps to null, falls back to an empty list.
        if(this.result == null){
            this.result = new ArrayList<LTSearchResponse.SequencesItem>();
        }
    }
}
