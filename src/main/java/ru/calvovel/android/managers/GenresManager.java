/*
 * Keeps the book genre tree in static in-memory lists, saves it to the database through
 * saveGenres, and hands the root genres to callers through success and error handler lists kept
 * per atype. requestGenres queues the caller's handlers under an atype, and only the first request
 * while that atype is loading goes on. It answers from memory, loads from the database on an io
 * thread, or asks the server, based on a one-hour timestamp stored per atype in preferences.
 * notifyHandlers passes rootGenres to each queued success handler and then resets that atype's
 * lists and loading flag. A content or interface language change discards the timestamps and both
 * lists.
 */
package ru.calvovel.android.managers;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.managers.internal.callbacks.GenreByIdErrorHandler;
import app.managers.internal.callbacks.GenreByIdRequest;
import app.managers.internal.callbacks.GenresLoadErrorCallback;
import app.managers.internal.callbacks.GenresLoadSuccessCallback;
import app.managers.internal.callbacks.GenresNetworkErrorHandler;
import app.managers.internal.callbacks.GenresRequestCallback;
import app.managers.internal.callbacks.LoadGenresTask;
import app.managers.internal.callbacks.SaveGenresTransaction;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.core.models.CountGenreBook;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.GenreToChildren;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.helpers.InterfaceLanguageCallback;
import ru.calvovel.android.managers.helpers.InterfaceLanguageObserver;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCatalitClient.ErrorHandler;
import ru.calvovel.android.network.catalit.LTCatalitClient.SuccessHandlerData;
import ru.calvovel.android.network.observer.language.ContentLanguageCallback;
import ru.calvovel.android.network.observer.language.ContentLanguageObserver;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Singleton for obtaining actual book genres from server
 */
public class GenresManager implements ContentLanguageCallback, InterfaceLanguageCallback {
    /**
     * True for an atype from the first requestGenres call that reaches the load until
     * notifyHandlers(atype) puts false back; while true, later requests only queue their handlers.
     */
    public volatile SparseBooleanArray loadingFlags = new SparseBooleanArray();
    /**
     * Success handlers waiting for genres, keyed by atype. requestGenres creates each list lazily
     * as a CopyOnWriteArrayList, and notifyHandlers replaces it with null once the handlers are
     * served.
     */
    public volatile SparseArray<List<SuccessHandlerData<List<? extends BaseGenre>>>> successHandlers =
            new SparseArray<>();
    /**
     * Error handlers keyed by atype. Entries can be null because requestGenres adds its nullable
     * errorHandler as given.
     */
    public volatile SparseArray<List<ErrorHandler>> errorHandlers = new SparseArray<>();
    /**
     * Every genre read from the database by initGenres, flat, tags included. Being copy-on-write,
     * it lets getRootGenreForGenre iterate a snapshot on a worker thread.
     */
    public static final List<Genre> allGenres = new CopyOnWriteArrayList<>();
    /**
     * Derived from allGenres by updateRootGenres and emptied by discardGenresCache; getRootGenres
     * returns this same list object.
     */
    public static final List<Genre> rootGenres = new ArrayList<>();

    public static GenresManager getInstance() {
        // The instance is built when InstanceHolder is first used, which also registers it with
        // both language observers.
        return InstanceHolder.instance;
    }

    public GenresManager(){
        // Registering here makes each content or interface language change call discardGenresCache
        // on this instance.
        ContentLanguageObserver.INSTANCE.addContentLanguageCallback(this);
        InterfaceLanguageObserver.INSTANCE.addContentLanguageCallback(this);
    }

    /**
     * this method is for migration from old storage
     * @return old root genres from preferences
     */
    public static List<Genre> _readBaseGenresDeprecated(){
        List<Genre> resultGenres = new ArrayList<>();
        // Without the legacy key the result is an empty list and nothing is discarded.
        if (LTPreferences.getInstance().getmPrefs().contains("LTPurchaseManager.genres_key")) {
            String data = LTPreferences.getInstance().getString("LTPurchaseManager.genres_key", null);
            if (data != null) {
                Type listType = new TypeToken<ArrayList<Genre>>(){}.getType();
                List<Genre> genres = new Gson().fromJson(data, listType);
                resultGenres.addAll(genres);
            }
            // Runs whenever the key exists, even with a null value. Clearing the timestamps makes
            // the next requestGenres go to the server.
            discardGenresCache();

            for (Genre genre : resultGenres) {
                // Ids come only from the fixed title table, since the stored JSON is read as it
                // was saved.
                genre.setId(getGenreIdByTitle(genre.getTitle()));
            }
        }

        return resultGenres;
    }

