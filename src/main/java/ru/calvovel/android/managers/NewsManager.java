/*
 * Keeps the in-memory list of news items and tells registered delegates when it changes.
 * Construction registers the manager for login and logout events and reads stored news from the
 * database on an io thread, handing the result to LoadNewsSuccessHandler or LoadNewsErrorHandler
 * on the main thread. downloadNews runs a stream that goes from NewsSource through extractNews and
 * NewsMapper, and the loading flag guards it. Logging out cancels a pending download, clears the
 * stored news table and the in-memory list, resets loading and notifies delegates.
 */
package ru.calvovel.android.managers;

import androidx.annotation.WorkerThread;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.managers.actions.ExtractNewsCallable;
import app.core.managers.actions.DownloadErrorHandler;
import app.core.managers.actions.DownloadSuccessHandler;
import app.core.managers.actions.LoadNewsErrorHandler;
import app.core.managers.actions.LoadNewsSuccessHandler;
import app.core.managers.actions.NewsMapper;
import app.core.managers.actions.NewsSource;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.News;
import ru.calvovel.android.core.models.PushlistMessage;
import ru.calvovel.android.core.observers.account.UserAuthCallback;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsManager implements UserAuthCallback {
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    /**
     * Set by downloadNews so that repeated calls are dropped while a download is under way;
     * onUserLoggedOut resets it.
     */
    public boolean loading;
    public List<News> news = new ArrayList<>();
    public Subscription downloadSubscription;

    /**
     * The nested holder class is initialized on the first getInstance call, so the manager and its
     * database read start only then, and JVM class initialization builds it once.
     */
    public static class InstanceHolder {
        public static final NewsManager INSTANCE = new NewsManager();
    }

    public static NewsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public NewsManager() {
        CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver().addUserAuthCallback(this);

        // The read is asynchronous, so news can still be empty right after the constructor
        // returns.
        Observable.fromCallable(this::loadNewsFromDatabase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadNewsSuccessHandler(this),
                        new LoadNewsErrorHandler(this)
                );
    }

    public final void notifyNewsRefreshed() {
        delegates.removeNulled();
        delegates.forAllDo(Delegate::onNewsRefreshed);
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    /**
     * Any exception from the query yields an empty list, so a failed read looks the same as having
     * no stored news.
     */
    public final List<News> loadNewsFromDatabase() {
        try {
            return DatabaseHelper.getInstance().getNewsDao().queryForAll();
        } catch (Exception exp) {
            return new ArrayList<>();
        }
    }

    public void downloadNews() {
        if (loading) {
            return;
        }

        loading = true;

        // The subscription is kept so that logout can cancel it. Each emitted list of messages
        // becomes a list of News through ExtractNewsCallable and is then passed through
        // NewsMapper. The work runs on io and results arrive on the main thread.
        downloadSubscription =
                Observable.unsafeCreate(NewsSource.SUBSCRIBE)
                        .flatMap(NewsManager::extractNews)
                        .map(new NewsMapper(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadSuccessHandler(this), new DownloadErrorHandler(this));
    }

    @WorkerThread
    public static Observable<List<News>> extractNews(List<PushlistMessage> messages) {
        // The configuration is read at call time. fromCallable defers the extraction until
        // subscription, which happens inside the io chain.
        AppConfiguration configuration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE);
        return Observable.fromCallable(new ExtractNewsCallable(messages, configuration));
    }

    /**
     * Walks nested Map values recursively and appends each String followed by a space. Other value
     * types are skipped. For example, {a:"x", b:{c:"y"}} yields "x y ", in the map's iteration
     * order.
     */
    public static void appendStringValues(StringBuilder builder, Object object) {
        if (object instanceof Map) {
            for (Object child : ((Map) object).values()) {
                appendStringValues(builder, child);
            }
        } else if (object instanceof String) {
            builder.append((String) object);
            builder.append(" ");
        }
    }

    public List<News> getNews() {
        // Returns a copy, so callers cannot alter the internal list.
        return new ArrayList<>(news);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onUserLoggedIn() {

    }

    @Override
    public void onUserLoggedOut(boolean isAutoUser) {
        Subscription subscription = downloadSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            downloadSubscription.unsubscribe();
        }
        // The table is cleared on the calling thread before the in-memory list is replaced and
        // delegates are notified.
        DatabaseHelper.getInstance().clearTable(News.class);
        news = new ArrayList<>();
        loading = false;
        notifyNewsRefreshed();
    }

    @Override
    public void onUserLoginFailed(int errorType, @Nullable String title) {

    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public interface Delegate {
        void onNewsRefreshed();

        void onError();
    }
}
