/*
 * Keeps a cached list of subscription books, fetched page by page through the Catalit client. When
 * the user has any subscription, each page is trimmed to books flagged as available by
 * subscription. The list registers as its own download delegate, so each successful page triggers
 * another request for 24 until the size limit is reached or a load is running. Logging in
 * refreshes it.
 */
package ru.calvovel.android.models.BookLists;

import java.util.List;

import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.SubscriptionHelper;

public class LTSubsrcsBookList extends LTCachedBookList implements AccountManager.Delegate, LTBookList.DownloadDelegate {

    public LTSubsrcsBookList() {
        super(LTCacheIds.idForSubscrsBookList(),
                new CancelableBooksDownloader((cidTimeInMillis, maxInCacheExpiredTimeInMillis, forceRefresh, handler) -> LTCatalitClient
                        .getInstance()
                        .downloadSubscrsBooks(cidTimeInMillis, maxInCacheExpiredTimeInMillis, LTCurrencyManager.getInstance().getCurrency(),
                                response -> {
                                    AccountDependencyStorage.INSTANCE.getAccountDependency().getAppConfigurationProvider().getAppConfiguration();
                                    boolean isHaveSubscription = SubscriptionHelper.doesUserHaveSubscription("any");
                                    // keep only books available by subscription
                                    if (isHaveSubscription) {
                                        int deleted = 0;
                                        List<CatalitBookItem> books = response.getBooks();
                                        // Walks backwards so that removing an item does not shift
                                        // indexes still to be visited. Only an availability flag
                                        // exactly equal to 1 keeps a book; null counts as not
                                        // available.
                                        for (int i = books.size() - 1; i >= 0; --i) {
                                            CatalitBookItem book = books.get(i);
                                            if (!Integer.valueOf(1).equals(book.getAvailBySubscr())) {
                                                books.remove(i);
                                                deleted++;
                                            }
                                        }
                                        response.setBooks(books);
                                        // Removed books are added to the banned count, and the
                                        // requested count is reduced by the new banned total. For
                                        // example, 24 requested, 0 banned and 5 removed gives
                                        // banned 5 and requested 19.
                                        response.setBannedCount(response.getBannedCount() + deleted);
                                        response.setRequestedBooksCount(response.getRequestedBooksCount() - response.getBannedCount());
                                    }
                                    // The response goes to the success handler either way, trimmed
                                    // only when a subscription was found.
                                    forceRefresh.handleSuccess(response);
                                }, handler)
                )
        );

        AccountManager.getInstance().addDelegate(this);
        this.addDelegate(this);

        // Starts paging only when the cache is under its limit and idle; otherwise it calls
        // refresh(false) instead.
        final boolean reachedLimit = _sizeLimitReached();
        if (!reachedLimit && !isLoading()) {
            loadMoreBooks(24);
        } else {
            refresh(false);
        }
    }

    public boolean containsBook(long arg) {
        return _indexOfBook(arg) >= 0;
    }

    @Override
    public void userDidLogin() {
        refresh(false);
    }

    @Override
    public void userDidLogout() {

    }

    @Override
    public void didFailLoadMoreBooks(int errorCode, String errorText) {

    }

    /**
     * Continues paging after each successful page. A failed page ends the chain because
     * didFailLoadMoreBooks does nothing.
     */
    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        if (!_sizeLimitReached() && !isLoading()) {
            loadMoreBooks(24);
        }
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
    }

}
