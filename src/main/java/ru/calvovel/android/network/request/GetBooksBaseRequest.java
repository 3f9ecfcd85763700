/*
 * Base for paged book-list requests. The constructor builds the limit, currency and anno
 * parameters, and getBooksResponse turns the reply's book array into a BooksResponse. Subclasses
 * choose the array key by overriding getNameOfArrayOfBooks, which defaults to "arts". With
 * filtering on, banned books are removed before annotation, and so are adult books the user has
 * not allowed in read-free mode; the requested count is reduced by the number removed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

public abstract class GetBooksBaseRequest extends CatalitRequest {
    public static final int AGE_THRESHOLD = 18;
    final protected boolean filter;
    final public boolean readFree;
    final public Boolean annotate;
    protected int mCount;
    protected int mStartIndex;

    public GetBooksBaseRequest(String sid, String functionName, int startIndex, int count, Currency currency) {
        this(sid, functionName, startIndex, count, currency, true);
    }

    public GetBooksBaseRequest(String sid, String functionName, int startIndex, int count, Currency currency, boolean filter) {
        this(sid, functionName, startIndex, count, currency, filter, true);
    }

    public GetBooksBaseRequest(String sid, String functionName, int startIndex, int count, Currency currency, boolean filter, boolean annotate) {
        super(sid, functionName);
        // readFree is read once at construction, and both the currency parameter and the age check
        // in filterBannedBooks depend on it.
        readFree = CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getAppConfigurationProvider().getAppConfiguration().isReadFree();
        this.filter = filter;
        HashMap<String, Object> params = new HashMap<>();
        // limit is sent as [startIndex, count] only for a positive count; for example, startIndex
        // 20 and count 10 give [20, 10], while count 0 sends no limit at all.
        if (count > 0) {
            ArrayList<Integer> limitList = new ArrayList<>(2);
            limitList.add(startIndex);
            limitList.add(count);
            params.put("limit", limitList);
        }
        // currency is dereferenced only when readFree is false, so it may be null in read-free
        // mode.
        if (!readFree) {
            params.put("currency", currency.getCurrencyCode());
        }
        this.annotate = annotate;
        if (annotate) {
            params.put("anno", 1);
        }
        this.params = params;
        mStartIndex = startIndex;
        mCount = count;
    }

    public int filterBannedBooks(ArrayList<CatalitBookItem> books) {
        int bannedCount = 0;

        if (books != null && books.size() > 0) {
            // The loop runs from the end so that remove(i) does not shift elements still to be
            // checked.
            for (int i = books.size() - 1; i >= 0; --i) {
                // A book counts as adult-restricted only in read-free mode, when the nude18
                // preference is false or unset and its minimum age is 18 or more.
                boolean bookRestrictedAsNude18 = readFree && (!LTPreferences.getInstance().getBoolean("nude18", false) && books.get(i).getMinAge() >= AGE_THRESHOLD);
                if (Book.isBookBanned(books.get(i).getAvailable(), books.get(i).getType()) || bookRestrictedAsNude18) {
                    books.remove(i);
                    ++bannedCount;
                }
            }
        }
        return bannedCount;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        result = getBooksResponse(jsonObject);
    }

    public BooksResponse getBooksResponse(@NonNull JsonObject jsonObject) {
        BooksResponse response = new BooksResponse();
        response.setRequestedBooksCount(mCount);
        response.setStartIndex(mStartIndex);
        // server_time must be present, or getAsLong is called on null and throws.
        response.setTime(_dateToString(jsonObject.get("server_time").getAsLong()));

        JsonElement jsonArts = jsonObject.get(getNameOfArrayOfBooks());
        if (jsonArts != null) {
            Type type = new TypeToken<ArrayList<CatalitBookItem>>() {}.getType();
            ArrayList<CatalitBookItem> books = mGson.fromJson(jsonArts, type);
            int bannedBooksCount = 0;
            if (filter) {
                bannedBooksCount = filterBannedBooks(books);
            }
            response.setBooks(annotate ? new ArrayList<>(CatalitBookItemKt.updateBookAnnotation(books)) : books);
            response.setBannedCount(bannedBooksCount);
            // For example, mCount 20 with 3 removed reports 17 requested books; when the array key
            // is missing, the mCount set above stays.
            response.setRequestedBooksCount(mCount - bannedBooksCount);
        }
        return response;
    }

    public String getNameOfArrayOfBooks() {
        return "arts";
    }
}
