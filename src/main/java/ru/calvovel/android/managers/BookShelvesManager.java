/*
 * Mirrors the user's book shelves from an ORMLite table into memory and keeps each book's shelf
 * membership in step with a remote service. The book's membership is stored as local shelf ids on
 * its sort descriptor. The shelves are two system shelves (not-in-list and archive) plus
 * user-created ones. Each local change is written to the database first, then reported to
 * listeners on the main thread, then sent to the server. Server work that is still outstanding
 * waits in pendingShelfDeletions, pendingBookSyncs and shelves without a server id, and
 * syncWithServer replays it. Login triggers a full fetch and merge of the server's shelves; logout
 * wipes the user shelves and rebuilds the caches through initShelves.
 */
package ru.calvovel.android.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.managers.BookListManager;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.core.models.ServerFolder;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.network.catalit.LTCatalitClient;

import timber.log.Timber;

/**
 * Process-wide singleton that changes its shared collections both from callers and from
 * LTCatalitClient success and error callbacks.
 */
public class BookShelvesManager implements UserAuthCallback {
    /**
     * Cached system shelves, loaded lazily by their getters and reset to null on logout so that
     * the next initShelves reloads them.
     */
    public BookShelf archiveShelf;
    public BookShelf notInListShelf;
    /**
     * Holds user-created shelves only; initShelves filters out every isSystem shelf, and
     * getAllShelves adds the two system shelves around this list.
     */
    public List<BookShelf> userShelves;
    /**
     * Lets only one server fetch run at a time; both callbacks of requestShelvesFromServer clear
     * it.
     */
    public boolean requestInProgress = false;

    public final DelegatesHolder<ShelfEventsListener> shelfListeners = new DelegatesHolder<>();
    public final DelegatesHolder<BookEventsListener> bookListeners = new DelegatesHolder<>();

    /**
     * Maps local id to shelf for the user shelves and both system shelves; initShelves rebuilds
     * it, and create, rename and delete update it.
     */
    public Map<Long, BookShelf> shelvesById = new HashMap<>();
    // server shelf ids of books whose shelves are not known locally yet
    public Map<Long, List<Integer>> pendingServerShelves = new HashMap<>();

    /**
     * Prepared once in the constructor, before initShelves runs; both queries look a row up by its
     * server shelf_id column.
     */
    public final PreparedQuery<BookShelf> archiveShelfQuery;
    public final PreparedQuery<BookShelf> notInListShelfQuery;

    /**
     * Hub ids whose shelf membership the server hasn't confirmed yet;
     * addMyBooksFromServerToShelves keeps the local shelves of these books instead of the
     * server's.
     */
    public Set<Long> pendingBookSyncs = new HashSet<>();
    /**
     * Server ids of shelves deleted locally whose server deletion hasn't succeeded; syncWithServer
     * retries each one.
     */
    public Set<Integer> pendingShelfDeletions = new HashSet<>();
    // local ids of shelves whose server creation request is still in flight
    private final Set<Long> pendingShelfCreations = new HashSet<>();

    /**
     * When this is FREE_READ, requestShelvesFromServer does nothing.
     */
    public AppConfiguration appConfiguration;

    public Dao<BookShelf, Long> shelvesDao;

    /**
     * Every event is posted to the main looper, so it arrives after the database change that
     * caused it.
     */
    public interface ShelfEventsListener {
        void onShelfAdded(BookShelf shelf);

        void onShelfModified(BookShelf shelf);

        void onShelfDeleted(BookShelf shelf);
    }

    /**
     * addedShelves holds only the local ids newly gained and removedShelves the local ids dropped,
     * not the book's full shelf list.
     */
    public interface BookEventsListener {
        void onPutBookToShelf(long hubId, List<Long> addedShelves, List<Long> removedShelves,
                              boolean removeFromAdditional);
    }

