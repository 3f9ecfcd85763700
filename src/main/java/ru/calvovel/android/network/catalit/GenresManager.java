/*
 * Keeps the app's genre list in memory and in the local database, and refreshes it from the
 * catalog service at most once an hour per content type. A static initializer loads the stored
 * genres into the flat shared list sGenres and derives sRootGenres, the untagged genres without a
 * parent. Both lists are static and are shared by every aType. requestGenres queues each caller's
 * handlers per aType and answers from the cache while the saved timestamp is fresh. Otherwise it
 * fetches the tree, flattens it with prepareForSave, writes it through _saveGenres on an IO
 * thread, and reloads the lists on the main thread before notifying.
 */
package ru.calvovel.android.network.catalit;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.CountGenreBook;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GenresManager {
    /**
     * Equals 3,600,000 ms; requestGenres serves the cache when the saved timestamp is younger than
     * this.
     */
    private static final long UPDATE_INTERVAL = 1 * 60 * 60 * 1000;    // 1 hour

    public static boolean afterMigrate = false;

    private static final List<Genre> sGenres = new ArrayList<>();
    private static final List<Genre> sRootGenres = new ArrayList<>();

    private boolean mInProgress = false;
    /**
     * Per-aType flag that is set while a fetch is pending; later requestGenres calls for that
     * aType only queue their handlers and wait for the same result.
     */
    private SparseBooleanArray inProgress = new SparseBooleanArray();

    /**
     * Handlers queued per aType; notifySuccess and notifyFailed run them once and then replace the
     * lists with null, so the next request starts with fresh lists.
     */
    private SparseArray<List<LTCatalitClient.SuccessHandlerData>> mSuccessHandlers = new SparseArray<>();
    private SparseArray<List<LTCatalitClient.ErrorHandler>> mErrorHandlers = new SparseArray<>();

    static {
        // Runs after the list fields above are initialized, because static initializers execute in
        // textual order; placing this block above them would make _readGenres hit null lists.
        _readGenres();
    }

    public boolean hasRootGenres() {
        return !sRootGenres.isEmpty();
    }

    public List<Genre> getRootGenres() {
        // Returns the live shared list, not a copy; it is cleared and refilled in place on each
        // refresh.
        return sRootGenres;
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, when the JVM initializes this holder class.
         */
        public static final GenresManager sInstance = new GenresManager();
    }

    public static GenresManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public static void discardGenresCache() {
        // Removing both timestamps makes the next requestGenres for any aType skip the cache and
        // fetch from the server.
        LTPreferences.getInstance().remove("LTPurchaseManager.genres_date.key");
        LTPreferences.getInstance().remove("LTPurchaseManager.genres_date.key.atype_audio");
        sGenres.clear();
        sRootGenres.clear();
    }

    private static void _saveGenres(List<Genre> genres, final int aType) throws SQLException {
        final Dao<Genre, Long> dao = DatabaseHelper.getInstance().getBookGenresDao();
        try {
            // Count rows for this aType are dropped first so only counts from the new list remain;
            // a failure here is ignored and saving continues.
            DatabaseHelper.getInstance().getCountGenreBookDao().deleteBuilder().where().eq("atype", aType).delete();
        } catch (Exception e) {
        }

        // All genre and count upserts share one transaction; an SQLException propagates to the
        // caller, and the timestamp below is then not written.
        TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(),
                () -> {
                    final List<Genre> result = new ArrayList<>();
                    for (Genre genre : genres) {
                        dao.createOrUpdate(genre);
                        DatabaseHelper.getInstance().getCountGenreBookDao().createOrUpdate(
                                new CountGenreBook(genre, aType, genre.getCurrentBookCount()));
                    }
                    return null;
                }
        );

        // The same key that requestGenres reads: the legacy key for aType -1, the audio key for
        // every other aType.
        LTPreferences.getInstance().putLong(aType != -1 ?
                "LTPurchaseManager.genres_date.key.atype_audio" : "LTPurchaseManager.genres_date.key", LTTimeUtils.getCurrentTime());
    }

    /**
     * reads previously saved genres
     */
    public static void _readGenres() {
        final Dao<Genre, Long> dao = DatabaseHelper.getInstance().getBookGenresDao();
        try {
            // Appends to sGenres without clearing it; it first runs from the static initializer,
            // while the list is still empty.
            sGenres.addAll(dao.queryForAll());
            initRootGenres(-1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * reads genres stored as JSON under the deprecated preferences key
     */
    public static List<Genre> _readBaseGenresDeprecated() {
        List<Genre> genres = new ArrayList<>();

        // Without the legacy key there is nothing to read, so an empty list is returned and no
        // cache is touched.
        if (!LTPreferences.getInstance().getmPrefs().contains("LTPurchaseManager.genres_key")) {
            return genres;
        }

        final String genresJSON = LTPreferences.getInstance().getString("LTPurchaseManager.genres_key", null);
        if (genresJSON != null) {
            final Type genresType = new TypeToken<ArrayList<Genre>>() {
            }.getType();
            genres.addAll(new Gson().fromJson(genresJSON, genresType));

        }
        // Also clears both timestamps and the in-memory lists, so the next requestGenres fetches
        // from the server.
        discardGenresCache();

        //fill genre ids
        for (Genre genre : genres) {
            // Each id is replaced with the one getIdByTitle maps to its title, or with null for an
            // unlisted title.
            genre.setId(getIdByTitle(genre.getTitle()));
        }

        return genres;
    }

    private static Long getIdByTitle(String title){
        Long id;

        // A fixed table from known genre titles to ids; matching is exact and case-sensitive, and
        // any other title falls to the default.
        switch (title) {

            case "Боевики":
                id = 5014L;
                break;

            case "Бизнес-Книги":
                id = 5003L;
                break;

            case "Детективы":
                id = 5022L;
                break;

            case "Детские книги":
                id = 5007L;
                break;

            case "Зарубежная литература":
                id = 5016L;
                break;

            case "Классика":
                id = 5028L;
                break;

            case "Компьютеры":
                id = 5024L;
                break;

            case "Любовные романы":
                id = 5005L;
                break;

            case "Повести, рассказы":
                id = 5000L;
                break;

            case "Искусство":
                id = 5020L;
                break;

            case "Поэзия, Драматургия":
                id = 5023L;
                break;

            case "Приключения":
                id = 5006L;
                break;

            case "Публицистика":
                id = 5010L;
                break;

            case "Религия":
                id = 5012L;
                break;

            case "Современная проза":
                id = 5015L;
                break;

            case "Справочники":
                id = 5009L;
                break;

            case "Фантастика":
                id = 5004L;
                break;

            case "Фэнтези":
                id = 5018L;
                break;

            case "Юмор":
                id = 5013L;
                break;

            case "Наука, Образование":
                id = 5030L;
                break;

            case "Дом, Семья":
                id = 5025L;
                break;

            case "Книги по психологии":
                id = 5021L;
                break;

            case "Периодические издания":
                id = 5027L;
                break;

            default:
                id = null;

        }
        return id;
    }

    private static List<Genre> getRootGenres(int aType) {
        // Builds the roots lazily from sGenres the first time they are asked for while empty.
        if (sRootGenres.isEmpty()) {
            initRootGenres(aType);
        }

        return sRootGenres;
    }

    /**
     * Keeps genres that are neither tags nor children; aType is not consulted, since sGenres holds
     * one list for all types.
     */
    private static void initRootGenres(int aType) {
        sRootGenres.clear();
        if (!sGenres.isEmpty()) {
            for (Genre genre : sGenres) {
                if (!genre.isTag()) {
                    if (!genre.hasParent()) {
                        sRootGenres.add(genre);
                    }
                }
            }
        }
    }

    /**
     * Flattens the genre tree depth first so each nested genre becomes its own row, with children
     * placed before their parent. Example: a root R with children C1 and C2 yields [C1, C2, R]; C1
     * and C2 get R's id as parentId, and R's parentId is left untouched because parentId is null
     * at the top level.
     */
    private static List<Genre> prepareForSave(List<Genre> genres, Long parentId, final int aType) {
        List<Genre> result = new ArrayList<>();
        for (Genre genre : genres) {
            if (genre.hasChildren()) {
                // A parent with id 0 gets its id from the title table before recursion, so its
                // children receive that id rather than 0 as their parentId.
                if (genre.getId() == 0) {
                    genre.setId(GenresManager.getIdByTitle(genre.getTitle()));
                }
                result.addAll(prepareForSave(genre.getChildren(), genre.getId(), aType));
            }
            if (parentId != null) {
                genre.setParentId(parentId);
            }
            result.add(genre);
        }

        return result;
    }

    public static Genre getRootGenreFromTitle(String title) {
        if (title == null) {
            return null;
        }
        for (Genre genre : getRootGenres(-1)) {
            // Case-insensitive match against root genres only; nested genres are never returned.
            if (genre.getTitle().equalsIgnoreCase(title)) {
                return genre;
            }
        }
        return null;
    }

    public static Genre getRootGenreForGenre(Genre genre) {
        if (genre == null) {
            return null;
        }
        // Walks parent links through sGenres recursively until it reaches a genre without a
        // parent; a parent missing from sGenres ends the walk with null.
        if (!genre.hasParent()) {
            return genre;
        } else {
            for (Genre g : sGenres) {
                if (g.getId() == genre.getParentId()) {
                    return getRootGenreForGenre(g);
                }
            }
            return null;
        }
    }

    public static Genre getRootGenreForGenre(String genreTitle) {
        if (genreTitle == null) {
            return null;
        }
        for (Genre g : sGenres) {
            String genresTitle = g.getTitle();
            if (genresTitle == null) {
                return null;
            }
            if (genresTitle.equalsIgnoreCase(genreTitle)) {
                return getRootGenreForGenre(g);
            }
        }
        return null;
    }

    /**
     * asynchronously requests genres
     *
     * @param success handler will receive only root genres, iterate through children recursively to get all
     * @param error   if something went wrong
     */
    public void requestGenres(@NonNull final LTCatalitClient.SuccessHandlerData<List<Genre>> success, @Nullable final LTCatalitClient.ErrorHandler error) {
        // Uses the app's own content type, as given by LitresApp.getATypeForApp.
        requestGenres(LitresApp.getATypeForApp(), success, error);
    }

    public void requestGenres(final int aType, @NonNull final LTCatalitClient.SuccessHandlerData<List<Genre>> success, @Nullable final LTCatalitClient.ErrorHandler error) {
        // Handlers are queued before the in-progress check, so a caller arriving during a fetch
        // gets the same result; a null error handler is queued too and is skipped when failures
        // are reported.
        if (mSuccessHandlers.get(aType, null) == null) {
            mSuccessHandlers.put(aType, new ArrayList<>());
        }
        if (mErrorHandlers.get(aType, null) == null) {
            mErrorHandlers.put(aType, new ArrayList<>());
        }
        mSuccessHandlers.get(aType).add(success);
        mErrorHandlers.get(aType).add(error);

        if (inProgress.get(aType, false)) {
            return;
        }
        inProgress.put(aType, true);

        final long lastUpdate;
        // aType -1 reads the legacy timestamp key and every other aType reads the audio key,
        // matching what _saveGenres writes; a missing key reads as 0.
        if (aType == -1) {
            lastUpdate = LTPreferences.getInstance().getLong("LTPurchaseManager.genres_date.key", 0);
        } else {
            lastUpdate = LTPreferences.getInstance().getLong("LTPurchaseManager.genres_date.key.atype_audio", 0);
        }
        final long crtTime = LTTimeUtils.getCurrentTime();

        // The cache is served only when the timestamp is fresh, genres are loaded and the
        // mgr_tag17 preference is absent; that preference forces one network fetch.
        if (crtTime - lastUpdate < UPDATE_INTERVAL && sGenres != null && !sGenres.isEmpty() &&
                !LTPreferences.getInstance().getmPrefs().contains("mgr_tag17")) {
            notifySuccess(aType);
            return;
        }
        // Runs on server success: the database write and reload happen on an IO thread, then the
        // shared lists are replaced and the handlers notified on the main thread.
        LTCatalitClient.SuccessHandlerData<List> genreHandler = (genres) -> {
            //saving to db
            Observable.create(subscriber -> {
                try {
                    _saveGenres(prepareForSave(genres, null, aType), aType);
                    final Dao<Genre, Long> dao = DatabaseHelper.getInstance().getBookGenresDao();
                    // Emits every stored genre, not only the new ones, so sGenres mirrors the
                    // whole table after the refresh.
                    subscriber.onNext(dao.queryForAll());
                } catch (SQLException e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(logs -> {
                        sGenres.clear();
                        sGenres.addAll((List<Genre>) logs);
                        initRootGenres(aType);
                        notifySuccess(aType);
                    }, (e) -> {
                        // A failed save is rethrown as a RuntimeException on the main thread; the
                        // queued error handlers are not called.
                        throw new RuntimeException("can't save genres", (Throwable) e);
                    });
        };
        final LTCatalitClient.ErrorHandler catalitError = (errorCode, message) -> {
            // When any genres are cached, a network error is reported as success with the existing
            // roots.
            if (!sGenres.isEmpty()) {
                notifySuccess(aType);
            } else {
                notifyFailed(errorCode, message, aType);
            }
        };
        LTCatalitClient.getInstance().requestGenres(aType, genreHandler, catalitError);

        // The force flag is removed right after the request is sent, so later calls can use the
        // cache again; commit writes it synchronously.
        if (LTPreferences.getInstance().getmPrefs().contains("mgr_tag17")) {
            LTPreferences.getInstance().getmPrefs().edit().remove("mgr_tag17").commit();
        }
    }

    public void requestGenreById(final long id, @NonNull final LTCatalitClient.SuccessHandlerData<Genre> successHandler, @Nullable final LTCatalitClient.ErrorHandler errorHandler) {
        requestGenres(genres -> {
            Genre foundGenre = null;
            // Searches the whole flat list, so nested genres are found as well as roots; it runs
            // after the genres are loaded or served from cache.
            for (Genre genre : sGenres) {
                if (genre.getId() == id) {
                    foundGenre = genre;
                    break;
                }
            }
            if (foundGenre != null) {
                successHandler.handleSuccess(foundGenre);
            } else if (errorHandler != null) {
                // A missing id and a failed request are both reported with the same code 101029
                // and message, which drops the original error.
                errorHandler.handleError(101029, "no such genre");
            }
        }, (statusCode, description) -> {
            if (errorHandler != null) {
                errorHandler.handleError(101029, "no such genre");
            }
        });
    }

    private void notifySuccess(int aType) {
        // A missing entry yields an empty list, so notifying with no queued handlers still resets
        // the state below.
        List<LTCatalitClient.SuccessHandlerData> successHandlers = mSuccessHandlers.get(aType, new ArrayList());
        for (LTCatalitClient.SuccessHandlerData handler : successHandlers) {
            // Each handler gets the shared root list, which is built lazily if it is empty.
            handler.handleSuccess(getRootGenres(aType));
        }
        // Clearing the queues and the flag ends this round; the next requestGenres for this aType
        // starts a new cache check.
        mErrorHandlers.put(aType, null);
        mSuccessHandlers.put(aType, null);
        inProgress.put(aType, false);
    }

    private void notifyFailed(int code, String message, int aType) {
        List<LTCatalitClient.ErrorHandler> errorHandlers = mErrorHandlers.get(aType, new ArrayList());
        for (LTCatalitClient.ErrorHandler handler : errorHandlers) {
            // error handlers are optional, so the list may hold nulls
            if (handler != null) {
                handler.handleError(code, message);
            }
        }
        mErrorHandlers.put(aType, null);
        mSuccessHandlers.put(aType, null);
        inProgress.put(aType, false);
    }
}
