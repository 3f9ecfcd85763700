/*
 * Keeps the locally stored bookshelves, held through an ORMLite DAO, in step with shelves on the
 * remote server, and moves books between shelves. A singleton loads user shelves plus two system
 * shelves (not-in-list and archive) into mUserShelves and the id map mIdToShelf. It reloads them
 * after a server download or logout. Local changes are written to the database first and then sent
 * to the server. Work the server has not confirmed stays in mBooksToSync and mShelvesToDelete, and
 * postChanges retries it before each shelf download and after a successful one. Shelf and book
 * events reach listeners through posts to the main thread.
 */
package ru.calvovel.android.network.catalit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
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

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.models.BookShelf;
import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.models.ServerFolder;
import ru.calvovel.android.models.User;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.utils.UtilsKotlin;

import timber.log.Timber;

public class BookShelvesManager implements LTAccountManager.Delegate {
    /**
     * Stops requestShelvesFromServer from running two downloads at once; it is set before the
     * request and cleared in both the success and error callbacks.
     */
    private boolean mShelvesUpdateInProgress = false;
    /**
     * Holds user-created shelves only. queryUserShelves filters out system shelves, which live in
     * the two fields below, so getAllShelves has to rebuild the full ordered list.
     */
    private List<BookShelf> mUserShelves;
    private BookShelf mNotInListShelf;
    private BookShelf mArchiveShelf;
    private DelegatesHolder<ShelfEventsListener> mShelfELs = new DelegatesHolder<>();
    private DelegatesHolder<BookEventsListener> mBookELs = new DelegatesHolder<>();
    private Dao<BookShelf, Long> mDao;
    /**
     * Maps a local shelf id to its shelf, for every user shelf plus both system shelves.
     * getShelfById reads only this map, so every shelf added or removed must also be put in or
     * taken out here.
     */
    private Map<Long, BookShelf> mIdToShelf = new HashMap<>();
    /**
     * Books from the server whose server shelf ids matched no local shelf. putBooksOnLocalShelves
     * retries them after the next shelf download and drops each entry once at least one shelf
     * matches.
     */
    private Map<Long, List<Integer>> mBookIdToServerShelfId = new HashMap<>();
    /**
     * Book ids whose shelf changes the server has not confirmed yet. addMyBooksFromServerToShelves
     * ignores the server's placement for these, so local edits are not overwritten.
     */
    private Set<Long> mBooksToSync = new HashSet<>();
    /**
     * Server shelf ids whose delete has not succeeded; deleteShelvesOnServer resends each one on
     * every postChanges.
     */
    private Set<Integer> mShelvesToDelete = new HashSet<>();

    /**
     * The DAO must be set before reloadShelves, because that method queries it and may create the
     * system shelves. Registering as a delegate comes last, so userDidLogin can only start a
     * download after the lists exist.
     */
    private BookShelvesManager() {
        mDao = DatabaseHelper.getInstance().getShelvesDao();

        reloadShelves();

        LTAccountManager.getInstance().addDelegate(this);
    }

    public static BookShelvesManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public void addShelfEventsListener(ShelfEventsListener listener) {
        mShelfELs.add(listener);
    }

    public void removeShelfEventsListener(ShelfEventsListener listener) {
        mShelfELs.remove(listener);
    }

    public void addBookEventsListener(BookEventsListener listener) {
        mBookELs.add(listener);
    }

    public void removeBookEventsListener(BookEventsListener listener) {
        mBookELs.remove(listener);
    }

    /**
     * The order is fixed: not-in-list first, then user shelves in database order, then archive.
     * Each call builds a new list, so callers can change it without touching mUserShelves.
     */
    public List<BookShelf> getAllShelves() {
        List<BookShelf> result = new ArrayList<>();
        result.add(mNotInListShelf);
        result.addAll(mUserShelves);
        result.add(mArchiveShelf);
        return result;
    }

    public List<BookShelf> getUserShelves() {
        return new ArrayList<>(mUserShelves);
    }

