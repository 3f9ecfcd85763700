/*
 * Requests the books read together with one book via "r_arts_read_with" and turns the "arts" array
 * into a BooksResponse. The constructor builds the parameter map: art id, paging limit, annotation
 * flag, and optional currency and language. parseResponse deserializes the list and runs it
 * through updateBookAnnotation, because the final withAnnotation field is always true. When there
 * is nothing usable it falls back to an empty BooksResponse.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

public class DownloadRelatedBooksRequest extends CatalitRequest{
    
    public final static String FUNCTION_NAME = "r_arts_read_with";
    public static final String KEY_ARTS = "arts";
    public final Boolean withAnnotation = Boolean.TRUE;
    
    public DownloadRelatedBooksRequest(String sid, long artId, int limit, Currency currency, @Nullable String language) {
        super(sid, FUNCTION_NAME);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("art", artId);
        // The limit is sent as a two-element list starting at offset 0; a limit of 20 becomes [0,
        // 20].
        List<Integer> limitList = new ArrayList<Integer>(2);
        limitList.add(0);
        limitList.add(limit);
        params.put("limit", limitList);
        if (withAnnotation) {
            params.put("anno", 1);
        }
        // The currency code is added only when the app configuration is not read-free. In the
        // read-free case the currency argument is never touched.
        if (!CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getAppConfigurationProvider()
                .getAppConfiguration().isReadFree()) {
            params.put("currency", currency.getCurrencyCode());
        }
        // Language is sent only when it is non-null and not "rus". For example, "eng" adds
        // lang=eng, while "rus" or null adds no lang key.
        if (!"rus".equals(language) && language != null) {
            params.put("lang", language);
        }
        this.params = params;
    }
    
    @Override
    public void parseResponse(@NonNull final JsonObject response) throws Exception {
        // toJsonTree turns a missing key (null) into JsonNull, so the isJsonNull check below also
        // covers an absent "arts" key.
        JsonElement booksResponse = mGson.toJsonTree(response.get(KEY_ARTS));
        if (booksResponse != null && !booksResponse.isJsonNull()) {
            Type type = new TypeToken<ArrayList<CatalitBookItem>>() {
            }.getType();
            ArrayList<CatalitBookItem> groupBooksResponse = mGson.fromJson(booksResponse, type);
            ArrayList<CatalitBookItem> books;
            if (withAnnotation) {
                // The collection returned by updateBookAnnotation is copied into a new ArrayList
                // to match the declared type of books.
                books = new ArrayList<CatalitBookItem>(CatalitBookItemKt.updateBookAnnotation(groupBooksResponse));
            } else {
                books = groupBooksResponse;
            }
            BooksResponse booksData = new BooksResponse();
            booksData.setBooks(books);
            result = booksData;
        }
        // If no books were parsed, the caller receives an empty BooksResponse instead of null.
        if (result == null) {
            result = new BooksResponse();
        }
    }
}
