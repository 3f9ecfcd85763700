/*
 * Searches genres by a text query through the catalog API and binds the reply's "genres" list to
 * genre items. Optional parameters are a tags flag and a page window; genreType is always sent as
 * atype. onSuccess passes the bound list to the success handler, or routes a failed reply to
 * onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.LTSearchResponse;

public class SearchGenresRequest extends ru.calvovel.catalit.requests.CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_genres";

    public SearchGenresRequest(String hash,
                               String query,
                               boolean withTags,
                               int from,
                               int count,
                               int genreType,
                               LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("q", query);
        // The tags flag goes out as the integer 1 only when requested. When withTags is false the
        // key is absent, not sent as 0.
        if (withTags) {
            params.put("tags", 1);
        }

        // With count > 0 the limit becomes [from, count]; for example, from 40 and count 20 give
        // [40, 20]. Otherwise no limit is sent.
        if (count > 0) {
            List<Integer> mLimits = new ArrayList<Integer>(2);
            mLimits.add(from);
            mLimits.add(count);
            params.put("limit",mLimits);
        }

        // genreType is sent under the same "atype" key the book and global searches use.
        params.put("atype", genreType);
        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> d = (Map<String, Object>)data;
        success = (boolean)d.get("success");
        if (success) {
            try {
                // The genres value from the parsed reply map is turned back into a JSON tree so
                // Gson can bind it to the typed list.
                JsonElement genresJson = mGson.toJsonTree(d.get("genres"));
                if (genresJson != null) {
                    Type arrayType = new TypeToken<ArrayList<LTSearchResponse.GenreItem>>() {}.getType();
                    result = mGson.fromJson(genresJson, arrayType);
                }
            } catch (JsonParseException e) {
                // A binding error reports code 200007 with the parser message and returns without
                // calling the success handler.
                onFailure(200007,
                        e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(d);
        }
    }
}