    /**
     * Returns at once when there is no user, no session id, or a download already running. Pending
     * local work is pushed first. The server list is then reconciled: a server shelf with an
     * unknown server id is linked to a local shelf with the same title, ignoring case, or else
     * created locally. A known server id has its title copied down. Local shelves whose server id
     * is missing from the server list are removed.
     */
    public void requestShelvesFromServer() {
        User user = LTAccountManager.getInstance().getUser();
        if (user == null || user.getSid() == null || mShelvesUpdateInProgress) return;

        mShelvesUpdateInProgress = true;

        // Перед загрузкой полок обязательно синкаемся с сервером
        postChanges();

        final BookShelvesManager self = this;
        LTCatalitClient.getInstance().requestMyBookShelves(
                shelves -> {
                    for (BookShelf shelf : shelves) {
                        if (getShelfByServerId(mUserShelves, shelf.getServerShelfId()) == null) {
                            // Если на сервере есть новая полка, поищем ее среди локальных полок
                            BookShelf localShelf = getShelfByTitle(shelf.getTitle());
                            if (localShelf != null) {
                                // Если нашли локальную полку с таким же названием, то привяжем ее к полке на сервере
                                updateShelfFieldValue(localShelf, "shelf_id", shelf.getServerShelfId());
                                localShelf.setServerShelfId(shelf.getServerShelfId());
                            } else if (!mUserShelves.contains(shelf)) {
                                // Локальной полки с таким названием нет, создаём её
                                self.createShelf(shelf);
                            }
                        } else {
                            // Если у полки с текущим serverShelfId изменилось имя, то поменяем и локально
                            BookShelf localShelf = getShelfByServerId(mUserShelves, shelf.getServerShelfId());
                            if (localShelf != null) {
                                localShelf.setTitle(shelf.getTitle());
                                updateShelfFieldValue(localShelf, "title", shelf.getTitle());
                                // Посылаем событие интерфейсу, чтобы он среагировал
                                self._notifyShelfModified(localShelf);
                            }
                        }
                    }

                    // Удаляем локальные полки, которых нет на сервере
                    List<BookShelf> shelvesToDelete = new ArrayList<>();
                    // Only shelves that have a server id can be removed here. Shelves created
                    // offline keep a null id until createShelfOnServer gets an answer, so they
                    // survive even though the server list lacks them.
                    for (BookShelf shelf : mUserShelves) {
                        if (shelf.getServerShelfId() != null &&
                                shelf != mNotInListShelf && shelf != mArchiveShelf &&
                                getShelfByServerId(shelves, shelf.getServerShelfId()) == null) {
                            shelvesToDelete.add(shelf);
                        }
                    }
                    // removeShelves moves their books to other shelves before deleting the rows.
                    // Nothing is sent to the server, because these shelves are already gone there.
                    removeShelves(shelvesToDelete);
                    // Runs after new server shelves were linked or created above, so books waiting
                    // in mBookIdToServerShelfId can now find their shelves.
                    putBooksOnLocalShelves();

                    postChanges();
                    // The reload replaces mUserShelves and mIdToShelf with fresh objects read from
                    // the database. BookShelf objects that callers kept from before are no longer
                    // the ones this manager tracks.
                    reloadShelves();

                    mShelvesUpdateInProgress = false;
                },
                (errorCode, message) -> {
                    Timber.e("Error loading shelves from server. Error: " + errorCode + ". Message: " + message);

                    // On failure the lists are still rebuilt from the database, so memory matches
                    // whatever the first postChanges call left stored.
                    reloadShelves();

                    mShelvesUpdateInProgress = false;
                });
    }

    /**
     * createSystemShelves must run before the two system lookups, so that a fresh database gets
     * both system rows. Those lookups only query when their field is null, which is why
     * userDidLogout clears both fields before calling this.
     */
    private void reloadShelves() {
        mUserShelves = queryUserShelves();
        if (mUserShelves == null) {
            mUserShelves = new ArrayList<>();
        }

        createSystemShelves();

        mNotInListShelf = getNotInListShelf();
        mArchiveShelf = getArchiveShelf();

        mIdToShelf.clear();
        for (BookShelf shelf : mUserShelves) {
            mIdToShelf.put(shelf.getId(), shelf);
        }
        mIdToShelf.put(mNotInListShelf.getId(), mNotInListShelf);
        mIdToShelf.put(mArchiveShelf.getId(), mArchiveShelf);
    }

    private List<BookShelf> queryUserShelves() {
        List<BookShelf> shelves = new ArrayList<>();
        try {
            shelves = mDao.queryForAll();
            // The loop runs backwards, so removing index i does not shift items that have not been
            // checked yet. On SQLException the empty list created above is returned.
            for (int i = shelves.size() - 1; i >= 0; --i) {
                if (shelves.get(i).isSystem()) {
                    shelves.remove(i);
                }
            }
        } catch (SQLException e) {
            Timber.e(e, "Error loading shelves from DB");
        }

        return shelves;
    }

    /**
     * Uses the same case-insensitive title match as createShelf, over user shelves only, so a
     * system shelf title does not count.
     */
    public boolean isShelfExists(String name) {
        return getShelfByTitle(name) != null;
    }

