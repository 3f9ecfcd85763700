/*
 * Singleton that supplies book selections to registered delegates. It serves them from the local
 * database while the stored fetch time is fresh, and otherwise fetches them through the catalog
 * client. loadSelections does the cache check on an RxJava io thread, and delegates are called on
 * the main thread through the observer or a posted Runnable. A successful fetch is saved to the
 * database and stamps the fetch time in preferences. Any error falls back to whatever the database
 * holds. mInProgress blocks overlapping loads and is cleared when delegates are notified.
 */
package ru.calvovel.android.network.catalit;

import android.os.Handler;
import android.os.Looper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.BookSelection;
import ru.calvovel.android.models.BookSelectionTopArt;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LTSelectionsManager {

    private static final LTSelectionsManager sInstance = new LTSelectionsManager();

    public static LTSelectionsManager getInstance() {
        return sInstance;
    }

    /**
     * Cached selections count as fresh for four hours after the timestamp stored under
     * SELECTIONS_CACHE_TIME.
     */
    private final static long CACHE_TIME = TimeUnit.HOURS.toMillis(4); //4 hours
    private static final String SELECTIONS_CACHE_TIME = "ru.calvovel.android.network.catalit.LTSelectionsManager.SELECTIONS_CACHE_TIME";

    /**
     * Builds the cover URL from the base domain, the selection id and its picture extension. For
     * example, id 12 with extension "jpg" gives base + "/static/category_img/100/12_1366.jpg".
     */
    public static String getSelectionCoverUrl(BookSelection selection){
      return  LTDomainHelper.getInstance().getBaseDomainUrl() + "/static/category_img/100/" + selection.getId() + "_1366." + selection.getPicExt();
    }

    private List<BookSelection> mSelections;
    private boolean mInProgress = false;
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<Delegate>();

    private LTSelectionsManager() {
        super();
    }

    /**
     * Any exception from the database yields an empty list, which callers treat the same as no
     * cache.
     */
    private static List<BookSelection> getCacheSelections() {
        List<BookSelection> selections;

        try {
            selections = DatabaseHelper.getInstance().getSelectionsDao().queryForAll();
        } catch (Exception ignore) {
            selections = new ArrayList<BookSelection>();
        }

        return selections;
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * A call made while a load is running returns at once. Its caller gets the result through its
     * delegate when the pending load notifies.
     */
    public void loadSelections() {
        if (mInProgress) {
            return;
        }

        mInProgress = true;

        final LTSelectionsManager self = this;

        Observable.create(new Observable.OnSubscribe<List<BookSelection>>() {
            @Override
            public void call(final Subscriber<? super List<BookSelection>> subscriber) {
                // Runs on the io thread because of subscribeOn, so the database read stays off the
                // main thread.
                self.mSelections = getCacheSelections();

                final LTPreferences prefs = LTPreferences.getInstance();
                long cacheTime = prefs.getLong(SELECTIONS_CACHE_TIME, 0);

                // Fetches when the cache is empty or the stamp is stale. The default stamp of 0
                // makes the first run always fetch. A stamp at 10:00 checked at 14:00 differs by
                // exactly CACHE_TIME, and since the check uses >=, that also fetches.
                if (self.mSelections == null || self.mSelections.isEmpty() || LTTimeUtils.getCurrentTime() - cacheTime >= CACHE_TIME) {
                    LTCatalitClient.getInstance().loadSelections(3, 4, true, new LTRequest.Callback<List<BookSelection>>() {
                        @Override
                        public void onLoad(List<BookSelection> result) {
                            // On a null result, onError is sent, so delegates fall back to the
                            // cached data or get the empty callback.
                            if (result == null) {
                                self.mInProgress = false;
                                subscriber.onError(new Error("Empty selections result"));
                                return;
                            }
                            // Saves to the database before sorting. The sort happens in place so
                            // delegates receive the list newest first.
                            self.updateSelections(result);
                            self.sortSelectionsByDate(result);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }, new LTRequest.Delegate() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            // Failed requests reach the observer's onError, where mInProgress is
                            // cleared through the notify methods.
                            subscriber.onError(new Error("Error "+errorCode+" errorMessage "+errorMessage));
                        }
                    });
                } else {
                    // The cache path never calls onNext. It notifies through a main-looper post
                    // and then completes, so only the fetch path reaches the observer's onNext.
                    self.sortSelectionsByDate(self.mSelections);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            self._notifySelectionsLoaded(self.mSelections);
                        }
                    });
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<List<BookSelection>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Runs on the main thread because of observeOn, so this fallback read of the
                // database happens there.
                self.mSelections = getCacheSelections();

                if (self.mSelections == null || self.mSelections.isEmpty()) {
                    self._notifySelectionsEmpty();
                } else {
                    self._notifySelectionsLoaded(self.mSelections);
                }
            }

            @Override
            public void onNext(List<BookSelection> bookSelections) {
                // Stores a copy, so later changes to the fetched list do not affect mSelections.
                self.mSelections = new ArrayList<BookSelection>();
                self.mSelections.addAll(bookSelections);
                self._notifySelectionsLoaded(self.mSelections);
            }
        });
    }

    /**
     * Newest first; entries without a date go last.
     */
    private void sortSelectionsByDate(List<BookSelection> selections){
        Collections.sort(selections, new Comparator<BookSelection>() {
            @Override
            public int compare(BookSelection t1, BookSelection t2) {

                // A null date sorts after any date and ties with another null. For example, [null,
                // 2020, 2021] sorts to [2021, 2020, null].
                if(t1.getDate() == null) return t2.getDate() == null ? 0 : 1;
                if(t2.getDate() == null) return -1;

                Date date1 = t1.getDate();
                Date date2 = t2.getDate();

                if(date1.getTime() > date2.getTime()){
                    return -1;
                }

                if(date1.getTime() == date2.getTime()){
                    return 0;
                }

                return 1;
            }
        });
    }
    /**
     * Deletes stored selections missing from the new list (by equals), then saves each new one
     * with its top arts linked back to it, and finally stamps the cache time unless a save failed.
     */
    private void updateSelections(List<BookSelection> newSelections) {
        // Deletes use equals via contains, so BookSelection.equals decides which stored rows are
        // kept.
        List<BookSelection> oldSelection = getCacheSelections();
        boolean failed = false;

        for (BookSelection selection : oldSelection) {
            if (oldSelection.contains(selection) && !newSelections.contains(selection)) {
                try {
                    DatabaseHelper.getInstance().getSelectionsDao().delete(selection);
                } catch (SQLException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        }

        for(final BookSelection selection: newSelections){

            // Each top art is linked to its selection before it is saved, so the stored row refers
            // back to the selection.
            for(final BookSelectionTopArt art: selection.getTopArts()){
                art.setSelection(selection);
                try {
                    DatabaseHelper.getInstance().getBookSelectionTopArtDao().createOrUpdate(art);
                } catch (SQLException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }

            try {
                DatabaseHelper.getInstance().getSelectionsDao().createOrUpdate(selection);
            } catch (SQLException e) {
                e.printStackTrace();
                failed = true;
            }
        }

        // Any failed delete or save leaves the old stamp in place. A later load therefore fetches
        // again once the old stamp goes stale.
        if (!failed) {
            final LTPreferences prefs = LTPreferences.getInstance();
            prefs.putLong(SELECTIONS_CACHE_TIME, LTTimeUtils.getCurrentTime());
        }
    }

    /**
     * The stored timestamp is not reset, but the emptied table alone makes the next loadSelections
     * fetch.
     */
    public void clearCache() {
        mSelections = null;
        DatabaseHelper.getInstance().clearTable(BookSelection.class);
    }

    /**
     * Clears mInProgress before calling delegates, so a delegate can start a new load from inside
     * its callback.
     */
    private void _notifySelectionsLoaded(List<BookSelection> selections) {
        mInProgress = false;

        mDelegates.removeNulled();

        final List<BookSelection> _selections = selections;
        mDelegates.forAllDo(new DelegatesHolder.ForAllDelegatesDoer<Delegate>() {
            @Override
            public void performOn(Delegate delegate) {
                delegate.onLoaded(_selections);
            }
        });
    }

    /**
     * Called only from the observer's onError when the database has nothing to fall back on.
     */
    private void _notifySelectionsEmpty() {
        mInProgress = false;

        mDelegates.removeNulled();

        mDelegates.forAllDo(new DelegatesHolder.ForAllDelegatesDoer<Delegate>() {
            @Override
            public void performOn(Delegate delegate) {
                delegate.onEmpty();
            }
        });
    }

    /**
     * Both callbacks run on the main thread, either through the observer or through the posted
     * Runnable.
     */
    public static interface Delegate {
        void onLoaded(List<BookSelection> selections);
        void onEmpty();
    }
}
