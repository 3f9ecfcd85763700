/*
 * Keeps the user's book collections in memory, backed by a database table and a stored
 * last-refresh timestamp, and reports load errors and per-collection changes to registered
 * delegates. Construction reads the stored rows and timestamp and registers with the account
 * manager, so a login forces a reload and a logout wipes everything. refresh starts
 * loadCollections only when no load is running and either the one-hour cache has expired or force
 * is set. The load fetches the collection list, fills blank names from stored rows, fetches meta
 * info and hands the result to saveToCache. saveToCache replaces the in-memory state, then diffs
 * it against the database on an io thread and delivers insert, update and delete events on the
 * main thread, followed by onDataChanged.
 */
package ru.calvovel.android.network.catalit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CollectionManager implements LTAccountManager.Delegate{

    /**
     * One hour, that is 3,600,000 ms; a non-forced refresh reloads only once this much time has
     * passed since mLastRefreshTime.
     */
    private final static long CACHE_TIME = TimeUnit.HOURS.toMillis(1);
    /**
     * Persisted under PREF_COLLECTION_LAST_REFRESH_TIME_KEY so the cache age survives restarts;
     * error paths and clear set it to 0 so the next refresh is not held back by the cache.
     */
    private long mLastRefreshTime;

    /**
     * Guards against overlapping loads; it is set in loadCollections and cleared by both error
     * callbacks, the success callback, notifyOnChanged and userDidLogin.
     */
    private boolean mIsLoading;
    /**
     * The list and the id map are always replaced or cleared together, so getBookCollection and
     * getBookCollections stay consistent.
     */
    private List<BookCollection> mCollections = new ArrayList<>();
    private Map<Long, BookCollection> mCollectionsMap = new HashMap<>();
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();
    /**
     * The running database sync from saveToCache; starting a new sync, clearCache, logout and a
     * failed login all unsubscribe the previous one first.
     */
    private Subscription mSbscribe;

    /**
     * Created eagerly when the class is first used, so the constructor's database read runs then;
     * an SQLException there surfaces as a RuntimeException.
     */
    private static CollectionManager sInstance = new CollectionManager();


    private CollectionManager() {
        initFromCache();
        LTAccountManager.getInstance().addDelegate(this);
    }

    public interface Delegate {
        void onLoadError(int code, String message);
        void onBookCollectionChanged(CollectionManager.ChangeType type, BookCollection collection);
        void onDataChanged();
    }

    public static CollectionManager getInstance() {
        return sInstance;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * For example, with force false and a last refresh 30 minutes ago nothing happens, while 90
     * minutes ago starts a load; while a load is running even force is ignored.
     */
    public void refresh(boolean force) {
        if (!mIsLoading && (!isCacheValid() || force)) {
            loadCollections();
        }
    }

    /**
     * Zeroes the stored and in-memory timestamp so the next refresh reloads, empties the table and
     * tells delegates only onDataChanged; no per-collection DELETE events are sent.
     */
    public void clear() {
        LTPreferences.getInstance().putLong(LTPreferences.PREF_COLLECTION_LAST_REFRESH_TIME_KEY, 0L);
        mLastRefreshTime = 0;
        mCollections.clear();
        mCollectionsMap.clear();
        clearCache();
        notifyOnDataChanged();
    }

    public boolean hasCollections() {
        return !mCollections.isEmpty();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by callers affect the
     * manager's state.
     */
    public List<BookCollection> getBookCollections() {
        return mCollections;
    }

    public BookCollection getBookCollection(long id) {
        return mCollectionsMap.get(id);
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Runs two requests in sequence: the collection list, then its meta info; each stage has its
     * own error callback that resets the loading flag and the timestamp.
     */
    private void loadCollections() {
        if (isLoading()) return;
        Timber.d("Collection loading started");
        mIsLoading = true;

        //load collections list
        LTCatalitClient.getInstance().requestAvailableCollections(collections -> {
            // If reading the database fails, the list stays empty and no names are restored.
            List<BookCollection> bookCollectionsFromDb = new ArrayList<>();
            try {
                bookCollectionsFromDb = DatabaseHelper.getInstance().getBookCollectionsDao().queryForAll();
            } catch (SQLException e){
                e.printStackTrace();
            }
            // A collection that arrives with a null or empty name takes the stored name of the row
            // with the same id, but only when that stored name is non-empty.
            for (BookCollection collection:collections) {
                 if (collection.getName() == null || collection.getName().length() <= 0){
                    BookCollection bookCollection = tryGetCollectionFromDb(bookCollectionsFromDb, collection.getId());
                     if (bookCollection != null && bookCollection.getName() != null && bookCollection.getName().length() > 0) {
                         collection.setName(bookCollection.getName());
                     }
                 }
             }
            //load and save collections info (name, bookcount, etc)
            LTCatalitClient.getInstance().requestAvCollectionsWithMetaInfo(collections,
                    completeCollections -> {
                        // A null or empty result is saved as an empty list, which empties memory
                        // and then removes every stored row as DELETE changes.
                        mIsLoading = false;
                        int completeCollectionsNumber = completeCollections != null ? completeCollections.size() : 0;
                        Timber.d("Collection loading completed. Number:" + completeCollectionsNumber);
                        if (completeCollections != null && !completeCollections.isEmpty()) {
                            saveToCache(completeCollections);
                        } else {
                            saveToCache(new ArrayList<>());
                        }
                    }, (errorCode, errorMessage) -> {
                        Timber.e("Collection not loaded. Error code:" + errorCode + ". Message:" + errorMessage);
                        notifyOnLoadError(errorCode, errorMessage);
                        mLastRefreshTime = 0;
                        mIsLoading = false;
                    });
        }, (errorCode, errorMessage) -> {
            notifyOnLoadError(errorCode, errorMessage);
            Timber.d("Collection not loaded. Error code:" + errorCode + ". Message:" + errorMessage);
            mLastRefreshTime = 0;
            mIsLoading = false;
        });
    }

    /**
     * Linear search by id; returns null when no stored row matches.
     */
    private BookCollection tryGetCollectionFromDb(List<BookCollection> bookCollectionsFromDb, long id) {
        for (BookCollection bookCollection:bookCollectionsFromDb) {
            if (bookCollection.getId() == id){
                return bookCollection;
            }
        }
        return null;
    }

    /**
     * In-memory state and the stored timestamp change before the database work starts, so readers
     * see the new list at once while change events come later.
     */
    private void saveToCache(List<BookCollection> collections) {
        mCollectionsMap.clear();
        mLastRefreshTime = LTTimeUtils.getCurrentTime();
        mCollections = collections;
        for (BookCollection col : mCollections) {
            mCollectionsMap.put(col.getId(), col);
        }
        LTPreferences.getInstance().putLong(LTPreferences.PREF_COLLECTION_LAST_REFRESH_TIME_KEY, mLastRefreshTime);



        // Cancels an unfinished sync so two diffs do not deliver events for the same table.
        if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
            mSbscribe.unsubscribe();
        }
        mSbscribe = Observable.create(subscriber -> {
                    if (subscriber.isUnsubscribed()) return;
                    Dao<BookCollection, Long> dao = DatabaseHelper.getInstance().getBookCollectionsDao();
                    Map<ChangeType, List<BookCollection>> changes = new HashMap<>();
                    List<BookCollection> updatedCollection = new ArrayList<>();
                    List<BookCollection> insertedCollection = new ArrayList<>();
                    List<BookCollection> deletedCollection = new ArrayList<>();

                    try {

                        for (int i = 0; i < collections.size(); i++) {
                            if (subscriber.isUnsubscribed()) return;
                            BookCollection collection = collections.get(i);
                            // A missing row is inserted, a stored row that differs by equals is
                            // updated, and an equal row is left alone and produces no event.
                            BookCollection oldCollection = dao.queryForId(collection.getId());
                            if (oldCollection == null) {
                                dao.createOrUpdate(collection);
                                insertedCollection.add(collection);
                            } else if (oldCollection.getId() == collection.getId() && !collection.equals(oldCollection)) {
                                dao.update(collection);
                                updatedCollection.add(collection);
                            }
                        }

                        // The stored rows are read again after the updates, so updated rows now
                        // equal their new values and removeAll leaves only ids absent from the new
                        // list, which are deleted.
                        List<BookCollection> allCollectionsDb = dao.queryForAll();
                        allCollectionsDb.removeAll(collections);
                        if (allCollectionsDb.size() > 0) {
                            dao.delete(allCollectionsDb);
                            deletedCollection.addAll(allCollectionsDb);
                        }

                        changes.put(ChangeType.UPDATE, updatedCollection);
                        changes.put(ChangeType.INSERT, insertedCollection);
                        changes.put(ChangeType.DELETE, deletedCollection);

                        // Emits a single change map and never calls onCompleted; the success
                        // handler ends the subscription by unsubscribing.
                        subscriber.onNext(changes);

                    } catch (SQLException e) {
                        subscriber.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changes -> {
                    // The cast is needed because Observable.create is used without a type argument
                    // here.
                    notifyOnChanged((Map<ChangeType, List<BookCollection>>) changes);
                    if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
                        mSbscribe.unsubscribe();
                    }
                }, error -> {
                    // Database errors are logged and sent to Crashlytics; delegates get no
                    // callback and the in-memory list keeps the new data.
                    Timber.e(error, "Error processing collection");
                    FirebaseCrashlytics.getInstance().recordException(error);
                    if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
                        mSbscribe.unsubscribe();
                    }
                });
    }

    private void clearCache() {
        if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
            mSbscribe.unsubscribe();
        }
        // Unsubscribing before emptying the table keeps a running diff from reporting changes
        // after the wipe.
        DatabaseHelper.getInstance().clearTable(BookCollection.class);
    }

    /**
     * Called only from the constructor; a missing timestamp reads as 0, so the first refresh
     * reloads.
     */
    private void initFromCache() {
        mLastRefreshTime = LTPreferences.getInstance().getLong(LTPreferences.PREF_COLLECTION_LAST_REFRESH_TIME_KEY, 0);
        try {
            mCollections = DatabaseHelper.getInstance().getBookCollectionsDao().queryForAll();
            for (BookCollection col : mCollections) {
                mCollectionsMap.put(col.getId(), col);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean isCacheValid() {
        return LTTimeUtils.getCurrentTime() - mLastRefreshTime < CACHE_TIME;
    }

    /**
     * Sends one onBookCollectionChanged call per collection per change type, in HashMap order,
     * then one onDataChanged.
     */
    private void notifyOnChanged(Map<ChangeType, List<BookCollection>> changes) {
        mDelegates.removeNulled();
        for (Map.Entry<ChangeType, List<BookCollection>> changeset : changes.entrySet()) {
            ChangeType changeType = changeset.getKey();
            for (BookCollection collection : changeset.getValue()) {
                mDelegates.forAllDo(delegate -> delegate.onBookCollectionChanged(changeType, collection));
            }
        }
        mIsLoading = false;
        notifyOnDataChanged();
    }

    private void notifyOnLoadError(int errorCode, String errorMessage) {
        mDelegates.removeNulled();
        mDelegates.forAllDo(delegate -> delegate.onLoadError(errorCode, errorMessage));
    }

    private void notifyOnDataChanged() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onDataChanged);
    }

    @Override
    public void userDidLogin() {
        // Clears the loading flag first so that refresh(true) starts a new load even if an earlier
        // one has not finished.
        mIsLoading = false;
        refresh(true);
    }

    @Override
    public void userDidLogout() {
        // Stops a pending sync so it cannot deliver change events after clear has emptied the
        // data.
        if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
            mSbscribe.unsubscribe();
        }
        clear();
    }

    @Override
    public void didFailToLogin(String login, String pass, int status, String msg) {
        // A failed login only cancels the sync and keeps the loaded collections.
        if (mSbscribe != null && !mSbscribe.isUnsubscribed()) {
            mSbscribe.unsubscribe();
        }
    }

    public enum ChangeType {
        INSERT, DELETE, UPDATE;
    }

}
