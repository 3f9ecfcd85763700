/*
 * Searches books by query and builds a filtered list of Book objects with cover URLs. The
 * constructor records whether the app runs in the FREE_READ configuration. That flag removes the
 * currency parameter from the request and is passed to GetBooksBaseRequest.isBookRestricted during
 * parsing, so one configuration decides both what is asked for and what is kept.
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

public class SearchBooksRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_search_arts";
    /**
     * Set once in the constructor and read by parseResponse for every book.
     */
    public boolean freeRead;

    public SearchBooksRequest(String sid, String query, int atype, Currency currency, int offset, int limit, boolean fromBiblioFund) {
        super(sid, FUNCTION_NAME);

        freeRead = AppConfigurationHelper.getConfiguration(CoreDependencyStorage.INSTANCE) == AppConfiguration.FREE_READ;
        HashMap<String, Object> params = AppConfigurationHelper.createParams("q", query);
        if (AppConfigurationHelper.getConfiguration(CoreDependencyStorage.INSTANCE) != AppConfiguration.FREE_READ) {
            // This is the only place currency is dereferenced, so a null currency works only in
            // the FREE_READ configuration.
            params.put("currency", currency.getCurrencyCode());
        }
        if (limit > 0) {
            ArrayList<Integer> lim = new ArrayList<Integer>(2);
            lim.add(offset);
            lim.add(limit);
            params.put("limit", lim);
        }
        // -1 means no type filter; any other value is sent as atype.
        if (atype != -1) {
            params.put("atype", atype);
        }
        if (fromBiblioFund) {
            params.put("biblio_fund", 1);
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        JsonElement elem = result.get("arts");
        if (elem != null && elem.isJsonArray()) {
            JsonArray jarray = (JsonArray) elem;
            ArrayList<Book> books = new ArrayList<>();

            for (int i = 0; i < jarray.size(); i++) {
                // Each element is deserialized as LTSearchResponse.BookItem and assigned to Book,
                // so the element type must be assignable to Book.
                elem = mGson.toJsonTree(jarray.get(i));
                Type type = new TypeToken<LTSearchResponse.BookItem>() {}.getType();
                Book book = mGson.fromJson(elem, type);

                // Restricted books are skipped without a placeholder; only kept books get a cover
                // URL built from their hub id.
                if (!GetBooksBaseRequest.isBookRestricted(book, freeRead)) {
                    book.setCoverUrl(CoreDependencyStorage.INSTANCE.getCoreDependency().generateResourceUrl(book.getHubId(), 0));
                    books.add(book);
                }
            }
            this.result = books;
        }
        // If "arts" is missing or is not an array, the result is an empty list.
        if (this.result == null) {
            this.result = new ArrayList<Book>();
        }
    }
}
