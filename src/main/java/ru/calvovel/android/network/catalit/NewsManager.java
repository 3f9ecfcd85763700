/*
 * Keeps the in-memory news list, mirrors it into the News table and tells registered delegates
 * when it changes. On creation it loads the stored rows on an io thread and publishes them on the
 * main thread. downloadNews fetches from the catalit client, runs News.extractNews, rewrites the
 * table and then reloads from it, so after a successful refresh mNews holds what the database
 * holds. Logout cancels any pending download and wipes both the table and the list.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.utils.DelegatesHolder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NewsManager implements LTAccountManager.Delegate {

    public interface Delegate {
        void onNewsRefreshed();

        void onError();
    }

    /**
     * Holder idiom: the instance, and its constructor's side effects, are created on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        public static final NewsManager sInstance = new NewsManager();
    }

    private NewsManager() {
        LTAccountManager.getInstance().addDelegate(this);

        final NewsManager manager = this;
        // Delegates added before this load finishes get onNewsRefreshed once it lands; a failure
        // calls onError instead.
        Observable.fromCallable(manager::getDBNews)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(mNews -> {
                      manager.mNews = mNews;
                      manager._notifyNewsRefreshed();
                  }, e -> manager._notifyNewsError());

    }

    public static NewsManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private DelegatesHolder<NewsManager.Delegate> mDelegates = new DelegatesHolder<>();
    private List<News> mNews = new ArrayList<>();
    private boolean isLoading;
    private Subscription mSubscription;

    /**
     * A null list just clears the table. Otherwise the read, clear and re-insert run inside one
     * transaction. AD and UNKNOWN items are never stored, and an item whose id matches a stored
     * row keeps that row's viewed state instead of the server's value.
     */
    private void actualiseDbData(final List<News> list) {
        if (list == null) {
            DatabaseHelper.getInstance().clearTable(News.class);
        } else {
            try {
                DatabaseHelper instance = DatabaseHelper.getInstance();
                final NewsManager manager = this;
                TransactionManager.callInTransaction(instance.getConnectionSource(), (Callable<Void>) () -> {
                    List<News> dbNews = manager.getDBNews();
                    DatabaseHelper.getInstance().clearTable(News.class);
                    for (News news : list) {
                        if (news.getType() == News.Type.AD || news.getType() == News.Type.UNKNOWN) {
                            continue;
                        }
                        for (News dbNew : dbNews) {
                            if (TextUtils.equals(dbNew.getId(), news.getId())) {
                                news.setAlreadyViewed(dbNew.isAlreadyViewed() ? 1 : 0);
                            }
                        }
                        DatabaseHelper.getInstance().getNewsDao().createOrUpdate(news);
                    }
                    return null;
                });
            } catch (SQLException e) {
                Timber.e(e, "Unable to save related books");
            }
        }

    }

    /**
     * Any database error is swallowed and yields an empty list, so callers cannot tell a failure
     * from an empty table.
     */
    private List<News> getDBNews() {
        try {
            return DatabaseHelper.getInstance().getNewsDao().queryForAll();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns a copy, so callers cannot change the manager's own list.
     */
    public List<News> getNews() {
        return new ArrayList<>(mNews);
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * A call while a download is in flight is ignored; isLoading is cleared only in the
     * subscriber's callbacks or on logout.
     */
    public void downloadNews() {
        if (isLoading) {
            return;
        }
        isLoading = true;

        final NewsManager manager = this;
        // Wraps the callback API in an Observable; each callback emits one value and completes.
        // Both return early once unsubscribed, so a cancelled download delivers nothing. The error
        // callback emits null rather than an error.
        mSubscription = Observable.unsafeCreate(subscriber -> LTCatalitClient.getInstance().downloadAllNewsV2(30, true, catalitNewsList -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            if (catalitNewsList != null) {
                subscriber.onNext(catalitNewsList);
            } else {
                subscriber.onNext(null);
            }
            subscriber.onCompleted();
        }, (errorCode, errorMessage) -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        }))
                                  .flatMap(News::extractNews)
                                  .map(news -> {
                                      manager.actualiseDbData(news);
                                      return manager.getDBNews();
                                  })
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(list -> {

                                      if (list == null) {
                                          manager.mNews = new ArrayList<>();
                                      } else {
                                          manager.mNews = list;
                                      }
                                      manager.isLoading = false;

                                      manager._notifyNewsRefreshed();
                                  }, e -> {
                                      manager.isLoading = false;
                                      Timber.e(e, "Error while processing news");
                                      manager._notifyNewsError();
                                  });
    }

    private void _notifyNewsRefreshed() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onNewsRefreshed);
    }

    private void _notifyNewsError() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onError);
    }

    @Override
    public void userDidLogin() {
    }

    @Override
    public void userDidLogout() {

        // After unsubscribing, neither subscriber callback runs, which is why isLoading is reset
        // here directly.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        DatabaseHelper.getInstance().clearTable(News.class);

        mNews = new ArrayList<>();
        isLoading = false;
        _notifyNewsRefreshed();
    }

    @Override
    public void didFailToLogin(String username, String password, int error_code, String errorMessage) {

    }
}
