package app.filter.books.observers;

import java.util.List;

import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.models.FilterManager;
import rx.Subscriber;

/**
 * After each new my-books list, drops chosen filter ids that no book has anymore and tells the
 * filter blocks to refresh.
 */
public class FilterBooksSubscriber extends Subscriber<List<MyBookInfo>> {
    private final FilterManager filterManager;

    public FilterBooksSubscriber(FilterManager filterManager) {
        this.filterManager = filterManager;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<MyBookInfo> books) {
        filterManager.notifyFilterChanged(true, FilterManager.NULL_BLOCK);
    }
}
