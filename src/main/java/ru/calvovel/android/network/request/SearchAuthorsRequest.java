/*
 * Searches persons by query text, with an optional type filter and optional paging, and yields a
 * list of AuthorItem that is never null after parsing succeeds. The shorter constructor passes -1
 * as the type, which the main constructor treats as no type filter.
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

public class SearchAuthorsRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_persons";

    public SearchAuthorsRequest(String sid, String query, int offset, int limit) {
        this(sid, query, -1/*default, don't use it*/, offset, limit);
    }

    public SearchAuthorsRequest(String sid, String query, int atype, int offset, int limit){
        super(sid, FUNCTION_NAME);

        HashMap<String, Object> params = AppConfigurationHelper.createParams("q", query);
        if(atype != -1) {
            params.put("type", atype);
        }
        // Paging is sent as a two-element list [offset, limit]; for example, offset 20 and limit
        // 10 give [20, 10]. A limit of 0 or less sends no paging and ignores offset.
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
        JsonElement elem = result.get("persons");
        if(elem != null){
            Type collectionType = new com.google.gson.reflect.TypeToken<ArrayList<LTSearchResponse.AuthorItem>>() {}.getType();
            this.result = mGson.fromJson(elem, collectionType);
        }
        // If "persons" is missing or Gson maps it to null, as it does for JSON null, the result
        // falls back to an empty list.
        if(this.result == null){
            this.result = new ArrayList<LTSearchResponse.AuthorItem>();
        }
    }
}