    /**
     * Cached after the first successful lookup by its fixed server shelf id. It returns null if
     * the row is missing or the query fails, and the next call tries again.
     */
    public BookShelf getNotInListShelf() {
        if (mNotInListShelf == null) {
            try {
                QueryBuilder<BookShelf, Long> queryBuilder = mDao.queryBuilder();
                queryBuilder.where().eq("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW);
                mNotInListShelf = queryBuilder.queryForFirst();
            } catch (SQLException e) {
                Timber.e(e, "Error loading shelves from DB");
            }
        }
        return mNotInListShelf;
    }

    /**
     * Uses the same lazy, retried lookup as getNotInListShelf, keyed on the archive server shelf
     * id.
     */
    public BookShelf getArchiveShelf() {
        if (mArchiveShelf == null) {
            try {
                QueryBuilder<BookShelf, Long> queryBuilder = mDao.queryBuilder();
                queryBuilder.where().eq("shelf_id", BookShelf.SERVER_SHELF_ID_ARCHIVE);
                mArchiveShelf = queryBuilder.queryForFirst();
            } catch (SQLException e) {
                Timber.e(e, "Error loading shelves from DB");
            }
        }
        return mArchiveShelf;
    }

    /**
     * Returns null, not an empty list, when the in-memory book list has no descriptor for the
     * book. Ids that are not in mIdToShelf and repeated ids are skipped. Example: ids [5, 5, 9],
     * where 9 is unknown, give only shelf 5.
     */
    public List<BookShelf> getShelvesForBook(long bookId) {
        LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();
        BookSortDescriptor descriptor = myBookList.getDescriptor(bookId);
        if (descriptor == null) return null;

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
     * Ignored when a user shelf already has this title, ignoring case. Otherwise the row is saved
     * and listeners are told before the server create is sent; the server's answer fills in the
     * server id later.
     */
    public void createShelf(String name) {
        if (getShelfByTitle(name) != null) return;

        BookShelf shelf = new BookShelf();
        shelf.setTitle(name);

        createShelf(shelf);
        createShelfOnServer(shelf);
    }

    /**
     * The local update always happens, but the server is only told once the shelf has a server id.
     * A shelf still waiting for its id keeps the new title, and createShelvesOnServer later
     * creates it with whatever title it has then.
     */
    public void renameShelf(long shelfId, String newName) {
        BookShelf shelf = getShelfById(shelfId);
        if (shelf == null) return;

        shelf.setTitle(newName);

        updateShelf(shelf);
        if (shelf.getServerShelfId() != null) {
            updateShelfOnServer(shelf);
        }
    }

    /**
     * System shelves are never deleted. The server id is queued in mShelvesToDelete before the
     * request, so a failed delete is retried by postChanges. A shelf without a server id exists
     * only locally.
     */
    public void deleteShelf(long shelfId) {
        BookShelf shelf = getShelfById(shelfId);
        if (shelf == null) return;

        if (!shelf.isSystem()) {
            removeShelves(Collections.singletonList(shelf));

            if (shelf.getServerShelfId() != null) {
                mShelvesToDelete.add(shelf.getServerShelfId());
                removeShelfOnServer(shelf.getServerShelfId());
            }
        }
    }

    /**
     * Only lowers the stored count and notifies listeners; the shelf list in the book's sort
     * descriptor stays as it is. The event names LOCAL_SHELF_ID_UNKNOWN as the target and this
     * shelf as removed.
     */
    public void removeBookFromLocalShelf(long bookId, BookShelf shelf) {
        if (shelf != null) {
            shelf.setBooksCount(shelf.getBooksCount() - 1);
            try {
                mDao.update(shelf);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

            // Нужно отправить событие, иначе интерфейс не обновится
            _notifyBookMovedToShelves(bookId, Collections.singletonList(BookShelf.LOCAL_SHELF_ID_UNKNOWN), Collections.singletonList(shelf.getId()), false);
        }
    }

    /**
     * The shelf is removed from the caller's list in place, so contains must be modifiable. If
     * that leaves the list empty, the book goes to the not-in-list shelf. Both paths sync with the
     * server, and ignoreListeners is not passed on.
     */
    public void removeBookFromShelf(long bookId, List<BookShelf> contains, long shelfId, boolean ignoreListeners) {
        if (contains == null) return;
        for (BookShelf shelf : contains) {
            if (shelf.getId() == shelfId) {
                // Removing while iterating works here only because the loop breaks straight away;
                // going on would throw ConcurrentModificationException.
                contains.remove(shelf);
                break;
            }
        }

        if (contains.size() == 0) {
            BookShelf notInListShelf = BookShelvesManager.getInstance().getNotInListShelf();
            addBookToShelves(bookId, Collections.singletonList(notInListShelf), true);
        } else {
            addBookToShelves(bookId, contains, true);
        }
    }

    /**
     * This overload always sends ignoreListeners as true in the event.
     */
    public void addBookToShelves(long bookId, List<BookShelf> shelves, boolean syncWithServer) {
        addBookToShelves(bookId, shelves, syncWithServer, true);
    }

    /**
     * Replaces the book's whole shelf list with shelves and adjusts the counts, reading the
     * descriptor from the database. It returns quietly when the book has no row or the new set
     * matches the old one. Example: old [3] and new [3, 7] write [3, 7], raise shelf 7's count by
     * one, and report added [7] and removed []. SQL errors are logged, not thrown.
     */
    public void addBookToShelves(long bookId, List<BookShelf> shelves, boolean syncWithServer, boolean ignoreListeners) {
        Dao<BookSortDescriptor, Long> bookSortDescDao = DatabaseHelper.getInstance().getBookSortDescDao();
        try {
            BookSortDescriptor descriptor = bookSortDescDao.queryForId(bookId);
            if (descriptor == null) return;
            // Раньше у книги было на полках
            List<Long> oldShelves = descriptor.getShelvesIds();
            // Сейчас должны быть на этих полках
            List<Long> newShelves = new ArrayList<>();
            for (BookShelf shelf : shelves) {
                newShelves.add(shelf.getId());
            }
            boolean addToArchive = newShelves.contains(BookShelvesManager.getInstance().getArchiveShelf().getId());

            // Если книга уже на всех новых полках, ничего не делаем
            if (descriptor.getShelvesIds().containsAll(newShelves) && descriptor.getShelvesIds().size() == newShelves.size()) {
                return;
            }

            // Обновляем в БД новый список полок книги
            UpdateBuilder<BookSortDescriptor, Long> bookSortDescBuilder = bookSortDescDao.updateBuilder();
            bookSortDescBuilder.where().eq("_id", descriptor.getHubId());
            bookSortDescBuilder.updateColumnValue("shelves_ids", newShelves);
            bookSortDescBuilder.update();

            // Кол-во книг на полке, с которой удаляем уменьшаем, а на новую увеличиваем
            List<Long> removedShelves = new ArrayList<>();
            for (Long shelfId : oldShelves) {
                // Example for the archive case: old [3, 5] and new [5, archive] give removed [3,
                // 5]. Only shelf 3 loses a count here, because shelf 5 is still in the new list.
                if (!newShelves.contains(shelfId) || addToArchive) {
                    removedShelves.add(shelfId);
                    BookShelf shelf = getShelfById(shelfId);
                    if (shelf != null && !newShelves.contains(shelfId)) {
                        // The archive flag counts every old shelf as removed, even one kept in the
                        // new list, so the book leaves all its old shelves on the server when it
                        // moves to archive. A kept shelf keeps its count, because removeAll drops
                        // it from newShelves and it is not raised again below.
                        shelf.setBooksCount(shelf.getBooksCount() - 1);
                        mDao.update(shelf);
                    }
                }
            }
            // From here on, newShelves holds only shelves the book did not have before. So the
            // count increase, the listener event and the server call all carry additions rather
            // than the full new list.
            newShelves.removeAll(oldShelves);
            for (Long shelfId : newShelves) {
                BookShelf shelf = getShelfById(shelfId);
                shelf.setBooksCount(shelf.getBooksCount() + 1);
                mDao.update(shelf);
            }

            // Интерфейсу отправляем и те полки, с которых удаляем, и на которые добавляем
            _notifyBookMovedToShelves(bookId, newShelves, removedShelves, ignoreListeners);

            // Server calls always come after the database writes. If a request fails, the local
            // data stays ahead of the server until mBooksToSync is drained.
            if (syncWithServer) {
                addBookToServerShelves(bookId, newShelves, removedShelves);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error adding book to shelf in DB");
        }
    }

    /**
     * The book is queued before any filtering, so it stays marked as unsynced even when nothing is
     * sent. If the removed shelves include not-in-list or archive, nothing is reported as removed.
     * If the added shelves include not-in-list, nothing is reported as added. Only shelves that
     * have a server id are sent.
     */
    private void addBookToServerShelves(long bookId, List<Long> newShelves, List<Long> removedShelves) {
        mBooksToSync.add(bookId);

        // Системные полки notInList и archive на сервер не передаем
        if (removedShelves.contains(BookShelvesManager.getInstance().getNotInListShelf().getId()) ||
                removedShelves.contains(BookShelvesManager.getInstance().getArchiveShelf().getId())) {
            // Example: moving a book from not-in-list to shelf [7] gives removed [notInList],
            // which is cleared here, so the server only gets an add to shelf 7's server id.
            removedShelves = new ArrayList<>();
        }
        if (newShelves.contains(BookShelvesManager.getInstance().getNotInListShelf().getId())) {
            newShelves = new ArrayList<>();
        }

        // Серверные id полок, с которых книга убрана
        List<Integer> toServerShelves = new ArrayList<>();
        for (Long shelfId : removedShelves) {
            if (getShelfById(shelfId) != null && getShelfById(shelfId).getServerShelfId() != null) {
                toServerShelves.add(getShelfById(shelfId).getServerShelfId());
            }
        }
        // Серверные id новых полок
        List<Integer> buyToServerShelves = new ArrayList<>();
        for (Long shelfId : newShelves) {
            if (getShelfById(shelfId) != null && getShelfById(shelfId).getServerShelfId() != null) {
                buyToServerShelves.add(getShelfById(shelfId).getServerShelfId());
            }
        }

        // Синхронизируем, только если есть изменения
        if (toServerShelves.size() > 0 || buyToServerShelves.size() > 0) {
            LTCatalitClient.getInstance().syncBookWithServerShelves(bookId, buyToServerShelves, toServerShelves, () -> {
                mBooksToSync.remove(bookId);
                postChanges();
            }, (code, message) -> {
                if (200001 == code) {
                    mBooksToSync.remove(bookId);
                }
            });
        }
    }

    /**
     * Replays each queued book with putBookToShelf, once per shelf in its current descriptor from
     * the in-memory book list. It iterates over a copy so the set can change during the loop. A
     * book with any shelf id missing from mIdToShelf leaves the queue; a book without a descriptor
     * stays.
     */
    private void addBooksToServerShelves() {
        LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();
        Set<Long> removeList = new HashSet<>();
        for (Long bookId : new ArrayList<>(mBooksToSync)) {
            BookSortDescriptor descriptor = myBookList.getDescriptor(bookId);
            if (descriptor == null) continue;
            for (Long shelfId : descriptor.getShelvesIds()) {
                BookShelf shelf = getShelfById(shelfId);
                if (shelf != null) {
                    addBookToServerShelf(bookId, shelf);
                } else {
                    removeList.add(bookId);
                }
            }
        }

        mBooksToSync.removeAll(removeList);
    }

    /**
     * Only puts the book on a shelf and never takes it off other server shelves. Shelves without a
     * server id are skipped, but the book stays queued.
     */
    private void addBookToServerShelf(long bookId, BookShelf shelf) {
        mBooksToSync.add(bookId);

        Integer serverShelfId = shelf.getServerShelfId();
        if (serverShelfId == null) return;

        LTCatalitClient.getInstance().putBookToShelf(bookId, serverShelfId, () -> {
            mBooksToSync.remove(bookId);
            postChanges();
        }, (errorCode, message) -> {
            Timber.e("Error adding book to shelf on server. Error: " + errorCode + ". Message: " + message);
            if (200001 == errorCode) {
                mBooksToSync.remove(bookId);
            }
        });
    }

    /**
     * Builds ServerFolder stubs so getShelvesByServerId can match waiting books against user
     * shelves only. Matched books are placed without server sync. Their keys are removed after the
     * loop, because removing during entrySet iteration would break the iterator. Unmatched books
     * wait for the next download.
     */
    private void putBooksOnLocalShelves() {
        List<Long> keysToRemove = new ArrayList<>();
        for (Map.Entry<Long, List<Integer>> entry : mBookIdToServerShelfId.entrySet()) {
            List<ServerFolder> serverFolders = new ArrayList<>();
            for (Integer serverShelfId : entry.getValue()) {
                serverFolders.add(new ServerFolder(0, serverShelfId));
            }
            List<BookShelf> shelves = getShelvesByServerId(mUserShelves, serverFolders);
            if (shelves != null && shelves.size() > 0) {
                addBookToShelves(entry.getKey(), shelves, false, false);
                keysToRemove.add(entry.getKey());
            }
        }
        for (Long key : keysToRemove) {
            mBookIdToServerShelfId.remove(key);
        }
    }

    /**
     * Writes one column of one row, selected by local id, and binds the value as a SelectArg
     * parameter rather than putting it into the SQL text. Only the database changes, so callers
     * set the matching field on the object themselves.
     */
    private void updateShelfFieldValue(BookShelf shelf, String fieldName, Object value) {
        UpdateBuilder<BookShelf, Long> updateBuilder = mDao.updateBuilder();
        try {
            SelectArg selectArg = new SelectArg(value);
            updateBuilder.where().eq("_id", shelf.getId());
            updateBuilder.updateColumnValue(fieldName, selectArg);

            updateBuilder.update();
        } catch (SQLException e) {
            Timber.e(e, "Error updating shelf fields in DB");
            throw new RuntimeException(e);
        }
    }

    /**
     * Each notify method first drops nulled entries, then posts delivery to the main looper.
     * Listeners therefore run later on the UI thread and see the shelf object as it is at delivery
     * time.
     */
    private void _notifyShelfAdded(BookShelf shelf) {
        mShelfELs.removeNulled();
        new Handler(Looper.getMainLooper()).post(() ->
                mShelfELs.forAllDo(listener -> listener.onShelfAdded(shelf))
        );
    }

    private void _notifyShelfModified(BookShelf shelf) {
        mShelfELs.removeNulled();
        new Handler(Looper.getMainLooper()).post(() ->
                mShelfELs.forAllDo(listener -> listener.onShelfModified(shelf))
        );
    }

    private void _notifyShelfDeleted(BookShelf shelf) {
        mShelfELs.removeNulled();
        new Handler(Looper.getMainLooper()).post(() ->
                mShelfELs.forAllDo(listener -> listener.onShelfDeleted(shelf))
        );
    }

    /**
     * Works like the shelf events. The lists are captured by reference, so callers must not change
     * them after notifying.
     */
    private void _notifyBookMovedToShelves(long bookId, List<Long> bookShelves, List<Long> removedShelves, boolean ignoreListeners) {
        mBookELs.removeNulled();
        new Handler(Looper.getMainLooper()).post(() ->
                mBookELs.forAllDo(listener -> listener.onPutBookToShelf(bookId, bookShelves, removedShelves, ignoreListeners))
        );
    }

    /**
     * A linear search that returns the first shelf whose server id equals serverId, or null.
     * Shelves without a server id never match.
     */
    private BookShelf getShelfByServerId(Iterable<BookShelf> shelves, @NonNull Integer serverId) {
        for (BookShelf shelf : shelves) {
            if (serverId.equals(shelf.getServerShelfId())) {
                return shelf;
            }
        }
        return null;
    }

    /**
     * Returns every shelf that matches any folder, in the order of shelves, possibly empty but
     * never null. A shelf is added once per matching folder, so repeated folder ids give repeated
     * shelves.
     */
    private List<BookShelf> getShelvesByServerId(Iterable<BookShelf> shelves, @NonNull List<ServerFolder> list) {
        List<BookShelf> result = new ArrayList<>();
        for (BookShelf shelf : shelves) {
            for (ServerFolder serverFolder : list) {
                if (shelf.getServerShelfId() != null && serverFolder.getServerShelfId() == shelf.getServerShelfId()) {
                    result.add(shelf);
                }
            }
        }
        return result;
    }

    /**
     * Runs on every postChanges, so a shelf is requested again each time until its server id has
     * been stored.
     */
    private void createShelvesOnServer() {
        for (BookShelf shelf : mUserShelves) {
            if (shelf.getServerShelfId() == null) {
                createShelfOnServer(shelf);
            }
        }
    }

    /**
     * The callback looks the shelf up again by local id instead of using the captured object,
     * because a reload may have replaced it or a delete removed it; in that case the id is
     * dropped. After storing the id, postChanges lets queued books go onto this shelf. Errors are
     * only logged, and createShelvesOnServer retries later.
     */
    private void createShelfOnServer(BookShelf shelf) {
        final long shelfId = shelf.getId();
        LTCatalitClient.getInstance().createShelf(shelf.getTitle(), -1, serverShelfId -> {
            // Берём текущий объект полки по локальному идентификатору
            BookShelf localShelf = getShelfById(shelfId);
            if (localShelf == null) return;
            localShelf.setServerShelfId(serverShelfId);
            updateShelfFieldValue(localShelf, "shelf_id", serverShelfId);
            postChanges();
        }, (errorCode, message) -> Timber.e("Error creating shelf on server. Error: " + errorCode + ". Message: " + message));
    }

    /**
     * Sends the current title for an existing server shelf. Success runs postChanges; an error is
     * only logged, because renames have no retry queue.
     */
    private void updateShelfOnServer(BookShelf shelf) {
        LTCatalitClient.getInstance().changeShelf(shelf.getTitle(), shelf.getServerShelfId(), response -> postChanges(),
                (errorCode, message) -> Timber.e("Error updating shelf on server. Error: " + errorCode + ". Message: " + message));
    }

    /**
     * Returns the first user shelf whose title matches, ignoring case; every shelf title must be
     * non-null here.
     */
    private BookShelf getShelfByTitle(String name) {
        return UtilsKotlin.Companion.find(mUserShelves, shelf -> shelf.getTitle().compareToIgnoreCase(name) == 0);
    }

    /**
     * Saves the shelf locally only. mDao.create fills in the generated id, which is why the map
     * entry is added afterwards. The count is then read back from the new row and written only
     * when it is above zero. SQL errors become RuntimeException.
     */
    private void createShelf(BookShelf shelf) {
        try {
            mDao.create(shelf);
            mUserShelves.add(shelf);
            mIdToShelf.put(shelf.getId(), shelf);

            long count = getBooksCountOnShelf(shelf.getId());
            shelf.setBooksCount(count);
            if (count > 0) {
                updateShelfFieldValue(shelf, "books_count", count);
            }

            _notifyShelfAdded(shelf);
        } catch (SQLException e) {
            Timber.e(e, "Error creating shelf in DB");
            throw new RuntimeException(e);
        }
    }

    /**
     * Any list entry with the same local id is replaced by this object, and the count is refreshed
     * from the stored row as in createShelf.
     */
    private void updateShelf(BookShelf shelf) {
        try {
            mDao.update(shelf);
            for (int i = 0; i < mUserShelves.size(); ++i) {
                if (mUserShelves.get(i).getId() == shelf.getId()) {
                    mUserShelves.set(i, shelf);
                }
            }
            mIdToShelf.put(shelf.getId(), shelf);

            long count = getBooksCountOnShelf(shelf.getId());
            shelf.setBooksCount(count);
            if (count > 0) {
                updateShelfFieldValue(shelf, "books_count", count);
            }

            _notifyShelfModified(shelf);
        } catch (SQLException e) {
            Timber.e(e, "Error creating shelf in DB");
            throw new RuntimeException(e);
        }
    }

    /**
     * First moves each affected book to its current shelves minus the removed ones, or to
     * not-in-list if none remain, without server sync. Then it deletes the rows, list entries and
     * map entries and notifies listeners. A system shelf in the list ends the method there, so
     * shelves after it are not deleted.
     */
    private void removeShelves(@NotNull List<BookShelf> shelves) {
        Iterable<BookSortDescriptor> descriptors;
        LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();

        // Сначала убираем удаляемые полки из shelfIds всех книг, которые содержались на этих полках
        descriptors = myBookList.getDescriptorsForShelves(shelves);
        for (BookSortDescriptor descriptor : descriptors) {
            List<BookShelf> bookShelves = getShelvesForBook(descriptor.getHubId());
            // getShelvesForBook returns a fresh list, so the stored list is unchanged until
            // addBookToShelves compares old and new.
            bookShelves.removeAll(shelves);
            if (bookShelves.size() < 1) {
                // Если книга останется без полок, добавляем ей полку notInList
                bookShelves.add(getNotInListShelf());
            }
            // Привязываем книге новые полки
            addBookToShelves(descriptor.getHubId(), bookShelves, false, false);
        }

        for (BookShelf shelf : shelves) {
            if (shelf.isSystem()) return;
            try {
                mDao.delete(shelf);
                mUserShelves.remove(shelf);
                mIdToShelf.remove(shelf.getId());
                _notifyShelfDeleted(shelf);
            } catch (SQLException e) {
                Timber.e(e, "Error deleting shelf in DB");
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Success removes the id from the queue. Error 200002 puts the id back if it is missing; other
     * errors leave the queue as it is, so an id queued by deleteShelf waits for the next
     * postChanges.
     */
    private void removeShelfOnServer(int serverShelfId) {
        LTCatalitClient.getInstance().deleteShelf(serverShelfId, () -> mShelvesToDelete.remove(serverShelfId), (errorCode, message) -> {
            Timber.e("Error deleting book from shelf on server. Error: " + errorCode + ". Message: " + message);
            if (200002 == errorCode && !mShelvesToDelete.contains(serverShelfId)) {
                mShelvesToDelete.add(serverShelfId);
            }
        });
    }

    /**
     * Resends every queued delete; an id leaves the set only when the server confirms.
     */
    private void deleteShelvesOnServer() {
        for (Integer shelfId : mShelvesToDelete) {
            removeShelfOnServer(shelfId);
        }
    }

    /**
     * The order is fixed: pending deletes first, then creates for shelves without a server id,
     * then queued book placements.
     */
    private void postChanges() {
        deleteShelvesOnServer();
        createShelvesOnServer();
        addBooksToServerShelves();
    }

    /**
     * Used on logout. It resets both system shelves' counts to zero and deletes every other row.
     * The isNull branch is needed because a NULL shelf_id fails both IN and NOT IN, so shelves
     * never given a server id would survive. Errors are logged, and reloadShelves still runs after
     * this.
     */
    private void clearShelves() {
        try {
            UpdateBuilder<BookShelf, Long> builder = mDao.updateBuilder();
            builder.updateColumnValue("books_count", 0)
                    .where().in("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW, BookShelf.SERVER_SHELF_ID_ARCHIVE);
            builder.update();

            DeleteBuilder<BookShelf, Long> deleteBuilder = mDao.deleteBuilder();
            deleteBuilder.where().notIn("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW, BookShelf.SERVER_SHELF_ID_ARCHIVE)
                    .or().isNull("shelf_id");
            deleteBuilder.delete();
        } catch (SQLException e) {
            Timber.e(e, "Error when delete user shelves");
        }
    }

    /**
     * Reads the stored count by local id; a missing row or an SQL error gives 0.
     */
    private long getBooksCountOnShelf(long shelfId) {
        try {
            BookShelf shelf = DatabaseHelper.getInstance().getShelvesDao().queryForId(shelfId);
            return shelf != null ? shelf.getBooksCount() : 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Creates both system shelves, with titles from string resources, only when the table is
     * empty. clearShelves keeps the two system rows, so logout does not make them twice.
     */
    private void createSystemShelves() {
        try {
            if (mDao.countOf() == 0) {
                Context app = LitresApp.getInstance();
                BookShelf shelf = new BookShelf();
                shelf.setServerShelfId(BookShelf.SERVER_SHELF_ID_READ_NOW);
                shelf.setTitle(app.getString(R.string.shelves_item_not_in_list));
                mDao.create(shelf);

                shelf = new BookShelf();
                shelf.setServerShelfId(BookShelf.SERVER_SHELF_ID_ARCHIVE);
                shelf.setTitle(app.getString(R.string.shelves_item_archive));
                mDao.create(shelf);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error adding system shelves");
            throw new RuntimeException(e);
        }
    }

    // LTAccountManager.Delegate
    @Override
    public void userDidLogin() {
        // Every login starts a full shelf download; the guard in requestShelvesFromServer blocks a
        // second one while the first is running.
        requestShelvesFromServer();
    }

    @Override
    public void didFailToLogin(String errorDomain, String errorText, int errorCode, String errorExplain) {

    }

    @Override
    public void userDidLogout() {
        // All pending sync work is dropped before the rows are cleared, so nothing queued for the
        // old account reaches the server.
        mBooksToSync.clear();
        mShelvesToDelete.clear();
        mBookIdToServerShelfId.clear();
        clearShelves();
        // The cached system shelves are cleared so reloadShelves reads them again from the
        // database.
        mNotInListShelf = null;
        mArchiveShelf = null;
        reloadShelves();
    }

    /**
     * Returns null for any id that is not loaded in the map.
     */
    public BookShelf getShelfById(long shelfId) {
        return mIdToShelf.get(shelfId);
    }

    /**
     * A book with unsynced changes reports its current local shelves and ignores the server. For
     * other books, a null folder list means not-in-list. Folders that match known shelves set the
     * book's shelves without sync. If none match, the server ids go into mBookIdToServerShelfId
     * and the book goes to not-in-list for now. Queued books without a descriptor are left out of
     * the result.
     */
    public Map<Long, List<Long>> addMyBooksFromServerToShelves(List<Book> myBookList) {
        Map<Long, List<Long>> map = new ConcurrentHashMap<>();
        List<BookShelf> allShelves = getAllShelves();
        for (Book book : myBookList) {
            long bookId = book.getHubId();
            List<ServerFolder> folders = book.getShelves();
            if (!mBooksToSync.contains(bookId)) {
                if (folders == null) {
                    folders = Collections.singletonList(new ServerFolder(0, BookShelf.SERVER_SHELF_ID_READ_NOW));
                }

                List<BookShelf> shelves = getShelvesByServerId(allShelves, folders);
                if (shelves.size() > 0) {
                    addBookToShelves(bookId, shelves, false, false);

                    List<Long> shelvesIds = new ArrayList<>();
                    for (BookShelf shelf : shelves) {
                        shelvesIds.add(shelf.getId());
                    }
                    map.put(bookId, shelvesIds);
                } else {
                    List<Integer> serverShelves = new ArrayList<>();
                    for (ServerFolder serverFolder : folders) {
                        serverShelves.add(serverFolder.getServerShelfId());
                    }
                    mBookIdToServerShelfId.put(bookId, serverShelves);
                    addBookToShelves(bookId, Collections.singletonList(mNotInListShelf), false, false);
                    // mNotInListShelf must already be loaded here, because both calls read the
                    // field directly.
                    map.put(bookId, Collections.singletonList(mNotInListShelf.getId()));
                }
            } else {
                List<BookShelf> shelves = this.getShelvesForBook(bookId);
                if (shelves != null) {
                    List<Long> shelvesIds = new ArrayList<>();
                    for (BookShelf shelf : shelves) {
                        shelvesIds.add(shelf.getId());
                    }
                    map.put(bookId, shelvesIds);
                }
            }
        }

        return map;
    }

    /**
     * The _notify methods always call these on the main thread.
     */
    public interface ShelfEventsListener {
        void onShelfAdded(BookShelf shelf);
        void onShelfModified(BookShelf shelf);
        void onShelfDeleted(BookShelf shelf);
    }

    public interface BookEventsListener {
        void onPutBookToShelf(long bookId, List<Long> bookShelves, List<Long> removedShelves, boolean ignoreListeners);
    }

    /**
     * The JVM initializes this nested class, and so the manager, once, on the first getInstance
     * call, and class loading makes that thread-safe.
     */
    private static class InstanceHolder {
        public static final BookShelvesManager sInstance = new BookShelvesManager();
    }
}
