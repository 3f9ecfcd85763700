/*
 * Keeps a local copy of the user's author subscriptions in the database and reports subscription
 * changes to registered delegates. The single instance is created when the class loads. Its
 * constructor fetches subscriptions from the server and registers with LTAccountManager, so a
 * login reloads them and a logout or failed login clears the table. subscribe and unsubscribe send
 * the change to the server, store the returned list and then notify delegates.
 */
package ru.calvovel.android.network.catalit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;

import java.util.List;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.AuthorSubscription;
import ru.calvovel.android.models.Subscription;
import ru.calvovel.android.utils.DelegatesHolder;

import timber.log.Timber;

public class LTAuthorsSubscriptionManager implements LTAccountManager.Delegate {
    private static final LTAuthorsSubscriptionManager sInstance = new LTAuthorsSubscriptionManager();

    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    public LTAuthorsSubscriptionManager() {
        loadAuthorSubscriptions();
        LTAccountManager.getInstance().addDelegate(this);
    }

    private void loadAuthorSubscriptions() {
        LTCatalitClient.SuccessHandlerData<List<Subscription>> successHandler = this::saveSubscriptions;
        // Errors are ignored, so a failed load leaves the stored subscriptions unchanged.
        LTCatalitClient.ErrorHandler errorHandler = (i, s) -> {
        };
        LTCatalitClient.getInstance().getSubscriptionsForAuthors(successHandler, errorHandler);
    }

    private void clear() {
        DatabaseHelper.getInstance().clearTable(AuthorSubscription.class);
    }

    public void subscribe(String id) {
        changeSubscription(id, true);
    }

    public void unsubscribe(String id) {
        changeSubscription(id, false);
    }

    private void changeSubscription(String id, boolean toSubscribed) {
        // On failure nothing is saved and delegates are not notified.
        LTCatalitClient.getInstance().changeSubscriptionForAuthor(String.valueOf(id), toSubscribed,
                (subscriptions) -> {
                    saveSubscriptions((List<Subscription>) subscriptions);
                    notifySubscriptionChanged(id, toSubscribed);
                },
                (i, s) -> {
                }
        );
    }

    private void saveSubscriptions(List<Subscription> subscriptions) {
        final Dao<AuthorSubscription, String> dao = DatabaseHelper.getInstance().getSubscriptionDao();
        // Only upserts, so rows already stored but absent from the list stay in the table. Each
        // row is saved on its own, so a failure is logged and reported to Crashlytics while the
        // remaining rows are still written.
        for (int i = 0; i < subscriptions.size(); i++) {
            try {
                dao.createOrUpdate(new AuthorSubscription(String.valueOf(subscriptions.get(i).getId()),
                        subscriptions.get(i).getTitle(), subscriptions.get(i).getSubscriptionType().toString()));
            } catch (Exception e) {
                Timber.e(e, "error, while save author subscription");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static LTAuthorsSubscriptionManager getInstance() {
        return sInstance;
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    private void notifySubscriptionChanged(String id, boolean subscribed) {
        // Nulled delegates are pruned before each remaining delegate is told the new state.
        mDelegates.removeNulled();
        mDelegates.forAllDo((Delegate item) -> {
            item.onSubscriptionChanged(id, subscribed);
        });
    }

    @Override
    public void userDidLogin() {
        loadAuthorSubscriptions();
    }

    @Override
    public void userDidLogout() {
        clear();
    }

    @Override
    public void didFailToLogin(String s, String s1, int i, String s2) {
        clear();
    }

    public interface Delegate {
        void onSubscriptionChanged(String id, boolean subscribed);
    }
}
