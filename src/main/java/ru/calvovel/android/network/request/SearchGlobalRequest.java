/*
 * Runs a combined search whose response array holds items of several kinds, each tagged by
 * "item_type", and turns them into one ordered list of AuthorItem, SequencesItem, Book, GenreItem
 * and TagItem objects. The constructor asks for topArts books and a fixed four genres. Like the
 * book search, it omits currency and filters books with isBookRestricted under the FREE_READ
 * configuration captured in freeRead. Kept books get a cover URL, and restricted books are left
 * out of the list.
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
import java.util.Currency;
import java.util.HashMap;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.network.response.LTSearchResponse;

public class SearchGlobalRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search";
    public static final String KEY_RESULT = "result";
    public boolean freeRead;

    public SearchGlobalRequest(String sid, int topArts, String query, Currency currency, int offset, int limit) {
        super(sid, FUNCTION_NAME);

        // Captured at construction time, so parsing uses the configuration that was active when
        // the request was built.
        freeRead = AppConfigurationHelper.getConfiguration(CoreDependencyStorage.INSTANCE) == AppConfiguration.FREE_READ;
        HashMap<String, Object> params = AppConfigurationHelper.createParams("q", query);
        if (AppConfigurationHelper.getConfiguration(CoreDependencyStorage.INSTANCE) != AppConfiguration.FREE_READ) {
            params.put("currency", currency.getCurrencyCode());
        }
        params.put("top_n_arts", topArts);
        // The genre count is always 4; only the book count comes from the caller.
        params.put("top_n_genres", 4);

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
        // A missing "result" key gives an empty list. A key that is present but is not an array
        // makes getAsJsonArray throw.
        if(!result.has(KEY_RESULT)) {
            this.result = new ArrayList<Object>();
            return;
        }
        JsonArray jarray = result.get(KEY_RESULT).getAsJsonArray();

        ArrayList<Object> items = new ArrayList<>();
        for(int i = 0; i < jarray.size(); i++) {
            // Every element needs an item_type string; parsing throws if it is missing.
            String type = jarray.get(i).getAsJsonObject().get("item_type").getAsString();
            JsonElement elem = mGson.toJsonTree(jarray.get(i));
            // Only these five type strings are handled. An element of any other type matches no
            // case, since there is no default, and is skipped.
            switch(type){
                case "author":{
                    Type t = new TypeToken<LTSearchResponse.AuthorItem>(){}.getType();
                    LTSearchResponse.AuthorItem item = mGson.fromJson(elem, t);
                    items.add(item);
                    break;
                } case "serie":{
                    Type t = new TypeToken<LTSearchResponse.SequencesItem>(){}.getType();
                    LTSearchResponse.SequencesItem item = mGson.fromJson(elem, t);
                    items.add(item);
                    break;
                } case "art":{
                    Type t = new TypeToken<LTSearchResponse.BookItem>(){}.getType();
                    Book book = mGson.fromJson(elem, t);

                    // Restricted books are skipped, so the output can be shorter than the response
                    // array.
                    if(!GetBooksBaseRequest.isBookRestricted(book, freeRead)) {
                        book.setCoverUrl(CoreDependencyStorage.INSTANCE.getCoreDependency().generateResourceUrl(book.getHubId(), 0));
                        items.add(book);
                    }
                    break;
                } case "genre":{
                    Type t = new TypeToken<LTSearchResponse.GenreItem>(){}.getType();
                    LTSearchResponse.GenreItem item = mGson.fromJson(elem, t);
                    items.add(item);
                    break;
                } case "tag": {
                    Type t = new TypeToken<LTSearchResponse.TagItem>(){}.getType();
                    LTSearchResponse.TagItem item = mGson.fromJson(elem, t);
                    items.add(item);
                    break;
                }
            }
        }
        this.result = items;
    }
}
