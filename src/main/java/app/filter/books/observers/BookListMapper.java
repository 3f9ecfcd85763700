package app.filter.books.observers;

import java.util.List;

import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.models.FilterManager;
import rx.functions.Func1;

/**
 * Feeds every book of a new my-books list to the filter manager's sort data (languages, genres and
 * tags, author names) and passes the list on unchanged.
 */
public class BookListMapper implements Func1<List<MyBookInfo>, List<MyBookInfo>> {
    private final FilterManager filterManager;

    public BookListMapper(FilterManager filterManager) {
        this.filterManager = filterManager;
    }

    @Override
    public List<MyBookInfo> call(List<MyBookInfo> books) {
        if (books != null) {
            for (MyBookInfo book : books) {
                filterManager.collectBookSortData(book);
            }
        }
        return books;
    }
}
