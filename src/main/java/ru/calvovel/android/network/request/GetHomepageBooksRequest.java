/*
 * Requests homepage arts with a limit window, decodes basic_arts.art into Book objects, then drops
 * banned books and books of the unwanted kind. The result is a BooksResponse that carries the
 * paging values, the server time and the number of removed books. artType is kept as a field
 * because parseResponse reuses it for filtering.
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
import java.util.List;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.network.response.BooksResponse;

public class GetHomepageBooksRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_homepage_arts";
    public static final String BASIC_ARTS_TAG = "basic_arts";

    /**
     * -1 disables the kind filter; 1 and 2 are handled in parseResponse.
     */
    public final int artType;

    public GetHomepageBooksRequest(String sessionId, int startIndex, int count, Currency currency, int artType,
                                   @Nullable String lang) {
        super(sessionId, FUNCTION_NAME, startIndex, count, currency);
        this.artType = artType;

        // limit is sent as [startIndex, count]; for example, start 20 and count 10 give [20, 10].
        final List<Object> paramLimit = new ArrayList<>(2);
        paramLimit.add(startIndex);
        paramLimit.add(count);
        params.put("limit", paramLimit);
        // pure is always true for this call.
        params.put("pure", true);
        if (artType != -1)
            params.put("atype", artType);
        if (!"rus".equals(lang) && lang != null)
            params.put("lang", lang);

        // mCount feeds setRequestedBooksCount in parseResponse.
        mCount = count;
    }


    @Override
    public void parseResponse(@NonNull JsonObject json) throws Exception {
        BooksResponse response = new BooksResponse();
        response.setStartIndex(mStartIndex);
        response.setRequestedBooksCount(mCount);
        // server_time must be present; if it is missing, get returns null and getAsLong throws.
        response.setTime(_dateToString(json.get("server_time").getAsLong()));
        ArrayList<Book> arts = null;

        // Extract array
        if (json.has(BASIC_ARTS_TAG)) {
            JsonElement elem = json.get(BASIC_ARTS_TAG);
            // basic_arts must be a JSON object, or getAsJsonObject throws.
            elem = elem.getAsJsonObject().get("art");
            if (elem != null) {
                final Type type = new TypeToken<ArrayList<Book>>() {
                }.getType();
                arts = mGson.fromJson(elem, type);
            }
        } else
            arts = new ArrayList<Book>();
        // The count returned by filterBannedBooks starts the removed total.
        int varBannedCount = filterBannedBooks(arts);

        // Фильтрация книг и аудиокниг в случае помеченой настройки
        if (null != arts && arts.size() > 0 && this.artType != -1) {
            // The loop walks backwards so that removing index i does not shift the items still to
            // be checked.
            for (int i = arts.size() - 1; i >= 0; i--) {
                boolean isAudio = arts.get(i).isAudio();
                // artType 1 drops audio and artType 2 drops non-audio; with artType 1 and [book,
                // audio, book], index 1 is removed and the count grows by one.
                if ((isAudio && this.artType == 1) || (!isAudio && this.artType == 2)) {
                    arts.remove(i);
                    varBannedCount++;
                }
            }
        }

        response.setBannedCount(varBannedCount);
        response.setBooks(arts);
        result = response;
    }

}
