/*
 * Searches genres and tags by query and returns a mixed list in server order. Each entry becomes a
 * GenreItem or a TagItem depending on its "tag" field. useTags adds tags=1 to the request, paging
 * is sent as [offset, limit] only when limit is positive, and -1 for atype means no type filter.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import ru.calvovel.android.network.response.LTSearchResponse;

public class SearchGenresRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_genres";

    public SearchGenresRequest(String sid, String query, boolean useTags, int offset, int limit, int atype) {
        super(sid, FUNCTION_NAME);

        HashMap<String, Object> params = AppConfigurationHelper.createParams("q", query);
        if (useTags) {
            params.put("tags", 1);
        }
        if (limit > 0) {
            ArrayList<Integer> lim = new ArrayList<Integer>(2);
            lim.add(offset);
            lim.add(limit);
            params.put("limit", lim);
        }
        if (atype != -1) {
            params.put("atype", atype);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        JsonElement elem = result.get("genres");
        if (elem != null && elem.isJsonArray()) {
            JsonArray jarray = (JsonArray) elem;
            ArrayList<Object> genres = new ArrayList<>();
            for (int i = 0; i < jarray.size(); i++) {
                String tag = null;
                // Each array entry must be a JSON object; otherwise getAsJsonObject throws.
                elem = jarray.get(i).getAsJsonObject();
                if (((JsonObject) elem).has("tag")) {
                    // The tag is read as a string, so the number 1 and the string "1" both match
                    // the checks below.
                    tag = ((JsonObject) elem).get("tag").getAsString();
                }

                elem = mGson.toJsonTree(jarray.get(i));
                Type type;

                // An entry with no tag or with "0" becomes a GenreItem and one with "1" becomes a
                // TagItem; an entry with any other value, such as "2", is dropped.
                if (tag == null || tag.equals("0")) {
                    type = new TypeToken<LTSearchResponse.GenreItem>() {}.getType();
                    genres.add(mGson.fromJson(elem, type));
                } else if (tag.equals("1")) {
                    type = new TypeToken<LTSearchResponse.TagItem>() {}.getType();
                    genres.add(mGson.fromJson(elem, type));
                } else { // unknown tag, ignore
                };
            }
            // The list is typed as Object, so callers must check the class of each element.
            this.result = genres;
        }
        // This fallback runs only when "genres" is missing or is not an array, and it yields an
        // empty list.
        if (this.result == null) {
            this.result = new ArrayList<LTSearchResponse.GenreItem>();
        }
    }
}
