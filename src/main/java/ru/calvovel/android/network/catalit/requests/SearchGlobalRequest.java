/*
 * Runs a combined catalogue search through "r_search" and returns one mixed list of typed items in
 * reply order. The constructor sends the query, the currency code, the caller's maxTopN as
 * "top_n_arts", a fixed "top_n_genres" of 4 and an optional [offset, limit] pair. onSuccess walks
 * the "result" list, reads each entry's "item_type" and deserializes the entry into the matching
 * LTSearchResponse class. Unknown types are skipped, and books flagged as banned in the shop are
 * dropped. The remaining books get a cover URL built by LTBookDownloadManager. The handler
 * receives a List<Object>, so callers must check the type of each element.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTSearchResponse;

public class SearchGlobalRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search";

    public SearchGlobalRequest(String secretKey,
                               final int maxTopN,
                               String query,
                               Currency currency,
                               int offset,
                               int limit,
                               LTCatalitClient.SuccessHandlerData<Object> handler,
                               LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> properties = new HashMap<>();

        properties.put("q", query);
        // currency must be non-null, since its code is read immediately.
        properties.put("currency", currency.getCurrencyCode());
        properties.put("top_n_arts", maxTopN);
        // The genre count is fixed at 4, while the book count comes from the caller.
        properties.put("top_n_genres", 4);
        // As in the other search requests, a non-positive limit omits paging, and the offset is
        // then dropped too.
        if (limit > 0) {
            List<Integer> limitList = new ArrayList<>(2);
            limitList.add(offset);
            limitList.add(limit);
            properties.put("limit", limitList);
        }
        params = properties;
    }

    @Override
    public void onSuccess(Object response, Response http) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            try {
                // Without a result key an empty list is set and passed to the success handler.
                if (!responseMap.containsKey("result")) {
                    result = new ArrayList<>();
                    if (successHandler != null) {
                        successHandler.handleSuccess(result);
                    }
                    return;
                }
                // The "result" value is copied into a new list. Each element must be a Map,
                // because its "item_type" is read through a Map cast below.
                ArrayList arrayList = new ArrayList((Collection) responseMap.get("result"));
                // items gathers converted entries in reply order, so its length can be smaller
                // than arrayList's when entries are skipped.
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    JsonElement jElement;

                    // This string picks the target class; for example, an entry with item_type
                    // "serie" becomes a SequencesItem.
                    String itemType = (String) ((Map) arrayList.get(i)).get("item_type");
                    Type type;
                    switch (itemType) {
                        case "author":
                            type = new TypeToken<LTSearchResponse.AuthorItem>() {
                            }.getType();
                            // Each entry is a decoded map, so it is turned back into a JSON tree
                            // before Gson binds it to the chosen class.
                            jElement = mGson.toJsonTree(arrayList.get(i));
                            items.add((LTSearchResponse.AuthorItem) mGson.fromJson(jElement, type));
                            break;
                        case "genre":
                            type = new TypeToken<LTSearchResponse.GenreItem>() {
                            }.getType();
                            jElement = mGson.toJsonTree(arrayList.get(i));
                            items.add((LTSearchResponse.GenreItem) mGson.fromJson(jElement, type));
                            break;
                        case "tag":
                            type = new TypeToken<LTSearchResponse.TagItem>() {
                            }.getType();
                            jElement = mGson.toJsonTree(arrayList.get(i));
                            items.add((LTSearchResponse.TagItem) mGson.fromJson(jElement, type));
                            break;
                        case "serie":
                            type = new TypeToken<LTSearchResponse.SequencesItem>() {
                            }.getType();
                            jElement = mGson.toJsonTree(arrayList.get(i));
                            items.add((LTSearchResponse.SequencesItem) mGson.fromJson(jElement, type));
                            break;
                        case "art":
                            type = new TypeToken<LTSearchResponse.BookItem>() {
                            }.getType();
                            jElement = mGson.toJsonTree(arrayList.get(i));
                            final LTSearchResponse.BookItem bookItem = (LTSearchResponse.BookItem) mGson.fromJson(jElement, type);
                            // Banned books never reach the list. Other books get a cover URL from
                            // their hub id, with 0 passed as the second argument.
                            if (!bookItem.isBannedInShop()) {
                                bookItem.setCoverUrl(LTBookDownloadManager.generateResourceUrl(bookItem.getHubId(), 0));
                                items.add(bookItem);
                            }
                            break;
                        // Unrecognized item types are dropped without error.
                        default:
                            break;
                    }
                }
                // For example, a reply of [author, art flagged banned, genre, unknown] yields
                // [AuthorItem, GenreItem].
                result = items;
            } catch (JsonParseException e) {
                // 200007: malformed response
                onFailure(200007, e.getMessage());
                return;
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
