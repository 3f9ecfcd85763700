package callbacks.app.android.managers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.core.models.BookSelectionTopArt;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.LTSelectionsManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs on the io scheduler: serves the stored selections, or fetches them from the server when the
 * store is empty or older than LTSelectionsManager.cacheDuration, saving them first. Either way
 * they are emitted newest first.
 */
public final class SelectionsLoader2 implements Observable.OnSubscribe<List<BookSelection>> {
    private static final String SELECTIONS_CACHE_TIME = "ru.calvovel.android.network.catalit.LTSelectionsManager.SELECTIONS_CACHE_TIME";

    private final LTSelectionsManager manager;

    public SelectionsLoader2(LTSelectionsManager manager) {
        this.manager = manager;
    }

    /**
     * Any database failure gives an empty list, the same as an empty cache.
     */
    public static List<BookSelection> getCacheSelections() {
        try {
            return DatabaseHelper.getInstance().getDao(BookSelection.class).queryForAll();
        } catch (Exception ignore) {
            return new ArrayList<>();
        }
    }

    @Override
    public void call(Subscriber<? super List<BookSelection>> subscriber) {
        manager.selections = getCacheSelections();
        long cacheTime = LTPreferences.getInstance().getLong(SELECTIONS_CACHE_TIME, 0);
        if (manager.selections.isEmpty() || LTTimeUtils.getCurrentTime() - cacheTime >= LTSelectionsManager.cacheDuration) {
            LTCatalitClient.getInstance().loadSelections(3, 4, true, result -> {
                updateSelections(result);
                sortSelectionsByDate(result);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }, (errorCode, errorMessage) -> subscriber.onError(new Error("Error " + errorCode + " errorMessage " + errorMessage)));
        } else {
            sortSelectionsByDate(manager.selections);
            subscriber.onNext(manager.selections);
            subscriber.onCompleted();
        }
    }

    /**
     * Newest first; entries without a date go last.
     */
    private static void sortSelectionsByDate(List<BookSelection> selections) {
        Collections.sort(selections, (t1, t2) -> {
            if (t1.getDate() == null) return t2.getDate() == null ? 0 : 1;
            if (t2.getDate() == null) return -1;
            return Long.compare(t2.getDate().getTime(), t1.getDate().getTime());
        });
    }

    /**
     * Deletes stored selections missing from the new list, saves the new ones with their top arts
     * linked back to them, then stamps the cache time.
     */
    private static void updateSelections(List<BookSelection> newSelections) {
        DatabaseHelper helper = DatabaseHelper.getInstance();
        try {
            for (BookSelection selection : getCacheSelections()) {
                if (!newSelections.contains(selection)) {
                    helper.getDao(BookSelection.class).delete(selection);
                }
            }
            for (BookSelection selection : newSelections) {
                for (BookSelectionTopArt art : selection.getTopArts()) {
                    art.setSelection(selection);
                    helper.getDao(BookSelectionTopArt.class).createOrUpdate(art);
                }
                helper.getDao(BookSelection.class).createOrUpdate(selection);
            }
            LTPreferences.getInstance().putLong(SELECTIONS_CACHE_TIME, LTTimeUtils.getCurrentTime());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
