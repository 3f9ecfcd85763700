/*
 * Shared base for sequence book listings. It passes false as the last GetBooksBaseRequest argument
 * and always adds show_children=1. It parses "arts" into a BooksResponse carrying the start index,
 * requested count, server time, banned count and any nested "sequences".
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;

import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.response.BooksResponse;

public class GetSequenceBooksBaseRequest extends GetBooksBaseRequest {

    public GetSequenceBooksBaseRequest(String sid, String function_name, int startIndex, int count, Currency currency) {
        super(sid, function_name, startIndex, count, currency, false);
        params.put("show_children", 1);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        BooksResponse booksResponse = new BooksResponse();
        booksResponse.setStartIndex(mStartIndex);
        // "server_time" must be present; otherwise get returns null and getAsLong throws before
        // the books are read.
        booksResponse.setTime(_dateToString(response.get("server_time").getAsLong()));
        booksResponse.setRequestedBooksCount(mCount);
        JsonElement array = response.get("arts");
        if (array != null) {
            Type type = new TypeToken<ArrayList<CatalitBookItem>>() {
            }.getType();
            ArrayList<CatalitBookItem> books = mGson.fromJson(array, type);
            int bannedCount = 0;
            // The count returned by filterBannedBooks is stored as the banned count. When filter
            // is off, the count stays 0.
            if (filter) {
                bannedCount = filterBannedBooks(books);
            }
            booksResponse.setBooks(books);
            booksResponse.setBannedCount(bannedCount);

            // Nested sequences are read only inside the "arts" branch, so a reply with "sequences"
            // but no "arts" leaves them unset.
            JsonElement sequences = response.get("sequences");
            if (sequences != null) {
                Type typeSequence = new TypeToken<ArrayList<Sequence>>() {
                }.getType();
                ArrayList<Sequence> sequencesList = mGson.fromJson(sequences, typeSequence);
                booksResponse.setNestedSequence(sequencesList);
            }

        }

        result = booksResponse;
    }


}
