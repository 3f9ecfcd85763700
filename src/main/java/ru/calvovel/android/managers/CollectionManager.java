/*
 * Holds the user's book collections in a list and an id map, mirrors them into a database table,
 * and tells registered delegates about changes. The single instance loads stored rows when the
 * class loads, unless the configuration is SCHOOL, and subscribes to login events: a login forces
 * a refresh and a logout clears everything. refresh asks the catalog client for the available
 * collections, fills in their names and hands the list to updateCollections. updateCollections
 * swaps the in-memory state, writes the difference to the table on an I/O thread, then reports
 * each change on the main thread. The loading flag and lastRefreshTime keep refreshes from
 * overlapping or repeating within an hour.
 */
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

import com.j256.ormlite.dao.Dao;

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
    /**
     * One hour, 3,600,000 ms: with lastRefreshTime at 1,000,000, a non-forced refresh runs only
     * once the current time reaches 4,600,000.
     */
    public static final long refreshInterval = TimeUnit.HOURS.toMillis(1);
    public static final CollectionManager instance;
    /**
     * Receivers of change and error notifications; removeNulled is called on it before each
     * broadcast.
     */
    public final DelegatesHolder<Delegate> delegates;

    /**
     * Time of the last list replacement, persisted under the preference key so the one-hour
     * interval survives a restart; 0 lets the next refresh run.
     */
    public long lastRefreshTime;

    /**
     * Index by id kept in step with collections: each place that loads, replaces, extends or
     * clears the list also updates this map.
     */
    public final Map<Long, BookCollection> collectionsById;
    /**
     * True from the start of refresh until its result reaches updateCollections or an error
     * arrives; refresh does nothing while it is set.
     */
    public boolean loading;
    /**
     * The current database diff started by updateCollections; it is cancelled before a new diff
     * starts, on clear, and on login events.
     */
    public Subscription subscription;

    /**
     * Replaced as a whole by updateCollections with the caller's list and by
     * getBelverexBookCollection with a copy, so a list obtained earlier from getBookCollections
     * may not show later changes.
     */
    public List<BookCollection> collections = new ArrayList<>();
    /**
     * Read once when the instance is built: SCHOOL skips loading and login callbacks, and both
     * FREE_READ and SCHOOL block refresh.
     */
    public final AppConfiguration configuration = AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE);


    public enum ChangeType {
        INSERT,
        DELETE,
        UPDATE
    }

    static {
        // Built in the static initializer, so the table query and the callback registration run on
        // first use of the class, and an SQLException there fails class initialization.
        instance = new CollectionManager();
    }

    public CollectionManager() {
        collectionsById = new HashMap<>();
        delegates = new DelegatesHolder<>();

        // In SCHOOL configuration the manager stays empty and never registers for login events.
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
            throw new RuntimeException(e);
        }

        // From here on, login events call onUserLoggedIn, onUserLoggedOut and onUserLoginFailed on
        // this instance.
        CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver().addUserAuthCallback(this);
    }

    public static CollectionManager getInstance() {
        return instance;
    }

    /**
     * The in-memory swap happens at once on the calling thread, while the table write happens
     * later on an I/O thread.
     */
    public final void updateCollections(final List<BookCollection> newCollections) {
        collectionsById.clear();
        lastRefreshTime = LTTimeUtils.getCurrentTime();

        // The caller's list is kept by reference, so later edits to it, or a later clear, act on
        // that same list.
        collections = newCollections;
        for (BookCollection collection : newCollections) {
            collectionsById.put(collection.getId(), collection);
        }
        LTPreferences.getInstance().putLong("CollectionManager.LAST_REFRESH_TIME_KEY", lastRefreshTime);

        // Stopping the earlier diff makes it return at its next unsubscribed check, possibly after
        // some rows were written; the new diff then compares against whatever the table holds.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.<Map<ChangeType, List<BookCollection>>>create(subscriber -> {
                    // Writes the diff between the new list and the table; each changed row is
                    // reported under its change type.
                    if (subscriber.isUnsubscribed()) return;
                    Dao<BookCollection, Long> dao = DatabaseHelper.getInstance().getBookCollectionsDao();
                    Map<ChangeType, List<BookCollection>> changes = new HashMap<>();
                    List<BookCollection> updated = new ArrayList<>();
                    List<BookCollection> inserted = new ArrayList<>();
                    List<BookCollection> deleted = new ArrayList<>();
                    try {
                        for (BookCollection collection : newCollections) {
                            if (subscriber.isUnsubscribed()) return;
                            // Rows are matched by id; equals then decides whether a stored row
                            // differs from the new one.
                            BookCollection oldCollection = dao.queryForId(collection.getId());
                            if (oldCollection == null) {
                                dao.createOrUpdate(collection);
                                inserted.add(collection);
                            } else if (!collection.equals(oldCollection)) {
                                dao.update(collection);
                                updated.add(collection);
                            }
                        }
                        // removeAll uses equals, so after the writes above only rows absent from
                        // the new list remain: with table {A, B, C} and new list {A, B'}, B
                        // becomes B', C is deleted, and the map holds UPDATE [B'], INSERT [],
                        // DELETE [C].
                        List<BookCollection> stale = dao.queryForAll();
                        stale.removeAll(newCollections);
                        if (!stale.isEmpty()) {
                            dao.delete(stale);
                            deleted.addAll(stale);
                        }
                        // All three types are always present, possibly with empty lists, so the
                        // observer can iterate them without null checks.
                        changes.put(ChangeType.UPDATE, updated);
                        changes.put(ChangeType.INSERT, inserted);
                        changes.put(ChangeType.DELETE, deleted);
                        subscriber.onNext(changes);
                    } catch (SQLException e) {
                        subscriber.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changes -> {
                    // One callback per changed collection, then one onDataChanged.
                    delegates.removeNulled();
                    // Callbacks are grouped by type, but HashMap iteration decides which group
                    // comes first.
                    for (Map.Entry<ChangeType, List<BookCollection>> changeset : changes.entrySet()) {
                        ChangeType changeType = changeset.getKey();
                        for (BookCollection collection : changeset.getValue()) {
                            delegates.forAllDo((DelegatesHolder.Action<Delegate>) delegate -> delegate.onBookCollectionChanged(changeType, collection));
                        }
                    }
                    loading = false;
                    delegates.forAllDo(Delegate::onDataChanged);
                    unsubscribeSave();
                }, error -> {
                    Timber.e(error, "Error processing collection");
                    unsubscribeSave();
                });
    }

    /**
     * Both outcomes of the diff call this to end the subscription once its single result or error
     * is handled.
     */
    private void unsubscribeSave() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void onLoadError(int errorCode, String errorMessage) {
        // Both load steps end here: delegates hear the error and the next refresh reloads.
        Timber.d("Collection not loaded. Error code:" + errorCode + ". Message:" + errorMessage);
        delegates.removeNulled();
        delegates.forAllDo((DelegatesHolder.Action<Delegate>) delegate -> delegate.onLoadError(errorCode, errorMessage));
        lastRefreshTime = 0;
        loading = false;
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    /**
     * Empties the persisted time, both in-memory structures and the table, then tells delegates to
     * redraw; the list is cleared in place, which also empties a list passed earlier to
     * updateCollections.
     */
    public void clear() {
        LTPreferences.getInstance().putLong("CollectionManager.LAST_REFRESH_TIME_KEY", 0);

        lastRefreshTime = 0;
        collections.clear();
        collectionsById.clear();
        // Cancelled so that a running diff stops at its next check instead of writing more rows.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        DatabaseHelper.getInstance().clearTable(BookCollection.class);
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
        // The id comes from the managers dependency, not from the stored list.
        final long belverexCollectionId = ManagersDependencyStorage.INSTANCE.getDependency().getSubscriptionCollectionId();
        final BookCollection collection = getBookCollection(belverexCollectionId);
        // On the cached path the caller gets the cached object at once and is not told about the
        // refreshed one.
        if (collection != null) {
            onSuccessBlock.invoke(collection);
            final long belverexId = ManagersDependencyStorage.INSTANCE.getDependency().getSubscriptionCollectionId();
            // Errors of this background refresh are ignored, leaving the cached entry as it was.
            Single.<List<GetMetaSlonoGiftsRequest.CollectionMetaInfo>>create(subscriber ->
                            LTCatalitClient.getInstance().requestCollectionsMetaInfo(Collections.singletonList(belverexId),
                                    subscriber::onSuccess,
                                    (errorCode, errorMessage) -> subscriber.onError(new Exception(errorMessage))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // The cached entry takes the server's current name and count.
                        if (!data.isEmpty()) {
                            BookCollection updatedCollection = new BookCollection(belverexCollectionId, data.get(0).getArtsCount(), data.get(0).getName());
                            // put returns the previous entry, and its position in the list
                            // receives the new object; if equals finds no match, the list keeps
                            // its old contents while the map holds the new one.
                            BookCollection cached = collectionsById.put(belverexCollectionId, updatedCollection);
                            int index = collections.indexOf(cached);
                            if (index >= 0) {
                                collections.set(index, updatedCollection);
                            }
                        }
                    }, error -> {
                    });
        } else {
            // On the uncached path the caller is answered only after the server replies; an empty
            // reply or a request error both call onErrorBlock.
            LTCatalitClient.getInstance().requestCollectionsMetaInfo(Collections.singletonList(belverexCollectionId),
                    new LTCatalitClient.SuccessHandlerData<List<GetMetaSlonoGiftsRequest.CollectionMetaInfo>>() {
                        @Override
                        public void handleSuccess(@NonNull List<GetMetaSlonoGiftsRequest.CollectionMetaInfo> data) {
                            if (data.size() > 0) {
                                BookCollection updatedCollection = new BookCollection(belverexCollectionId, data.get(0).getArtsCount());
                                updatedCollection.setName(data.get(0).getName());
                                collectionsById.put(belverexCollectionId, updatedCollection);
                                // A new list is built instead of adding to the current one, so a
                                // list handed out earlier stays unchanged.
                                List<BookCollection> extended = new ArrayList<>(collections);
                                extended.add(updatedCollection);
                                collections = extended;
                                onSuccessBlock.invoke(updatedCollection);
                            } else
                                onErrorBlock.invoke(Unit.INSTANCE);
                        }
                    }, (errorCode, errorMessage) -> onErrorBlock.invoke(Unit.INSTANCE));
        }
    }

    @Nullable
    public BookCollection getBookCollection(long collectionId) {
        // Returns null for an id that was neither stored, loaded nor added by
        // getBelverexBookCollection.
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
        // Clearing the flag lets the forced refresh start even while an older request is pending;
        // that older request still calls updateCollections or onLoadError when it completes.
        loading = false;
        refresh(true);
    }

    @Override
    public void onUserLoggedOut(boolean isAutoUser) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // After any logout, automatic or not, no collections are left in memory, in preferences or
        // in the table.
        clear();
    }

    @Override
    public void onUserLoginFailed(int code, @Nullable String message) {
        // Only the pending table write is stopped; the collections in memory stay.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void refresh(boolean force) {
        // force bypasses only the age check; a load in progress, FREE_READ and SCHOOL still block
        // the refresh.
        if (!loading && (LTTimeUtils.getCurrentTime() - lastRefreshTime >= refreshInterval || force) && !isLoading() && configuration != AppConfiguration.FREE_READ && configuration != AppConfiguration.SCHOOL) {
            Timber.d("Collection loading started");
            loading = true;
            LTCatalitClient.getInstance().requestAvailableCollections(loadedCollections -> {
                // If the read fails this list stays empty, so missing names simply stay missing.
                List<BookCollection> bookCollectionsFromDb = new ArrayList<>();
                try {
                    bookCollectionsFromDb = DatabaseHelper.getInstance().getBookCollectionsDao().queryForAll();
                } catch (SQLException e) {
                    Timber.e(e);
                }
                // A collection without a name keeps the name of the stored row with the same id.
                List<Long> ids = new ArrayList<>();
                for (BookCollection collection : loadedCollections) {
                    ids.add(collection.getId());
                    if (collection.getName() == null || collection.getName().isEmpty()) {
                        for (BookCollection stored : bookCollectionsFromDb) {
                            if (stored.getId() == collection.getId() && stored.getName() != null && !stored.getName().isEmpty()) {
                                collection.setName(stored.getName());
                                break;
                            }
                        }
                    }
                }
                // ids is empty only when the server returned no collections; the empty list then
                // goes to updateCollections, whose diff deletes every stored row.
                if (ids.isEmpty()) {
                    loading = false;
                    updateCollections(loadedCollections);
                    return;
                }
                // Then the names (category_name) come from the collections' meta info.
                LTCatalitClient.getInstance().requestCollectionsMetaInfo(ids, metaInfos -> {
                    // Meta names overwrite any name set above, including one copied from the
                    // table; a null reply keeps the names as they are.
                    if (metaInfos != null) {
                        for (GetMetaSlonoGiftsRequest.CollectionMetaInfo metaInfo : metaInfos) {
                            for (BookCollection collection : loadedCollections) {
                                if (collection.getId() == metaInfo.getId()) {
                                    collection.setName(metaInfo.getName());
                                    break;
                                }
                            }
                        }
                    }
                    loading = false;
                    Timber.d("Collection loading completed. Number:" + loadedCollections.size());
                    updateCollections(loadedCollections);
                }, this::onLoadError);
            }, this::onLoadError);
        }
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Diff results reach these callbacks on the main thread, while clear and onLoadError call them
     * on their own calling thread.
     */
    public interface Delegate {
        void onDataChanged();

        /**
         * Called once per changed collection, before the single onDataChanged for the same batch.
         */
        void onBookCollectionChanged(ChangeType action, BookCollection collection);

        void onLoadError(int errorCode, String errorMessage);
    }
}
