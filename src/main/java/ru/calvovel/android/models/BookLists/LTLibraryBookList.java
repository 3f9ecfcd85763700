/*
 * Keeps the user's library as a cached book list under the "LibraryBook" key, downloaded in pages
 * through requestUserLibraryBooks with the app type and current currency. It acts as its own
 * download delegate: after each loaded page it asks for another 24 books until the size limit is
 * reached or a load is running. A first page with no books and a zero maximum count clears the
 * list. Logging in triggers a refresh.
 */
package ru.calvovel.android.models.BookLists;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.BooksResponse;

public class LTLibraryBookList extends LTCachedBookList implements AccountManager.Delegate, LTBookList.DownloadDelegate {

    public LTLibraryBookList() {
        // Registers for account and download events, then refreshes if the size limit is reached
        // or a load is running, or else requests the first 24 books.
        super(LTCacheIds.idForLibrarysBookList(), new CancelableBooksDownloader((startIndex, limit, successHandler, errorHandler) -> LTCatalitClient.getInstance().requestUserLibraryBooks(startIndex, limit, LitresApp.getATypeForApp(), LTCurrencyManager.getInstance().getCurrency(), successHandler, errorHandler)));
        AccountManager.getInstance().addDelegate(this);
        addDelegate(this);
        if (_sizeLimitReached() || isLoading()) {
            refresh(false);
        } else {
            loadMoreBooks(24);
        }
    }


    /**
     * A linear search of the loaded ids.
     */
    public boolean containsBook(long hubId) {
        return _indexOfBook(hubId) >= 0;
    }

    @Override
    public void didLoadMoreBooks(BooksResponse response) {
        // Start index 0, no books and a zero maximum mean the library is empty. Otherwise the next
        // page is requested, which chains the loads page by page.
        if ( (response.getStartIndex() == 0) && (response.getBooks().size() == 0) && (response.maxBooksCount() == 0) ){
            clear();
        }else {
            if (!_sizeLimitReached() && !isLoading()) {
                loadMoreBooks(24);
            }
        }
    }

    @Override
    public void didFailLoadMoreBooks(int errorCode, String errorString) {

    }

    @Override
    public void userDidLogin() {
        refresh(false);
    }

    @Override
    public void didFailToLogin(String errorString, String email, int errorCode, String secondFactorType) {

    }

    @Override
    public void userDidLogout() {
    }
}
