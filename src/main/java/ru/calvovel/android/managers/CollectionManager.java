package ru.calvovel.android.managers;

import androidx.annotation.NonNull;

import app.common.di.helpers.AppConfigurationHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.lambda.managers.AbonementCollectionAction;
import app.common.lambda.managers.AbonementCollectionErrorHandler;
import app.common.lambda.managers.AbonementCollectionSingle;
import app.common.lambda.managers.CollectionsErrorHandler;
import app.common.lambda.managers.CollectionsLoadedHandler;
import app.common.lambda.managers.CollectionsSaveErrorAction;
import app.common.lambda.managers.CollectionsSavedAction;
import app.common.lambda.managers.IgnoreErrorAction;
import app.common.lambda.managers.SaveCollectionsOnSubscribe;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.di.ManagersDependencyStorage;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.request.GetMetaSlonoGiftsRequest;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Stores and manages current user's book collections.
 */

public class CollectionManager implements UserAuthCallback {
    public static final long refreshInterval = TimeUnit.HOURS.toMillis(1);
    public static final CollectionManager instance;
    public final DelegatesHolder<Delegate> delegates;

    public long lastRefreshTime;

    public final Map<Long, BookCollection> collectionsById;
    public boolean loading;
    public Subscription subscription;

    public List<BookCollection> collections = new ArrayList<>();
    public final AppConfiguration configuration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE);


    public enum ChangeType {
        INSERT,
        DELETE,
        UPDATE
    }

    static {
        instance = new CollectionManager();
    }

    public CollectionManager() {
        collectionsById = new HashMap<>();
        delegates = new DelegatesHolder<>();

        // The SCHOOL configuration skips loading from the database and registering for auth
        // events, so the manager stays empty and inert.
        if (configuration == AppConfiguration.SCHOOL) {
            return;
        }
        lastRefreshTime = LTPreferences.getInstance().getLong("CollectionManager.LAST_REFRESH_TIME_KEY", 0);
        try {
            collections = DatabaseHelper.getInstance().getBookCollectionsDao().queryForAll();
            for (BookCollection collection : collections) {
                collectionsById.put(collection.getId(), collection);
            }
        } catch (SQLException e) {
            // A database read failure here happens during static initialisation, so it surfaces as
            // an error on first use of the class.
            throw new RuntimeException(e);
        }

        // Registered last so auth callbacks only arrive once the cached collections are in place.
        CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver().addUserAuthCallback(this);
    }

    public static CollectionManager getInstance() {
        return instance;
    }

    public final void updateCollections(final List<BookCollection> newCollections) {
        // The map is rebuilt from scratch so ids from a previous list cannot linger; a duplicate
        // id in newCollections keeps the last entry.
        collectionsById.clear();
        lastRefreshTime = LTTimeUtils.getCurrentTime();

        // Keeps a reference to the caller's list rather than copying it, so later changes to that
        // list show through.
        collections = newCollections;
        for (BookCollection collection : newCollections) {
            collectionsById.put(collection.getId(), collection);
        }
        LTPreferences.getInstance().putLong("CollectionManager.LAST_REFRESH_TIME_KEY", lastRefreshTime);

        // Any earlier save still running is cancelled so an older list cannot be written after a
        // newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.create(new SaveCollectionsOnSubscribe(newCollections))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionsSavedAction(this), new CollectionsSaveErrorAction(this));
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void clear() {
        // Resetting the stored time to 0 makes the next refresh pass the interval check.
        LTPreferences.getInstance().putLong("CollectionManager.LAST_REFRESH_TIME_KEY", 0);

        lastRefreshTime = 0;
        collections.clear();
        collectionsById.clear();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        DatabaseHelper.getInstance().clearTable(BookCollection.class);
        // Dead delegates are pruned before notifying the rest.
        delegates.removeNulled();
        delegates.forAllDo(Delegate::onDataChanged);
    }

    /**
     * Gets belverex collection from cache if present, otherwise requests its meta info from server
     * and caches it for later use.
     *
     * @param onSuccessBlock A block of code that will be executed when we receive successfull response from server
     * @param onErrorBlock   A block of code that will be executed when we receive error response
     */
    public void getBelverexBookCollection(@NonNull final Function1<BookCollection, Unit> onSuccessBlock, @NonNull final Function1<Unit, Unit> onErrorBlock) {
        final long belverexCollectionId = ManagersDependencyStorage.INSTANCE.getDependency().getSubscriptionCollectionId();
        final BookCollection collection = getBookCollection(belverexCollectionId);
        // A cached collection is returned at once, then refreshed in the background; errors from
        // that refresh are ignored.
        if (collection != null) {
            onSuccessBlock.invoke(collection);
            final long belverexId = ManagersDependencyStorage.INSTANCE.getDependency().getSubscriptionCollectionId();
            Single.create(new AbonementCollectionSingle(this, belverexId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AbonementCollectionAction(belverexCollectionId), IgnoreErrorAction.INSTANCE);
        } else {
            LTCatalitClient.getInstance().requestCollectionsMetaInfo(Collections.singletonList(belverexCollectionId),
                    new LTCatalitClient.SuccessHandlerData<List<GetMetaSlonoGiftsRequest.CollectionMetaInfo>>() {
                        @Override
                        public void handleSuccess(@NonNull List<GetMetaSlonoGiftsRequest.CollectionMetaInfo> data) {
                            // An empty server reply is treated as failure rather than creating a
                            // collection.
                            if (data.size() > 0) {
                                BookCollection updatedCollection = new BookCollection(belverexCollectionId, data.get(0).getArtsCount());
                                updatedCollection.setName(data.get(0).getName());
                                collectionsById.put(belverexCollectionId, updatedCollection);
                                // The fetched collection is added to memory only, not to the
                                // database; a repeat call will find it in the map and skip this
                                // request.
                                collections.add(updatedCollection);
                                onSuccessBlock.invoke(updatedCollection);
                            } else
                                onErrorBlock.invoke(Unit.INSTANCE);
                        }
                    }, new AbonementCollectionErrorHandler(onErrorBlock));
        }
    }

    @Nullable
    public BookCollection getBookCollection(long collectionId) {
        return collectionsById.get(collectionId);
    }

    @NonNull
    public List<BookCollection> getBookCollections() {
        return collections;
    }

    public boolean hasCollections() {
        return !collections.isEmpty();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onUserLoggedIn() {
        // Cleared before refresh so a new login always starts a forced load even if a previous one
        // was in flight.
        loading = false;
        refresh(true);
    }

    @Override
    public void onUserLoggedOut() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // clear() also cancels the subscription, wipes the table and notifies delegates with
        // onDataChanged.
        clear();
    }

    @Override
    public void onUserLoginFailed(@NotNull String login, @NotNull String password, int code, @Nullable String message) {
        // A failed login only cancels the pending save; cached collections stay in place.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void refresh(boolean force) {
        // Refreshes only when not already loading and either forced or at least one hour (3600000
        // ms) has passed since the last refresh; FREE_READ and SCHOOL configurations never load
        // collections.
        if (!loading && (LTTimeUtils.getCurrentTime() - lastRefreshTime >= refreshInterval || force) && !isLoading() && configuration != AppConfiguration.FREE_READ && configuration != AppConfiguration.SCHOOL) {
            Timber.d("Collection loading started");
            loading = true;
            LTCatalitClient.getInstance().requestAvailableCollections(new CollectionsLoadedHandler(this), new CollectionsErrorHandler(this));
        }
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public interface Delegate {
        void onDataChanged();

        void onBookCollectionChanged(ChangeType action, BookCollection collection);

        void onLoadError(int errorCode, String errorMessage);
    }
}
