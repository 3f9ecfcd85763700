/*
 * Runs a mixed catalog search and splits the reply's single "result" list into six typed lists by
 * each entry's "item_type". Those lists are stored under fixed keys in a map that becomes the
 * request result. The constructor sends the query, currency, a top_n_arts count, atype and an
 * optional page window. onSuccess binds each entry with Gson and drops books flagged as banned in
 * the shop. It then passes the map to the success handler, or routes a failed reply or a binding
 * error to onFailure.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.LTSearchResponse;

public class SearchGlobalRequest extends ru.calvovel.catalit.requests.CatalitRequest {

    public static final String FUNCTION_NAME = "r_search";

    public SearchGlobalRequest(String hash,
                               int topArtsCount,
                               String query,
                               String currency,
                               int arType,
                               int from,
                               int count,
                               LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {

        super(hash, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("q", query);
        params.put("currency", currency);
        // top_n_arts and atype are put into the map on every call, whatever their values.
        params.put("top_n_arts", topArtsCount);
        params.put("atype", arType);

        // The window is the pair [from, count]; for example, from 10 and count 5 give [10, 5]. A
        // count of zero or less sends no limit.
        if (count > 0) {
            List<Integer> mLimits = new ArrayList<Integer>(2);
            mLimits.add(from);
            mLimits.add(count);
            params.put("limit",mLimits);
        }

        this.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> d = (Map<String, Object>)data;
        success = (boolean)d.get("success");
        if (success) {
            try {
                // With no "result" key, result becomes an empty map and is passed to the success
                // handler before the method returns inside the try.
                if (!d.containsKey("result")) {
                    result = new HashMap<String,Object>();
                    if (successHandler != null) {
                        successHandler.handleSuccess(result);
                    }
                    return;
                }
                // The reply's result value is copied into a list of maps, and each entry is read
                // for its "item_type" string.
                ArrayList<Map<String, Object>> resultsJson = new ArrayList<Map<String, Object>>(
                        (Collection<Map<String, Object>>)d.get("result")
                );

                // There is one list per recognised item type. All six are put into the map even
                // when empty, so each of the six keys is present on every path that reaches the
                // success handler below.
                ArrayList<LTSearchResponse.BookItem> booksJson = new ArrayList<LTSearchResponse.BookItem>();
                ArrayList<LTSearchResponse.SequencesItem> sequencesJson = new ArrayList<LTSearchResponse.SequencesItem>();
                ArrayList<LTSearchResponse.GenreItem> genresJson = new ArrayList<LTSearchResponse.GenreItem>();
                ArrayList<LTSearchResponse.AuthorItem> authorsJson = new ArrayList<LTSearchResponse.AuthorItem>();
                ArrayList<LTSearchResponse.TagItem> tagsJson = new ArrayList<LTSearchResponse.TagItem>();
                ArrayList<LTSearchResponse.CollectionItem> collectionsJson = new ArrayList<LTSearchResponse.CollectionItem>();
                
                // This local map shadows the result field. The field is assigned only after every
                // entry is bound, so a binding error partway through leaves the field as it was.
                Map<String, Object> result = new HashMap<String, Object>();

                for (int i=0;i< resultsJson.size(); i++) {
                    // Dispatch is by exact string match. An entry whose item_type is not one of
                    // the six values is skipped without error.
                    String itemType = (String)resultsJson.get(i).get("item_type");
                    // Each entry is turned into a JSON tree on its own and then bound to the class
                    // chosen by its type.
                    JsonElement json = mGson.toJsonTree(resultsJson.get(i));
                    if (itemType.equals("art")) {
                        Type elementType = new TypeToken<LTSearchResponse.BookItem>() {}.getType();
                        LTSearchResponse.BookItem contentItem = mGson.fromJson(json, elementType);
                        // Books flagged by isBannedInShop are dropped. For example, three "art"
                        // entries with one banned leave two books under "arts".
                        if (!contentItem.isBannedInShop()) {
                            booksJson.add(contentItem);
                        }
                    } else if (itemType.equals("serie")) {
                        Type elementType = new TypeToken<LTSearchResponse.SequencesItem>() {}.getType();
                        LTSearchResponse.SequencesItem contentItem = mGson.fromJson(json, elementType);
                        sequencesJson.add(contentItem);
                    } else if (itemType.equals("genre")) {
                        Type elementType = new TypeToken<LTSearchResponse.GenreItem>() {}.getType();
                        LTSearchResponse.GenreItem contentItem = mGson.fromJson(json, elementType);
                        genresJson.add(contentItem);
                    } else if (itemType.equals("author")) {
                        Type elementType = new TypeToken<LTSearchResponse.AuthorItem>() {}.getType();
                        LTSearchResponse.AuthorItem contentItem = mGson.fromJson(json, elementType);
                        authorsJson.add(contentItem);
                    } else if (itemType.equals("tag")) {
                        Type elementType = new TypeToken<LTSearchResponse.TagItem>() {}.getType();
                        LTSearchResponse.TagItem contentItem = mGson.fromJson(json, elementType);
                        tagsJson.add(contentItem);
                    } else if (itemType.equals("collection")) {
                        Type elementType = new TypeToken<LTSearchResponse.CollectionItem>() {}.getType();
                        LTSearchResponse.CollectionItem contentItem = mGson.fromJson(json, elementType);
                        collectionsJson.add(contentItem);
                    }
                }
                // Keys differ from the item_type values: "art" entries land under "arts", "serie"
                // under "series", and each of the other four under its plural.
                result.put("arts", booksJson);
                result.put("series", sequencesJson);
                result.put("genres", genresJson);
                result.put("tags", tagsJson);
                result.put("authors", authorsJson);
                result.put("collections", collectionsJson);
                this.result = result;
            } catch (JsonParseException e) {
                // A binding error in any entry reports code 200007 with the parser message. The
                // return skips the success handler, and none of the partial lists are kept.
                onFailure(200007,
                        e.getMessage());
                return;
            }
            if (successHandler != null) {
                // Here result is the field, set just above from the local map.
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(d);
        }
    }

}