    /**
     * Holder idiom: the instance, with its database reads and auth registration, is built on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final BookShelvesManager instance = new BookShelvesManager();
    }

    public static BookShelvesManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The order matters here: the prepared queries must exist before initShelves uses them, and
     * the manager registers for auth events only once its caches are filled.
     */
    public BookShelvesManager() {
        appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfiguration();
        shelvesDao = DatabaseHelper.getInstance().getShelvesDao();
        try {
            archiveShelfQuery = shelvesDao.queryBuilder()
                    .where()
                    .eq("shelf_id", BookShelf.SERVER_SHELF_ID_ARCHIVE)
                    .prepare();
            notInListShelfQuery = shelvesDao.queryBuilder()
                    .where()
                    .eq("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW)
                    .prepare();
        } catch (SQLException e) {
            // Without these queries the system shelves cannot be found, so a failure here is
            // treated as fatal.
            throw new Error(e);
        }

        initShelves();

        CoreDependencyStorage.INSTANCE.getCoreDependency()
                .getUserAuthObserver().addUserAuthCallback(this);
    }

    /**
     * Makes sure both system shelf rows exist, then rebuilds userShelves and shelvesById from the
     * table; it runs from the constructor, after a server merge and after logout.
     */
    public final void initShelves() {
        List<BookShelf> myShelves = new ArrayList<>();
        try {
            myShelves = shelvesDao.queryForAll();
            // Walks backwards so that removing by index doesn't shift items that haven't been
            // checked yet.
            for (int i = myShelves.size() - 1; i >= 0; i--) {
                BookShelf shelf = myShelves.get(i);
                if (shelf.isSystem()) {
                    myShelves.remove(i);
                }
            }
        } catch (SQLException e) {
            // If queryForAll throws, myShelves keeps its empty initial list, so userShelves
            // becomes empty rather than stale.
            Timber.e(e, "Error loading shelves from DB");
        }

        userShelves = myShelves;
        if (userShelves == null) {
            userShelves = new ArrayList<>();
        }

        try {
            Context context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
            BookShelf archiveShelf = shelvesDao.queryForFirst(archiveShelfQuery);
            // A missing system shelf is created with a localized title and its fixed server id.
            if (archiveShelf == null) {
                BookShelf shelf = new BookShelf();
                shelf.setServerShelfId(BookShelf.SERVER_SHELF_ID_ARCHIVE);
                shelf.setTitle(context.getString(R.string.shelves_item_archive));
                // Written straight to the table: createShelfInDb would also append the system
                // shelf to userShelves.
                shelvesDao.create(shelf);
            }

            BookShelf unknownShelf = shelvesDao.queryForFirst(notInListShelfQuery);
            if (unknownShelf == null) {
                BookShelf shelf = new BookShelf();
                shelf.setServerShelfId(BookShelf.SERVER_SHELF_ID_READ_NOW);
                shelf.setTitle(context.getString(R.string.shelves_item_not_in_list));
                shelvesDao.create(shelf);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error adding system shelves");
            // A missing system shelf is fatal, because the lines below dereference both of them.
            throw new RuntimeException(e);
        }

        // The getters return a cached instance when the field is set, so instances survive a
        // rebuild; after logout the fields are null and the fresh rows are queried.
        notInListShelf = getNotInListShelf();
        archiveShelf = getArchiveShelf();

        // Cleared first so that ids of shelves deleted from the table don't linger; the system
        // shelves are added after the user shelves.
        shelvesById.clear();
        for (BookShelf shelf : userShelves) {
            shelvesById.put(shelf.getId(), shelf);
        }
        shelvesById.put(notInListShelf.getId(), notInListShelf);
        shelvesById.put(archiveShelf.getId(), archiveShelf);
    }

    /**
     * Queries only while the field is null; a query error leaves it null and logs the error.
     */
    public BookShelf getNotInListShelf() {
        if (notInListShelf == null) {
            try {
                notInListShelf = shelvesDao.queryForFirst(notInListShelfQuery);
            } catch (SQLException e) {
                Timber.e(e, "Error loading shelves from DB");
            }
        }
        return notInListShelf;
    }

    public BookShelf getArchiveShelf() {
        if (archiveShelf == null) {
            try {
                archiveShelf = shelvesDao.queryForFirst(archiveShelfQuery);
            } catch (SQLException e) {
                Timber.e(e, "Error loading shelves from DB");
            }
        }
        return archiveShelf;
    }

    /**
     * Returns a copy, so callers can reorder or edit the result without touching the cache.
     */
    public List<BookShelf> getUserShelves() {
        return new ArrayList<>(userShelves);
    }

    public BookShelf getShelfById(long shelfId) {
        return shelvesById.get(shelfId);
    }

    /**
     * Returns null when the book has no descriptor, which callers treat differently from an empty
     * list. Ids with no known shelf and repeated ids are skipped, and the returned list is new and
     * mutable.
     */
    public List<BookShelf> getShelvesForBook(long hubId) {
        BookSortDescriptor descriptor = getBookListManager2().getDescriptor(hubId);
        if (descriptor == null) {
            return null;
        }
        List<BookShelf> shelves = new ArrayList<>();
        for (Long shelfId : descriptor.getShelvesIds()) {
            BookShelf shelf = getShelfById(shelfId);
            if (shelf != null && !shelves.contains(shelf)) {
                shelves.add(shelf);
            }
        }
        return shelves;
    }

    /**
     * The not-in-list shelf comes first, then the user shelves in cache order, with the archive
     * last.
     */
    public List<BookShelf> getAllShelves() {
        List<BookShelf> shelves = new ArrayList<>();
        shelves.add(notInListShelf);
        shelves.addAll(userShelves);
        shelves.add(archiveShelf);
        return shelves;
    }

    /**
     * Title matching ignores case, so "Fiction" is not created when "fiction" already exists. The
     * database row comes first because createShelfOnServer keys its request on the local id.
     */
    public void createShelf(String title) {
        BookShelf existingShelf = findShelfByTitle(title);
        if (existingShelf != null) {
            return;
        }
        BookShelf shelf = new BookShelf();
        shelf.setTitle(title);
        createShelfInDb(shelf);
        createShelfOnServer(shelf);
    }

    public boolean isShelfExists(String title) {
        return findShelfByTitle(title) != null;
    }

    /**
     * Renames the shelf in the database and the caches, notifies listeners, and then, for a shelf
     * the server already knows, renames it remotely.
     */
    public void renameShelf(long shelfId, String title) {
        BookShelf shelf = getShelfById(shelfId);
        if (shelf == null) {
            return;
        }

        shelf.setTitle(title);

        try {
            shelvesDao.update(shelf);

            for (int i = 0; i < userShelves.size(); i++) {
                BookShelf s = userShelves.get(i);
                if (s.getId() == shelf.getId()) {
                    userShelves.set(i, shelf);
                }
            }
            shelvesById.put(shelf.getId(), shelf);

            // Reads back the stored books_count of the row just updated and writes the column
            // again only when it is positive.
            long bColumnValue = getShelfBooksCount(shelf.getId());
            shelf.setBooksCount(bColumnValue);
            if (bColumnValue > 0) {
                updateShelfField(shelf, "books_count", bColumnValue);
            }

            notifyShelfModified(shelf);
        } catch (SQLException e) {
            Timber.e(e, "Error creating shelf in DB");
            throw new RuntimeException(e);
        }

        // A shelf with no server id is not renamed remotely here; syncWithServer creates it later
        // using its title at that time.
        if (shelf.getServerShelfId() != null) {
            LTCatalitClient.getInstance().changeShelf(shelf.getTitle(), shelf.getServerShelfId(),
                    () -> {
                        // A successful rename also flushes any other pending server work.
                        syncWithServer();
                    }, (errorCode, message) -> {
                        Timber.e("Error updating shelf on server. Error: " + errorCode + ". Message: " + message);
                    });
        }
    }

    /**
     * System shelves and unknown ids are ignored. The local deletion moves the shelf's books
     * first, then the server id is queued before the request, so a failed request can be retried
     * by syncWithServer.
     */
    public void deleteShelf(long shelfId) {
        BookShelf shelf = getShelfById(shelfId);
        if (shelf == null) {
            return;
        }
        if (shelf.isSystem()) {
            return;
        }
        List<BookShelf> shelvesToDelete = new ArrayList<>();
        shelvesToDelete.add(shelf);
        deleteShelves(shelvesToDelete);
        if (shelf.getServerShelfId() != null) {
            pendingShelfDeletions.add(shelf.getServerShelfId());
            // Unboxed copy captured by the callbacks; Set.remove takes an Object, so the int is
            // boxed and removed as a value.
            int shelfServerId = shelf.getServerShelfId();
            LTCatalitClient.getInstance().deleteShelf(shelfServerId,
                    () -> {
                        pendingShelfDeletions.remove(shelfServerId);
                    }, (errorCode, message) -> {
                        Timber.e("Error deleting book from shelf on server. Error: " + errorCode + ". Message: " + message);
                        // Error 200002 keeps the id queued for another attempt; any other error
                        // leaves it queued because the id was added before the request.
                        if (200002 == errorCode) {
                            pendingShelfDeletions.add(shelfServerId);
                        }
                    });
        }
    }

    /**
     * Convenience overload that always passes removeFromAdditional as true to listeners.
     */
    public void addBookToShelves(long hubId, List<BookShelf> addedShelves,
                                 boolean syncWithServer) {
        addBookToShelves(hubId, addedShelves, syncWithServer, true);
    }

    /**
     * Replaces the book's whole shelf list with addedShelves rather than adding to it, and adjusts
     * books_count on the shelves it gains and loses. For example, prev [A,B] and next [B,C] store
     * [B,C]: A goes down by one, C goes up by one and B is untouched. Listeners then get added [C]
     * and removed [A].
     */
    public void addBookToShelves(final long hubId, final List<BookShelf> addedShelves,
                                 boolean syncWithServer, boolean removeFromAdditional) {
        Dao<BookSortDescriptor, Long> booksDao = DatabaseHelper.getInstance().getBookSortDescDao();
        try {
            BookSortDescriptor descriptor = booksDao.queryForId(hubId);
            if (descriptor == null) {
                return;
            }
            List<Long> prevShelvesIds = descriptor.getShelvesIds();
            List<Long> nextShelvesIds = new ArrayList<>();
            for (BookShelf s : addedShelves) {
                nextShelvesIds.add(s.getId());
            }
            // when the book goes to the archive, every previous shelf counts as removed
            boolean fromArchive = nextShelvesIds.contains(BookShelvesManager.getInstance().getArchiveShelf().getId());

            // Return if shelves are not changed
            if (descriptor.getShelvesIds().containsAll(nextShelvesIds) &&
                    descriptor.getShelvesIds().size() == nextShelvesIds.size()) {
                // The comparison ignores order: [A,B] against [B,A] changes nothing and returns
                // before any write or notification.
                return;
            }

            // Save shelves ids to book descriptor
            UpdateBuilder<BookSortDescriptor, Long> updateBuilder = booksDao.updateBuilder();
            // The descriptor row is keyed by hub id in its _id column; the new list is written in
            // full before nextShelvesIds is trimmed below.
            updateBuilder.where().eq("_id", descriptor.getHubId());
            updateBuilder.updateColumnValue("shelves_ids", nextShelvesIds);
            updateBuilder.update();

            List<Long> removedShelvesIds = new ArrayList<>();
            // remove old shelves if needed
            for (Long shelfId : prevShelvesIds) {
                // A shelf the book stays on is skipped, unless the book is moving to the archive.
                if (nextShelvesIds.contains(shelfId) && !fromArchive) {
                    continue;
                }
                removedShelvesIds.add(shelfId);
                BookShelf shelf = getShelfById(shelfId);
                // A stale shelf id still counts as removed, so the server is told about it, but
                // there is no local count to decrement; a shelf the book stays on keeps its count.
                if (shelf == null || nextShelvesIds.contains(shelfId)) {
                    continue;
                }
                // The decrement is saved with a full-row update of the in-memory shelf.
                shelf.setBooksCount(shelf.getBooksCount() - 1);
                shelvesDao.update(shelf);
            }

            // add new shelves if needed
            nextShelvesIds.removeAll(prevShelvesIds);
            for (Long shelfId : nextShelvesIds) {
                BookShelf shelf = getShelfById(shelfId);
                // Each newly gained id is looked up in shelvesById and its count is raised by one.
                shelf.setBooksCount(shelf.getBooksCount() + 1);
                shelvesDao.update(shelf);
            }

            notifyBookPutToShelf(hubId, nextShelvesIds, removedShelvesIds, removeFromAdditional);

            // Changes that came from the server pass false here so they are not sent back.
            if (syncWithServer) {
                syncBookShelves(hubId, nextShelvesIds, removedShelvesIds);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error adding book to shelf in DB");
        }
    }


    /**
     * Edits the caller's list in place, removing only the first shelf with that id. If no shelf is
     * left, the book moves to the not-in-list shelf, so it always keeps at least one shelf.
     */
    public void removeBookFromShelf(long hubId, List<BookShelf> currentBookShelves, long shelfId, boolean fromArchive) {
        if (currentBookShelves == null) {
            return;
        }

        for (BookShelf bookShelf : currentBookShelves) {
            if (bookShelf.getId() == shelfId) {
                // The break right after removing keeps the for-each from advancing over a modified
                // list, which would throw ConcurrentModificationException.
                currentBookShelves.remove(bookShelf);
                break;
            }
        }
        if (currentBookShelves.size() == 0) {
            addBookToShelves(hubId, Collections.singletonList(BookShelvesManager.getInstance().getNotInListShelf()), true);
        } else {
            addBookToShelves(hubId, currentBookShelves, true);
        }
    }

    /**
     * Changes only the shelf's stored count and notifies listeners; the book's descriptor and the
     * server are left as they are.
     */
    public void removeBookFromLocalShelf(long hubId, BookShelf shelf) {
        if (shelf != null) {
            shelf.setBooksCount(shelf.getBooksCount() - 1);
            try {
                shelvesDao.update(shelf);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
            notifyBookPutToShelf(hubId, Collections.singletonList(BookShelf.LOCAL_SHELF_ID_UNKNOWN), Collections.singletonList(shelf.getId()), false);
        }
    }

    public void addBookEventsListener(BookEventsListener listener) {
        bookListeners.add(listener);
    }

    public void removeBookEventsListener(BookEventsListener listener) {
        bookListeners.remove(listener);
    }

    public void addShelfEventsListener(ShelfEventsListener listener) {
        shelfListeners.add(listener);
    }

    public void removeShelfEventsListener(ShelfEventsListener listener) {
        shelfListeners.remove(listener);
    }

    @Override
    public void onUserLoginFailed(int code, @Nullable String message) {
    }

    @Override
    public void onUserLoggedIn() {
        // Each login pulls the server's shelves and merges them into the local ones.
        requestShelvesFromServer();
    }

    /**
     * Logout drops all queued server work, zeroes the counts of the two system shelves and deletes
     * every other shelf row.
     */
    @Override
    public void onUserLoggedOut(boolean isAutoUser) {
        pendingBookSyncs.clear();
        pendingShelfDeletions.clear();
        pendingServerShelves.clear();

        try {
            UpdateBuilder<BookShelf, Long> updateBuilder = shelvesDao.updateBuilder();
            updateBuilder.updateColumnValue("books_count", 0)
                    .where().in("shelf_id",
                        BookShelf.SERVER_SHELF_ID_READ_NOW,
                        BookShelf.SERVER_SHELF_ID_ARCHIVE);
            updateBuilder.update();

            DeleteBuilder<BookShelf, Long> deleteBuilder = shelvesDao.deleteBuilder();
            // The extra isNull clause is needed because in SQL NOT IN never matches a NULL
            // shelf_id, so shelves never created on the server would otherwise survive.
            deleteBuilder.where().notIn("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW, BookShelf.SERVER_SHELF_ID_ARCHIVE)
                    .or().isNull("shelf_id");
            deleteBuilder.delete();
        } catch (SQLException e) {
            Timber.e(e, "Error when delete user shelves");
        }

        // Nulling the fields forces initShelves to re-query the system shelves instead of reusing
        // the old instances.
        notInListShelf = null;
        archiveShelf = null;
        initShelves();
    }

    /**
     * Needs a logged-in user with a session id, no fetch already running, and a configuration
     * other than FREE_READ. Pending local work is pushed before the server list is read.
     */
    public void requestShelvesFromServer() {
        User account = AccountManager.getInstance().getUser();
        if (account == null || account.getSid() == null || requestInProgress
                || appConfiguration == AppConfiguration.FREE_READ) {
            return;
        }

        requestInProgress = true;
        syncWithServer();

        // For each server shelf with no local user shelf holding its server id, a user shelf with
        // the same title (ignoring case) adopts that server id, and otherwise a new local shelf is
        // created. A shelf already matched by server id takes the server's title.
        LTCatalitClient.getInstance().requestMyBookShelves(serverShelves -> {
            for (BookShelf shelf : serverShelves) {
                if (findShelfByServerId(userShelves, shelf.getServerShelfId()) == null) {
                    BookShelf existingShelf = findShelfByTitle(shelf.getTitle());
                    if (existingShelf != null) {
                        // update local shelf with new shelf's server id
                        updateShelfField(existingShelf, "shelf_id", shelf.getServerShelfId());
                        existingShelf.setServerShelfId(shelf.getServerShelfId());
                    } else {
                        if (!userShelves.contains(shelf)) {
                            createShelfInDb(shelf);
                        }
                    }
                } else {
                    BookShelf existingShelf = findShelfByServerId(userShelves, shelf.getServerShelfId());
                    if (existingShelf != null) {
                        existingShelf.setTitle(shelf.getTitle());
                        updateShelfField(existingShelf, "title", shelf.getTitle());

                        shelfListeners.removeNulled();
                        new Handler(Looper.getMainLooper()).post(() -> shelfListeners.forAllDo(listener -> {
                            listener.onShelfModified(existingShelf);
                        }));
                    }
                }
            }

            // Local shelves that have a server id the server no longer returns are deleted.
            // Shelves without a server id are kept because they haven't been created remotely yet.
            List<BookShelf> shelvesToDelete = new ArrayList<>();
            for (BookShelf shelf : userShelves) {
                if (shelf.getServerShelfId() == null) {
                    continue;
                }
                if (shelf != notInListShelf && shelf != archiveShelf) {
                    if (findShelfByServerId(serverShelves, shelf.getServerShelfId()) == null) {
                        shelvesToDelete.add(shelf);
                    }
                }
            }

            deleteShelves(shelvesToDelete);

            // Books that earlier named server shelves unknown here are matched again against the
            // refreshed user shelves. Keys are collected and removed after the loop, because
            // removing during iteration would break the entry iterator.
            List<Long> removedKeys = new ArrayList<>();
            for (Map.Entry<Long, List<Integer>> entry : pendingServerShelves.entrySet()) {
                List<ServerFolder> serverFolders = new ArrayList<>();
                for (Integer shelfId : entry.getValue()) {
                    // Only the server shelf id of the folder is compared by findShelvesByFolders.
                    serverFolders.add(new ServerFolder(0, shelfId));
                }
                List<BookShelf> shelves = findShelvesByFolders(userShelves, serverFolders);
                if (shelves.size() > 0) {
                    // A matched book is moved to those shelves without syncing back; an entry with
                    // no match stays queued for the next fetch.
                    addBookToShelves(entry.getKey(), shelves, false, false);
                    removedKeys.add(entry.getKey());
                }
            }
            for (Long hubId : removedKeys) {
                pendingServerShelves.remove(hubId);
            }

            // Pushes any remaining local work, then rebuilds the caches from the table before the
            // guard is released.
            syncWithServer();
            initShelves();
            requestInProgress = false;
        }, (errorCode, message) -> {
            // On failure the caches are still rebuilt and the guard cleared, so a later login can
            // try again.
            Timber.e("Error loading shelves from server. Error: " + errorCode + ". Message: " + message);
            initShelves();
            requestInProgress = false;
        });
    }

    /**
     * Applies the server's shelf list for each book and returns a map from hub id to the local
     * shelf ids the book ends up on. System shelves can be matched too, since the search uses
     * getAllShelves.
     */
    public Map<Long, List<Long>> addMyBooksFromServerToShelves(List<Book> myBooks) {
        Map<Long, List<Long>> books2shelves = new ConcurrentHashMap<>();
        // Shadows the field with the full list, including both system shelves.
        List<BookShelf> userShelves = getAllShelves();
        for (Book book : myBooks) {
            long hubId = book.getHubId();
            List<ServerFolder> serverFolders = book.getShelves();
            // books waiting for sync with server keep their local shelves
            if (!pendingBookSyncs.contains(hubId)) {
                List<ServerFolder> libraryFolder = Collections.singletonList(
                        new ServerFolder(0, BookShelf.SERVER_SHELF_ID_READ_NOW));
                // A book with no folders from the server is treated as on the read-now server
                // shelf, which matches the not-in-list shelf.
                if (serverFolders == null) {
                    serverFolders = libraryFolder;
                }
                List<BookShelf> shelves = findShelvesByFolders(userShelves, serverFolders);
                if (shelves.size() > 0) {
                    addBookToShelves(hubId, shelves, false, false);
                    List<Long> shelvesIds = new ArrayList<>();
                    for (BookShelf shelf : shelves) {
                        shelvesIds.add(shelf.getId());
                    }
                    books2shelves.put(hubId, shelvesIds);
                } else {
                    // No local shelf matches yet: the server ids are kept in pendingServerShelves
                    // for the next fetch, and meanwhile the book sits on the not-in-list shelf.
                    List<Integer> _serverFolders = new ArrayList<>();
                    for (ServerFolder serverFolder : serverFolders) {
                        _serverFolders.add(serverFolder.getServerShelfId());
                    }
                    pendingServerShelves.put(hubId, _serverFolders);
                    List<BookShelf> shelf = Collections.singletonList(notInListShelf);
                    addBookToShelves(hubId, shelf, false, false);
                    books2shelves.put(hubId, Collections.singletonList(notInListShelf.getId()));
                }
            } else {
                // A book still pending sync keeps its local shelves and is left out of the map
                // when it has no descriptor.
                List<BookShelf> shelvesForBook = getShelvesForBook(hubId);
                if (shelvesForBook == null) {
                    continue;
                }
                List<Long> shelvesIds = new ArrayList<>();
                for (BookShelf shelf : shelvesForBook) {
                    shelvesIds.add(shelf.getId());
                }
                books2shelves.put(hubId, shelvesIds);
            }
        }
        return books2shelves;
    }

    /**
     * First moves the books off the doomed shelves, so no count or descriptor is left pointing at
     * a deleted row, and then deletes the rows.
     */
    public final void deleteShelves(@NotNull List<BookShelf> shelvesToDelete) {
        BookListManager bookListManager = getBookListManager2();
        List<BookSortDescriptor> descriptors = bookListManager.getDescriptorsForShelves(shelvesToDelete);
        for (BookSortDescriptor descriptor : descriptors) {
            List<BookShelf> shelvesForBook = getShelvesForBook(descriptor.getHubId());
            shelvesForBook.removeAll(shelvesToDelete);
            if (shelvesForBook.size() < 1) {
                // A book that would be left with no shelf is put on the not-in-list shelf.
                shelvesForBook.add(getNotInListShelf());
            }
            addBookToShelves(descriptor.getHubId(), shelvesForBook, false, false);
        }

        for (BookShelf shelf : shelvesToDelete) {
            // Reaching a system shelf ends the whole method, so shelves later in the list are not
            // deleted.
            if (shelf.isSystem()) {
                // prevent deleting system shelves
                return;
            }
            try {
                shelvesDao.delete(shelf);
                userShelves.remove(shelf);
                shelvesById.remove(shelf.getId());

                shelfListeners.removeNulled();
                new Handler(Looper.getMainLooper()).post(() -> shelfListeners.forAllDo(listener -> {
                    listener.onShelfDeleted(shelf);
                }));
            } catch (SQLException e) {
                Timber.e(e, "Error deleting shelf in DB");
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Comparing with shelfId.equals lets shelves whose server id is null simply not match.
     */
    public final BookShelf findShelfByServerId(Iterable<BookShelf> shelves, @NonNull Integer shelfId) {
        for (BookShelf shelf : shelves) {
            if (shelfId.equals(shelf.getServerShelfId())) {
                return shelf;
            }
        }
        return null;
    }

    /**
     * The result follows the order of the shelves, not of the folders. A shelf matching two
     * folders with the same id appears twice.
     */
    public final List<BookShelf> findShelvesByFolders(Iterable<BookShelf> shelves, @NonNull List<ServerFolder> serverFolders) {
        List<BookShelf> result = new ArrayList<>();
        for (BookShelf shelf : shelves) {
            for (ServerFolder folder : serverFolders) {
                if (shelf.getServerShelfId() != null && folder.getServerShelfId() == shelf.getServerShelfId().intValue()) {
                    result.add(shelf);
                }
            }
        }
        return result;
    }

    /**
     * Runs inside callBatchTasks. A shelf with a server id is skipped when any row, system rows
     * included, already has that id, while shelves without a server id are always inserted. The
     * caches are keyed on the id that create fills in.
     */
    public final void createShelfInDb(BookShelf shelf) {
        try {
            shelvesDao.callBatchTasks(() -> {
                BookShelf existingShelf = shelf.getServerShelfId() == null
                        ? null
                        : shelvesDao.queryBuilder().where()
                        .eq("shelf_id", shelf.getServerShelfId())
                        .queryForFirst();

                if (existingShelf == null) {
                    shelvesDao.create(shelf);

                    userShelves.add(shelf);
                    shelvesById.put(shelf.getId(), shelf);

                    // Reads books_count back from the row just inserted and writes the column only
                    // when it is positive.
                    long booksCount = getShelfBooksCount(shelf.getId());
                    shelf.setBooksCount(booksCount);
                    if (booksCount > 0) {
                        updateShelfField(shelf, "books_count", booksCount);
                    }

                    shelfListeners.removeNulled();
                    new Handler(Looper.getMainLooper()).post(() -> shelfListeners.forAllDo(listener -> {
                        listener.onShelfAdded(shelf);
                    }));
                }
                return null;
            });
        } catch (Exception e) {
            // Any exception from the batch, SQL or not, is logged and rethrown unchecked.
            Timber.e(e, "Error creating shelf in DB");
            throw new RuntimeException(e);
        }
    }

    /**
     * Set.add returns false while a request for this local id is in flight, so repeated
     * syncWithServer calls don't create duplicates on the server.
     */
    public final void createShelfOnServer(BookShelf shelf) {
        final long shelfId = shelf.getId();
        if (!pendingShelfCreations.add(shelfId)) {
            return;
        }
        // Captures the local id rather than the instance, and looks it up again on success,
        // because the shelf may have been replaced in shelvesById by then. It does nothing if the
        // shelf was deleted before the response.
        LTCatalitClient.getInstance().createShelf(shelf.getTitle(), -1, shelfServerId -> {
            pendingShelfCreations.remove(shelfId);
            BookShelf shelf1 = getShelfById(shelfId);
            if (shelf1 == null) {
                return;
            }
            shelf1.setServerShelfId(shelfServerId);
            updateShelfField(shelf1, "shelf_id", shelfServerId);
            // Now that the shelf has a server id, any book sync waiting on it can go out.
            syncWithServer();
        }, (errorCode, message) -> {
            // The id is released on error too, so the next syncWithServer tries the creation
            // again.
            pendingShelfCreations.remove(shelfId);
            Timber.e("Error creating shelf on server. Error: " + errorCode + ". Message: " + message);
        });
    }

    /**
     * Replays three kinds of queued work: shelf deletions, shelf creations for user shelves
     * without a server id, and book placements for each pending hub id.
     */
    public final void syncWithServer() {
        // delete removed shelves from server
        for (Integer shelfServerId : pendingShelfDeletions) {
            deleteShelfOnServer(shelfServerId);
        }

        // create created shelves on server
        for (BookShelf shelf : userShelves) {
            if (shelf.getServerShelfId() == null) {
                createShelfOnServer(shelf);
            }
        }

        // add books to shelves on server
        Set<Long> failedDescriptors = new HashSet<>();
        // Iterates over a copy because the loop adds to pendingBookSyncs and its callbacks remove
        // from it.
        List<Long> pendingBookSyncsCopy = new ArrayList<>(pendingBookSyncs);
        for(Long hubId : pendingBookSyncsCopy){
            BookSortDescriptor descriptor = getBookListManager2().getDescriptor(hubId);
            if (descriptor == null){
                continue;
            }
            // Sends one put request for each of the book's shelves that has a server id; shelves
            // without one are skipped for now.
            for (Long shefId : descriptor.getShelvesIds()) {
                BookShelf shelf = getShelfById(shefId);
                if (shelf == null){
                    failedDescriptors.add(hubId);
                    continue;
                }
                pendingBookSyncs.add(hubId);
                Integer serverShelvesId = shelf.getServerShelfId();
                if (serverShelvesId == null) {
                    continue;
                }

                LTCatalitClient.getInstance().putBookToShelf(hubId, serverShelvesId,
                        () -> {
                            pendingBookSyncs.remove(hubId);
                            syncWithServer();
                        }, (errorCode, message) -> {
                            Timber.e("Error adding book to shelf on server. Error: " + errorCode + ". Message: " + message);
                            // Error 200001 is treated as final and removes the book from the
                            // queue; after other errors it stays pending.
                            if (200001 == errorCode) {
                                pendingBookSyncs.remove(hubId);
                            }
                        });
            }
        }
        pendingBookSyncs.removeAll(failedDescriptors);
    }

    /**
     * Marks the book pending, then translates the local shelf ids it gained and lost into server
     * ids. For example, moving from not-in-list to user shelf X with server id 42 empties the
     * removed list and sends added [42]. Moving back from X sends removed [42] and no additions.
     */
    public final void syncBookShelves(long hubId, List<Long> personalShelvesIds, List<Long> removedPersonalShelvesIds) {
        pendingBookSyncs.add(hubId);

        // If a system shelf is among the removed ids, no removals are sent at all.
        if (removedPersonalShelvesIds.contains(getInstance().getNotInListShelf().getId()) ||
                removedPersonalShelvesIds.contains(getInstance().getArchiveShelf().getId())) {
            removedPersonalShelvesIds = new ArrayList<>();
        }
        // Landing on the not-in-list shelf sends no additions; a move to the archive still sends
        // the archive's server id.
        if (personalShelvesIds.contains(getInstance().getNotInListShelf().getId())) {
            personalShelvesIds = new ArrayList<>();
        }

        List<Integer> removedServerShelvesIds = new ArrayList<>();
        for (Long shelfServerId : removedPersonalShelvesIds) {
            if (getShelfById(shelfServerId) != null && getShelfById(shelfServerId).getServerShelfId() != null) {
                removedServerShelvesIds.add(getShelfById(shelfServerId).getServerShelfId());
            }
        }
        List<Integer> addedServerShelvesIds = new ArrayList<>();
        for (Long shelfServerId : personalShelvesIds) {
            if (getShelfById(shelfServerId) != null && getShelfById(shelfServerId).getServerShelfId() != null) {
                addedServerShelvesIds.add(getShelfById(shelfServerId).getServerShelfId());
            }
        }

        // Added shelves without a server id yet send nothing; the book stays pending until they
        // have one.
        if (removedServerShelvesIds.size() > 0 || addedServerShelvesIds.size() > 0) {
            LTCatalitClient.getInstance().syncBookWithServerShelves(hubId, addedServerShelvesIds,
                    removedServerShelvesIds, () -> {
                        pendingBookSyncs.remove(hubId);
                        syncWithServer();
                    }, (errorCode, message) -> {
                        // Only error 200001 clears the pending mark; after any other failure
                        // syncWithServer retries the book later.
                        if (200001 == errorCode) {
                            pendingBookSyncs.remove(hubId);
                        }
                    });
        }
    }

    /**
     * Shared by the retry loop in syncWithServer; the id leaves the queue only on success.
     */
    public final void deleteShelfOnServer(int shelfServerId) {
        LTCatalitClient.getInstance().deleteShelf(shelfServerId, () -> {
            pendingShelfDeletions.remove(shelfServerId);
        }, (errorCode, message) -> {
            Timber.e("Error deleting book from shelf on server. Error: " + errorCode
                    + ". Message: " + message);
            // Error 200002 keeps the id queued.
            if (200002 == errorCode) {
                pendingShelfDeletions.add(shelfServerId);
            }
        });
    }

    @NotNull
    public final BookListManager getBookListManager2() {
        return CoreDependencyStorage.INSTANCE.getCoreDependency().getBookListManager();
    }

    /**
     * Updates one column of the row with this local _id, with the value bound as a query argument.
     * The in-memory shelf is not changed, so callers set the field themselves.
     */
    public final void updateShelfField(BookShelf shelf, String column, Object value) {
        UpdateBuilder<BookShelf, Long> modificationBuilder = shelvesDao.updateBuilder();
        try {
            SelectArg shelfFieldArgument = new SelectArg(value);
            modificationBuilder.where().eq("_id", shelf.getId());
            modificationBuilder.updateColumnValue(column, shelfFieldArgument);
            modificationBuilder.update();
        } catch (SQLException e) {
            Timber.e(e, "Error updating shelf fields in DB");
            throw new RuntimeException(e);
        }
    }

    /**
     * Listeners run later on the main thread, whatever thread the caller is on.
     */
    public final void notifyShelfModified(BookShelf shelf) {
        shelfListeners.removeNulled();
        new Handler(Looper.getMainLooper()).post(() -> shelfListeners.forAllDo(listener -> {
            listener.onShelfModified(shelf);
        }));
    }

    /**
     * The lists are handed to listeners as they are, after this method returns; addBookToShelves
     * passes lists it has finished changing.
     */
    public final void notifyBookPutToShelf(long hubId, List<Long> addedShelves,
                                           List<Long> removedShelves, boolean removeFromAdditional) {
        bookListeners.removeNulled();
        new Handler(Looper.getMainLooper()).post(
                () -> bookListeners.forAllDo(listener -> {
                    listener.onPutBookToShelf(hubId, addedShelves, removedShelves, removeFromAdditional);
                }));
    }

    public final BookShelf findShelfByTitle(String title) {
        // Compares titles ignoring case and searches user shelves only, so a system shelf's title
        // never blocks a new shelf.
        return UtilsKotlin.Companion.find(userShelves, shelf -> shelf.getTitle().compareToIgnoreCase(title) == 0);
    }

    /**
     * Returns the books_count stored in the row rather than counting books, and 0 when the row is
     * missing or the query fails.
     */
    public final long getShelfBooksCount(long id) {
        long booksCount = 0;
        try {
            BookShelf shelf = DatabaseHelper.getInstance().getShelvesDao().queryForId(id);
            if (shelf != null) {
                booksCount = shelf.getBooksCount();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return booksCount;
    }


}