    /**
     * Marks the given top-level genres as roots, flattens the tree and its parent-child links, and
     * clears this atype's book counts. It then writes genres and links in one transaction and
     * stores the time under the atype's timestamp key.
     */
    public static void saveGenres(List<Genre> genres, int atype) throws SQLException {
        for (Genre genre : genres) {
            genre.setIsRoot(true);
            genre.setHasParents(false);
        }


        // flattenGenres sets hasParents and hasChildren on every node before the transaction
        // stores them.
        final Collection<Genre> flatGenres = flattenGenres(genres, null);
        // Run after flattening; it may also fill ids from titles on parent nodes that still have
        // id 0.
        Collection<GenreToChildren> flatLinks = collectChildLinks(genres, null, atype);

        final Dao<Genre, Long> genreDao = DatabaseHelper.getInstance().getBookGenresDao();

        //clear count genre book table
        try {

            DeleteBuilder<CountGenreBook, Long> deleteBuilder =
                    DatabaseHelper.getInstance().getCountGenreBookDao().deleteBuilder();
            // Only count rows of this atype are deleted, so counts of other atypes survive.
            deleteBuilder.where().eq("atype", atype);
            deleteBuilder.delete();

            // one-time reset of the root flag for non-tag genres without a parent
            if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_NEED_GENRES_FIX", Boolean.TRUE)) {
                UpdateBuilder<Genre, Long> updateBuilder = genreDao.updateBuilder();
                updateBuilder.where().isNull("parent_id").and()
                        .eq("is_tag", 0);
                updateBuilder.updateColumnValue("is_root", false);
                updateBuilder.update();
                // The flag is cleared only after the update succeeds; an exception skips this
                // line, so the reset runs again on the next save.
                LTPreferences.getInstance().putBoolean("ru.calvovel.android.PREF_NEED_GENRES_FIX", false);
            }
        } catch (Exception e) {
            // A failure here is recorded and the genres are still saved.
            FirebaseCrashlytics.getInstance().recordException(new Error("Can't delete count genres book", e));
        }

        SaveGenresTransaction saveGenresTransaction = new SaveGenresTransaction(flatLinks, flatGenres, genreDao, atype);

