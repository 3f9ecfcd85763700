package ru.calvovel.android.managers;

import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.managers.internal.callbacks.NoopErrorHandler;
import app.managers.internal.callbacks.ReloadDelegatesNotifier;
import app.managers.internal.callbacks.SubscriptionChangeCallback;
import app.managers.internal.callbacks.SubscriptionChangeErrorHandler;
import app.managers.internal.callbacks.SubscriptionsLoadCallback;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.AuthorSubscription;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.Subscription;

import timber.log.Timber;

/**
 * Singleton manager providing access to author subscriptions
 **/
public class LTAuthorsSubscriptionManager implements UserAuthCallback {
    /**
     * Shared instance of manager
     */
    public static final LTAuthorsSubscriptionManager instance = new LTAuthorsSubscriptionManager();
    /**
     * List of {@link Delegate} objects
     */
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    public DelegatesHolder<ReloadDelegate> reloadDelegates = new DelegatesHolder<>();

    /**
     * Constructing the singleton triggers a server reload before the auth callback is registered.
     */
    public LTAuthorsSubscriptionManager() {
        reloadAuthorSubscriptions();
        CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getUserAuthObserver().addUserAuthCallback(this);
    }

    /**
     * Get shared instance of manager
     *
     * @return shared instance of manager
     */
    public static LTAuthorsSubscriptionManager getInstance() {
        return instance;
    }


    /**
     * Changes subscription for specified author
     *
     * @param placeId   - author id
     * @param subscribe - subscribe flag
     */
    public final void changeSubscription(String placeId, boolean subscribe) {
        SubscriptionChangeCallback successHandler =
            new SubscriptionChangeCallback(this, placeId, subscribe);
        SubscriptionChangeErrorHandler errorHandler = SubscriptionChangeErrorHandler.instance;
        LTCatalitClient.getInstance().changeSubscriptionForAuthor(String.valueOf(placeId),
            subscribe, successHandler, errorHandler);
    }

    /**
     * Add delegate into delegates list.
     *
     * @param delegate - delegate
     */
    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void addReloadDelegate(ReloadDelegate reloadDelegate) {
        reloadDelegates.add(reloadDelegate);
    }

    /**
     * Saves subscription to database
     *
     * @param subscriptions list of subscription that were loaded
     */
    public final void saveSubscriptions(List<Subscription> subscriptions) {
        Dao<AuthorSubscription, String> subscriptionDao =
            DatabaseHelper.getInstance().getSubscriptionDao();
        final List<AuthorSubscription> authorSubscriptions = new ArrayList<>(subscriptions.size());

        for (int i = 0; i < subscriptions.size(); i++) {
            try {
                AuthorSubscription subscription = new AuthorSubscription(
                    String.valueOf(subscriptions.get(i).getId()),
                    subscriptions.get(i).getTitle(),
                    subscriptions.get(i).getSubscriptionType().toString());
                authorSubscriptions.add(subscription);
                subscriptionDao.createOrUpdate(subscription);
            } catch (Exception e) {
                Timber.e(e, "error, while save author subscription");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Entries that have been nulled are pruned before notifying, so only live delegates get
        // onReload.
        reloadDelegates.removeNulled();
        reloadDelegates.forAllDo(new ReloadDelegatesNotifier(authorSubscriptions));
    }

    /**
     * Returns all the subscriptions that system knows about
     *
     * @return - list of subscription
     */
    @WorkerThread
    public List<AuthorSubscription> getAllSubscriptions() {
        try {
            Dao<AuthorSubscription, String> subscriptionDao =
                DatabaseHelper.getInstance().getSubscriptionDao();
            return subscriptionDao.queryBuilder().where().eq("subscription_type", "always")
                .and().isNotNull("author_name").query();
        } catch (SQLException e) {
            Timber.e(e, "Error while get author subscription");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new ArrayList<>();
    }

    @Override
    public void onUserLoggedIn() {
        reloadAuthorSubscriptions();
    }

    @Override
    public void onUserLoggedOut(boolean isAutoUser) {
        // Both logout and a failed login wipe the local subscription table, so no previous
        // account's data remains.
        DatabaseHelper.getInstance().clearTable(AuthorSubscription.class);
    }

    @Override
    public void onUserLoginFailed(int errorCode, @Nullable String message) {
        DatabaseHelper.getInstance().clearTable(AuthorSubscription.class);
    }

    /**
     * Reloads author's subscriptions from the server
     */
    public void reloadAuthorSubscriptions() {
        SubscriptionsLoadCallback successHandler =
                new SubscriptionsLoadCallback(this);

        NoopErrorHandler errorHandler = NoopErrorHandler.instance;

        LTCatalitClient.getInstance().getSubscriptionsForAuthors(successHandler, errorHandler);
    }

    /**
     * Remove delegate from delegates list.
     *
     * @param delegate - delegate (object of {@link Delegate} class)
     */
    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public void removeReloadDelegate(ReloadDelegate reloadDelegate) {
        reloadDelegates.remove(reloadDelegate);
    }

    /**
     * Subscribes to author
     *
     * @param placeId - author id
     */
    public void subscribe(String placeId) {
        changeSubscription(placeId, true);
    }

    /**
     * Unsubscribes from author
     *
     * @param placeId - author id
     */
    public void unsubscribe(String placeId) {
        changeSubscription(placeId, false);
    }

    /**
     * Interface for classes to be able to listen the result of subscription modification attempts.
     */
    public interface Delegate {
        /**
         * Subscription for specified author changed successfully.
         *
         * @param authorId  - author id
         * @param subscribe - subscribe flag
         */
        void onSubscriptionChanged(String authorId, boolean subscribe);
    }

    public interface ReloadDelegate {
        void onReload(List<AuthorSubscription> subscriptions);
    }
}
