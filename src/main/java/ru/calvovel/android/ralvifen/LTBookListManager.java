/*
 * Keeps a process-wide book-list coordinator that ties cache clearing to the user's login state.
 * Construction takes the AuthProvider from Koin, registers this object as its delegate, and
 * subscribes to the my-books repository so every emitted list is pushed to FastNotifyByParseUtil
 * under the products-list id. The discard methods and logout clear caches first and only then call
 * cacheDidDiscard on the registered Delegates through runUi, after a removeNulled pass on the
 * holder. Login asks the my-books repository to load more.
 */
package ru.calvovel.android.ralvifen;

import static org.koin.java.KoinJavaComponent.get;
import static org.koin.java.KoinJavaComponent.inject;

import androidx.annotation.Nullable;

import java.sql.SQLException;
import java.util.HashSet;

import kotlin.Lazy;

import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario;
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository;
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository;
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.logger.Logger;

import rx.schedulers.Schedulers;

public class LTBookListManager implements UserAuthDelegate {
    public interface Delegate {
        void cacheDidDiscard();
    }

    /**
     * Resolved lazily through Koin; only the catch in discardDomainDependentCaches reads it.
     */
    public final Lazy<Logger> logger = inject(Logger.class);

    public final AuthProvider authProvider;

    public final Lazy<DiscardBooklistCacheScenario> discardBooklistCacheScenario =
            inject(DiscardBooklistCacheScenario.class);
    public final Lazy<ClearBookIdToCacheIdUseCase> clearBookIdToCacheIdUseCase =
            inject(ClearBookIdToCacheIdUseCase.class);
    public final Lazy<ClearSelectionsCacheUseCase> clearSelectionsCacheUseCase =
            inject(ClearSelectionsCacheUseCase.class);

    public final DelegatesHolder<Delegate> delegates;
    {
        delegates = new DelegatesHolder<>();
    }

    /**
     * The JVM creates instance when InstanceHolder is first initialised, which getInstance
     * triggers, and class initialisation runs once; the constructor stays public, so any other
     * instance also registers with the AuthProvider and opens its own subscription.
     */
    public static final class InstanceHolder {
        public static final LTBookListManager instance = new LTBookListManager();
    }

    public static LTBookListManager getInstance() {
        return InstanceHolder.instance;
    }

    public LTBookListManager() {
        authProvider = get(AuthProvider.class);
        authProvider.addDelegate(this);

        // Work runs on the computation scheduler; each emitted list is copied into a HashSet, so
        // duplicate entries collapse and order is lost before notification.
        ObservableRepositoryWrapper.createWrapper(getMyBookList()).getBooksObservable()
                .subscribeOn(Schedulers.computation())
                .subscribe(books -> FastNotifyByParseUtil.fastNotify(IDS.Companion.getPRODUCTS_LIST(), new HashSet<>(books)));
    }

    public void addDelegate(Delegate listener) {
        delegates.add(listener);
    }


    public void discardAllCaches() {
        BookRepositoryProvider.INSTANCE.clearUserListsCache();
        final DiscardBooklistCacheScenario discardBooklistCacheScenario = this.discardBooklistCacheScenario.getValue();
        discardBooklistCacheScenario.invoke();
        delegates.removeNulled();
        CoreUtilsKt.runUi(() -> delegates.foreach(Delegate::cacheDidDiscard));
    }

    /**
     * Removes cached-list rows for every tag except MyBooks and PostponedBooks; with tags MyBooks,
     * PostponedBooks and Shelf_7, only the Shelf_7 row is deleted. The book-to-cache mapping is
     * cleared before the delete runs.
     */
    public void discardDomainDependentCaches() {
        String myBooksCacheId = LTCacheIds.idForMyBookList();
        String postponedBooksCacheId = LTCacheIds.idForPostponedBookList();
        final ClearBookIdToCacheIdUseCase clearBookIdToCacheIdUseCase = this.clearBookIdToCacheIdUseCase.getValue();
        clearBookIdToCacheIdUseCase.invoke();
        DatabaseHelper instance = DatabaseHelper.getInstance();
        try {
            instance.getBookCacheInfoDao().executeRaw("DELETE FROM BooksCacheInfo WHERE cache_tag != \"" + myBooksCacheId + "\" AND cache_tag != \"" + postponedBooksCacheId + "\"");
        } catch (Exception e) { // the DAO rethrows SQLException unchecked
            // A failed delete is only logged; selection clearing and delegate notification still
            // run afterwards.
            logger.getValue().e(e);
        }
        final var clearSelectionsCacheUseCase = this.clearSelectionsCacheUseCase.getValue();
        clearSelectionsCacheUseCase.invoke(null);
        delegates.removeNulled();
        CoreUtilsKt.runUi(() -> delegates.foreach(Delegate::cacheDidDiscard));
    }

    public BookFlowRepository<MyBookInfo> getAllMyBookList() {
        return BookRepositoryProvider.INSTANCE.getAllMyBookList();
    }

    public MyBooksRepository getMyBookList() {
        return BookRepositoryProvider.INSTANCE.getMyBooks();
    }

    public PostponedBookListFoundationRepository getPostponedBookList() {
        return BookRepositoryProvider.INSTANCE.getPostponedBooks();
    }

    public void removeDelegate(Delegate listener) {
        delegates.remove(listener);
    }

    @Override
    public void userDidLogin() {
        final var myBooks = getMyBookList();
        myBooks.loadMore();
    }

    /**
     * Unlike discardAllCaches, logout skips DiscardBooklistCacheScenario and only clears the
     * user-list cache before notifying delegates.
     */
    @Override
    public void userDidLogout(@Nullable User user) {
        BookRepositoryProvider.INSTANCE.clearUserListsCache();
        delegates.removeNulled();
        CoreUtilsKt.runUi(() -> delegates.foreach(Delegate::cacheDidDiscard));
    }

    /**
     * A failed login leaves caches and delegates untouched.
     */
    @Override
    public void didFailToLogin(String error, int status, String message) {

    }
}