        // An SQLException from the transaction leaves this method before the timestamp is written,
        // so the cache stays expired and the next request goes to the server.
        TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(), saveGenresTransaction);

        // The same key that requestGenres reads: atype -1 the legacy key, 2 the audio key, every
        // other atype the "atype_text" key.
        String genresDataKeyAtype = atype == -1 ? "LTPurchaseManager.genres_date.key" :
                atype == 2 ? "LTPurchaseManager.genres_date.key.atype_audio" : "LTPurchaseManager.genres_date.key.atype_text";
        LTPreferences.getInstance().putLong(genresDataKeyAtype,
                LTTimeUtils.getCurrentTime());
    }

    /**
     * Recursively builds parent-to-child links. At the top level, with parentGenre null, no link
     * is made for the roots. Example: a root titled "Фантастика" with id 0 and child B, where B
     * has child C, gets id 5004 and yields the link root→B, plus B→C if B's id is above 0.
     */
    public static Collection<GenreToChildren> collectChildLinks(List<Genre> rawGenres, Genre parentGenre, int atype) {
        final Set<GenreToChildren> flatLinks = new HashSet<>();

        for (Genre genre : rawGenres) {
            if (genre.getRawChildren() != null && !genre.getRawChildren().isEmpty()) {
                // A parent without an id gets one from the title table; if the title is unknown,
                // its id stays 0.
                if (genre.getId() == 0) {
                    Long genreId = getGenreIdByTitle(genre.getTitle());
                    if (genreId != null) {
                        genre.setId(genreId);
                    }
                }

                // Children of a genre whose id is still 0 or less are skipped, along with
                // everything below them.
                if (genre.getId() > 0) {
                    flatLinks.addAll(collectChildLinks(genre.getRawChildren(), genre, atype));
                }
            }
            if (parentGenre != null) {
                // The link is added whatever the child's own id is.
                flatLinks.add(new GenreToChildren(parentGenre, genre));
            }
        }
        return flatLinks;
    }

    /**
     * Depth-first, children listed before their parent: a tree A[B[C]] yields C, B, A. hasChildren
     * is only ever set to true here, never reset to false.
     */
    public static Collection<Genre> flattenGenres(List<Genre> rawGenres, Genre parentGenre) {
        List<Genre> flatGenres = new ArrayList<>();
        for (Genre genre : rawGenres) {
            genre.setHasParents(parentGenre != null);
            if (genre.getRawChildren() != null && !genre.getRawChildren().isEmpty()) {
                genre.setHasChildren(true);
                flatGenres.addAll(flattenGenres(genre.getRawChildren(), genre));
            }
            flatGenres.add(genre);
        }
        return flatGenres;
    }

    @Nullable
    public static Long getGenreIdByTitle(String title) {
        Long genreId = null;

        if (TextUtils.isEmpty(title)) {
            return null;
        }

        switch (title) {
            case "Повести, рассказы":
                genreId = 5000L;
                break;

            case "Бизнес-Книги":
                genreId = 5003L;
                break;

            case "Фантастика":
                genreId = 5004L;
                break;

            case "Любовные романы":
                genreId = 5005L;
                break;

            case "Приключения":
                genreId = 5006L;
                break;

            case "Детские книги":
                genreId = 5007L;
                break;

            case "Фэнтези":
                genreId = 5018L;
                break;

            case "Публицистика":
                genreId = 5010L;
                break;

            case "Справочники":
                genreId = 5009L;
                break;

            case "Современная проза":
                genreId = 5015L;
                break;

            case "Зарубежная литература":
                genreId = 5016L;
                break;

            case "Поэзия, Драматургия":
                genreId = 5023L;
                break;

            case "Искусство":
                genreId = 5020L;
                break;

            case "Наука, Образование":
                genreId = 5030L;
                break;

            case "Религия":
                genreId = 5012L;
                break;

            case "Юмор":
                genreId = 5013L;
                break;

            case "Боевики":
                genreId = 5014L;
                break;

            case "Классика":
                genreId = 5028L;
                break;

            case "Дом, Семья":
                genreId = 5025L;
                break;

            case "Компьютеры":
                genreId = 5024L;
                break;

            case "Детективы":
                genreId = 5022L;
                break;

            case "Книги по психологии":
                genreId = 5021L;
                break;


            case "Периодические издания":
                genreId = 5027L;
                break;

        }

        return genreId;
    }

    /**
     * Discard all genres' caches
     */
    public static void discardGenresCache() {
        // With these keys gone, getLong in requestGenres returns 0, so the next request of any
        // atype finds the cache expired.
        LTPreferences.getInstance().remove("LTPurchaseManager.genres_date.key");
        LTPreferences.getInstance().remove("LTPurchaseManager.genres_date.key.atype_audio");
        LTPreferences.getInstance().remove("LTPurchaseManager.genres_date.key.atype_text");
        allGenres.clear();
        rootGenres.clear();
    }

    /**
     * Keeps non-tag root genres. Under the FREE_READ configuration it also drops genres without
     * book counts. An empty allGenres leaves the list empty.
     */
    public static void updateRootGenres() {
        rootGenres.clear();
        if (!allGenres.isEmpty()) {
            boolean hideEmpty =
                    AppConfigurationHelper.getAppConfiguration(CoreDependencyStorage.INSTANCE) == AppConfiguration.FREE_READ;
            for (Genre genre : allGenres) {
                if (!genre.isTag() && genre.isRoot() &&
                        (!hideEmpty || genre.hasCountBookGenres())) {
                    rootGenres.add(genre);
                }
            }
        }
    }

    @Override
    public void onContentLanguageUpdated() {
        discardGenresCache();
    }

    @Override
    public void onInterfaceLanguageUpdated() {
        discardGenresCache();
    }

    public final void notifyHandlers(int atype) {
        List<SuccessHandlerData<List<? extends BaseGenre>>> successHandlerList = successHandlers.get(atype);
        if (successHandlerList != null && !successHandlerList.isEmpty()) {
            for (SuccessHandlerData<List<? extends BaseGenre>> successHandler : successHandlerList) {
                if (successHandler != null) {
                    // Rebuilt lazily, so handlers get a filled list even when only allGenres was
                    // loaded. Every handler receives the same shared list object.
                    if (rootGenres.isEmpty()) {
                        updateRootGenres();
                    }
                    successHandler.handleSuccess(rootGenres);
                }
            }
        }
        // Error handlers are dropped without being called. Setting the lists to null and the flag
        // to false lets the next requestGenres start a new cycle.
        errorHandlers.put(atype, null);
        successHandlers.put(atype, null);
        loadingFlags.put(atype, false);
    }

    /**
     * Get genre for it id
     * @param id - genre id
     * @return Genre object or null if genre not found
     */
    @Nullable
    public Genre getGenre(long id) {
        // Reads the database directly, not allGenres. On an SQLException the trace is printed and
        // null is returned.
        Genre genre = null;

        Dao<Genre, Long> bookGenresDao = DatabaseHelper.getInstance().getBookGenresDao();
        try {
            genre = bookGenresDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return genre;
    }

    /**
     * Get root genres list
     */
    public List<Genre> getRootGenres() {
        // The shared list itself, not a copy, so later updateRootGenres or discardGenresCache
        // calls change what the caller holds.
        return rootGenres;
    }

    /**
     * Check whether there are any parsed root genres
     */
    public boolean hasRootGenres() {
        return !rootGenres.isEmpty();
    }

    /**
     * Get genres list from DB
     */
    public void initGenres(){
        Dao<Genre, Long> bookGenresDao = DatabaseHelper.getInstance().getBookGenresDao();
        try {
            // Appends without clearing first, so calling it again without discardGenresCache in
            // between adds every genre a second time.
            allGenres.addAll(bookGenresDao.queryForAll());
            updateRootGenres();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends async request for get genres list of the current atype from network or cache and passes it to the handlers
     * @param successHandler - listener
     * @param errorHandler - listener
     */

    public void requestGenres(@NonNull SuccessHandlerData<List<? extends BaseGenre>> successHandler,
                              @Nullable ErrorHandler errorHandler) {
        // Uses the app's current content type as the atype.
        int atype = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppTypeConfig().getACurrentType();
        requestGenres(atype, successHandler, errorHandler);
    }

    public void requestGenres(int atype, @NonNull SuccessHandlerData<List<? extends BaseGenre>> successHandler,
                              @Nullable ErrorHandler errorHandler) {
        SuccessHandlerData<List<? extends BaseGenre>> actualSuccessHandler = successHandler;

        if (successHandlers.get(atype, null) == null) {
            successHandlers.put(atype, new CopyOnWriteArrayList<>());
        }
        // Handlers are queued before the loading check, so callers arriving mid-load are served by
        // the same notifyHandlers call.
        successHandlers.get(atype).add(actualSuccessHandler);
        if (errorHandlers.get(atype, null) == null) {
            errorHandlers.put(atype, new CopyOnWriteArrayList<>());
        }
        errorHandlers.get(atype).add(errorHandler);

        // A load for this atype is already running; the queued handlers wait for it.
        if (loadingFlags.get(atype, false)) return;

        loadingFlags.put(atype, true);
        String genresDataKey;

        // An atype of -1 reads the legacy key, which saveGenres writes for that atype alone.
        if (atype == -1) {
            genresDataKey = "LTPurchaseManager.genres_date.key";
        } else {
            genresDataKey =
                    atype == 2 ? "LTPurchaseManager.genres_date.key.atype_audio" : "LTPurchaseManager.genres_date.key.atype_text";
        }

        // A missing key reads as 0, so the cache counts as expired. Example: saved at T, a request
        // at T+30 min (1,800,000 ms later) uses the cache, while one at T+61 min asks the server.
        long genresUpdateDate = LTPreferences.getInstance().getLong(genresDataKey, 0);
        long currentTime = LTTimeUtils.getCurrentTime();
        // cached genres are used for one hour
        if ((currentTime - genresUpdateDate) < 3600000L
                && !LTPreferences.getInstance().getmPrefs().contains("mgr_tag17")) {
            if (allGenres != null && !allGenres.isEmpty()) {
                // Answers at once, on the caller's thread.
                notifyHandlers(atype);
            } else {
                // With memory empty, LoadGenresTask runs on the io scheduler and its result is
                // delivered on the main thread.
                Single.create(new LoadGenresTask(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GenresLoadSuccessCallback(this, atype),
                                new GenresLoadErrorCallback(this, genresDataKey, atype, successHandler, errorHandler));
            }


        } else {
            // The network callbacks get the timestamp key and the request time taken before the
            // call.
            GenresRequestCallback localSuccessHandler = new GenresRequestCallback(this, atype, genresDataKey, currentTime);

            ErrorHandler localErrorHandler = new GenresNetworkErrorHandler(this, atype, errorHandler);

            LTCatalitClient.getInstance().requestGenres(atype, localSuccessHandler, localErrorHandler);
            // The forcing key is removed only after the server request has been issued.
            if (LTPreferences.getInstance().getmPrefs().contains("mgr_tag17")) {
                LTPreferences.getInstance().getmPrefs().edit()
                        .remove("mgr_tag17")
                        .apply();
            }
        }
    }

    /**
     * Piggybacks on the shared genre load for the atype. GenreByIdRequest is queued as a success
     * handler with the caller's raw errorHandler, while a GenreByIdErrorHandler wrapper is queued
     * as the error handler.
     */
    public void requestGenreById(long id, @NonNull SuccessHandlerData<BaseGenre> successHandler,
                                 @Nullable ErrorHandler errorHandler, int atype) {
        final SuccessHandlerData<BaseGenre> actualSuccessHandler = successHandler;

        final ErrorHandler localErrorHandle = new GenreByIdErrorHandler(errorHandler);

        requestGenres(atype, new GenreByIdRequest(id, actualSuccessHandler, errorHandler), localErrorHandle);
    }

    @WorkerThread
    public static BaseGenre getRootGenreForGenre(String genreTitle) {
        if (genreTitle == null) {
            return null;
        }

        for (BaseGenre genre : allGenres) {
            String title = genre.getTitle();
            // Genres with a null title are skipped.
            if (title == null) {
                continue;
            }

            if (title.equalsIgnoreCase(genreTitle)) {
                return getRootGenreForGenre(genre);
            }
        }
        return null;
    }

    @WorkerThread
    public static BaseGenre getRootGenreForGenre(BaseGenre genre) {
        if (genre == null) {
            return null;
        }

        if (!genre.isRoot() && genre.hasParents()) {
            List<? extends BaseGenre> parents = genre.getParents().toBlocking().value();

            if (parents.isEmpty()) {
                return null;
            } else {
                return getRootGenreForGenre(parents.get(0));
            }
        }

        return genre;
    }

    public void removeListeners(int atype, SuccessHandlerData<List<? extends BaseGenre>> successHandler, ErrorHandler errorHandler) {
        // After notifyHandlers the lists are null, so removing then does nothing.
        if (successHandlers.get(atype) != null) {
            successHandlers.get(atype).remove(successHandler);
        }
        if (errorHandlers.get(atype) != null) {
            errorHandlers.get(atype).remove(errorHandler);
        }
    }

    public static Genre getRootGenreFromTitle(String title) {
        if (title == null)
            return null;
        // list refers to the same object as rootGenres, so the loop sees what updateRootGenres
        // adds. A genre with a null title never matches.
        List<Genre> list = rootGenres;
        if (list.isEmpty())
            updateRootGenres();
        for (Genre genre : list) {
            if (title.equalsIgnoreCase(genre.getTitle())) {
                return genre;
            }
        }
        return null;
    }

    /**
     * Holder class whose static field creates the single shared instance on first use.
     */
    public static class InstanceHolder {
        public static final GenresManager instance = new GenresManager();
    }
}
