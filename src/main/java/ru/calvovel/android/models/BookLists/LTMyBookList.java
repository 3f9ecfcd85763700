/*
 * Keeps the signed-in user's own book list as an ordered list of sort descriptors plus a hub-id
 * map, mirrored in the descriptor table and loaded from the server in pages of 100 since a stored
 * update time. _initFromCache fills both structures from the database. Each downloaded page goes
 * through _saveBooksToCache, which writes book and descriptor rows and returns the new and changed
 * descriptors. _didSaveBooksToCache then merges them, sends change events and requests the next
 * page until the size limit is reached. Local edits (add, remove, usage time, upload events, shelf
 * moves) update the list, the map and the table together, null the derived id caches and notify
 * mutation delegates, which forward to BookListActionsObserver. Read progress and completion go to
 * a separate set of Delegate listeners.
 */
package ru.calvovel.android.models.BookLists;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.calvovel.android.lists.delegates.BookReadProgressChangedBlock;
import ru.calvovel.android.lists.delegates.BookReadStatusChangedBlock;

import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.core.observers.book.BookListActionsObserver;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.manager.LTUserBooksManager;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;

import rx.Subscriber;

import timber.log.Timber;

public class LTMyBookList extends LTBaseCachedBookList implements
    BookShelvesManager.BookEventsListener, AccountManager.Delegate,
    LTUserBooksManager.UpdateMyBooksDelegate {

	/**
	 * Epoch start used as the 'since' time of an incremental load, so a load from this value asks
	 * for every book; it is also the fallback when "MyBooksLastUpdate" is absent from preferences.
	 */
	public static final String DEFAULT_TIME_FOR_INCREMENTAL_LOAD = "1970-01-01T00:00:00+00:00";
	/**
	 * Listener registered through addReadStatusDelegate; updateBookReadProgress and
	 * updateBookCompleteStatus broadcast to the registered set through
	 * BookReadProgressChangedBlock and BookReadStatusChangedBlock.
	 */
	public interface Delegate {
		void progressChanged(long bookId, int newProgress);

		/**
		 * isFullyRead is an int flag; updateBookReadProgress passes 1 once progress reaches 100.
		 */
		void isFinishedChanged(long bookId, int isFullyRead);
	}

	public final DelegatesHolder<Delegate> mReadStatusDelegates = new DelegatesHolder<>();

	/**
	 * Server time of the last saved page. It is persisted under "MyBooksLastUpdate" only when
	 * paging reaches the size limit, so an interrupted run keeps the older stored time and the
	 * next run fetches from it again.
	 */
	public String mLastUpdateTime;
	/**
	 * Set by clearUpdateDate during a load so that _saveBooksToCache skips the in-flight
	 * response's time once, keeping the reset value.
	 */
	public boolean mIgnoreNextUpdateTime = false;

	/**
	 * This list's own busy flag. It is set when this list starts a page or a full refresh, and
	 * cleared on failure, at the size limit, on an empty page, or on login or logout; isLoading
	 * combines it with the base class state.
	 */
	public boolean isLoadingMore = false;

	/**
	 * Descriptor order is the list order used by bookIdAtIndex and by change-event indexes.
	 * Replaced wholesale in _initFromCache and _clearCache; CopyOnWriteArrayList iterators work on
	 * a snapshot, so the loops below do not throw if the list changes meanwhile.
	 */
	public CopyOnWriteArrayList<BookSortDescriptor> descriptors;
	/**
	 * Hub id to descriptor, kept in step with descriptors on every add, remove and merge;
	 * containsBook and getDescriptor read only this map.
	 */
	public HashMap<Long, BookSortDescriptor> descriptorsByHubId;

	@Override
	public void handleError(int stat, String error) {
		super.handleError(stat, error);
		// On this status the stored update time falls back to the epoch in both the field and
		// preferences, so the next load is a full one.
		if (stat == 101093) {
			mLastUpdateTime = DEFAULT_TIME_FOR_INCREMENTAL_LOAD;
			LTPreferences.getInstance().putString("MyBooksLastUpdate", mLastUpdateTime);
		}
	}

	public LTMyBookList() {
		super(LTCacheIds.idForMyBookList());

		// Pages are fetched through downloadBooksFromServer, wrapped so that a response received
		// while logged out arrives with its book list set to null.
		setBooksDownloader(new AuthorizedBooksDownloader(this::downloadBooksFromServer));

		// Registers the forwarding delegate so list changes reach BookListActionsObserver.
		this.mMutationDelegates.add(mutationDelegate);

		BookShelvesManager.getInstance().addBookEventsListener(this);
		LTUserBooksManager.getInstance().addDelegate(this);
		AccountManager.getInstance().addDelegate(this);

        // Starts the first page when there is room and nothing is loading; otherwise an
        // incremental refresh runs, which still calls checkBooks and tries loadMoreBooks.
        if (!_sizeLimitReached() && !super.isLoading()) {
            super.loadMoreBooks(100);
        } else {
            refresh(false);
        }
	}

	public void addBook(long bookId) {
		// Looks the book up in the books table by hub id, so its row must already exist there.
		Book book = DatabaseHelper.getInstance().getBooksDao().bookById(bookId).getBook();
		addBook(book);
	}

	public void addBook(Book book) {
		BookMainInfo bookShortInfo = book != null ? BookInfoWrapper.createWrapper(book) : null;
		// A hub id missing from the books table raises an Error. An SQLException from the lookup
		// is swallowed and the add goes on.
		try {
			if (!DatabaseHelper.getInstance().getBooksDao().idExists(book.getHubId())) {
				throw new Error(
					"Attempt to add the book to MyBooksList, but there is no such book in database");
			}
		} catch (SQLException ignored) {
		}

		// On the UI thread, a book that is now owned and not issued from a library is taken off
		// the postponed list if it is there.
		Utils.runUi(() -> {
			if (bookShortInfo != null && bookShortInfo.isMine() && !bookShortInfo.isIssuedFromLibrary()) {
				if (BookHelper.isPostponed(bookShortInfo.getHubId())) {
					LTBookListManager.getInstance().getPostponedBookList().removeBook(bookShortInfo.getHubId());
				}
			}
		});
		// A book already in the map changes nothing further, so a repeated add does only the
		// postponed-list check.
		if (!descriptorsByHubId.containsKey(book.getHubId())) {
			Dao<BookSortDescriptor, Long> dao = DatabaseHelper.getInstance().getBookSortDescDao();
			BookSortDescriptor desc = BookSortDescriptor.createFromBook(book);
			try {
				BookSortDescriptor sortDesc = dao.queryForId(book.getHubId());
				if (sortDesc != null) {
					// Keeps the later of the new and stored dates, so re-adding a book never moves
					// its usage time back; e.g. stored 500 and new 300 gives 500.
					desc.setDate(desc.getDate() > sortDesc.getDate() ? desc.getDate() : sortDesc.getDate());
				}
				dao.createOrUpdate(desc);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			// New books go to the front, matching the INSERT at index 0 sent below.
			descriptors.add(0, desc);
			descriptorsByHubId.put(desc.getHubId(), desc);

			// Nulling the derived id lists makes the next getAll* call rebuild from descriptors.
			cachedAuthorIds = null;
			cachedBookIds = null;
			cachedAudioBookIds = null;
			cachedSequenceIds = null;
			cachedEbookIds = null;
			// Events are sent only when a mutation delegate is registered, bracketed as
			// will-change, per-book change, did-change.
			if (mMutationDelegates.size() > 0) {
				_notifyWillChangeContent();
				_notifyDidChangeBook(0, book.getHubId(), ChangeType.INSERT);
				_notifyDidChangeContent();
			}
			// The added book also joins the not-in-list shelf; the last argument is false for
			// custom books.
			BookShelvesManager.getInstance().addBookToShelves(book.getHubId(),
				Collections.singletonList(
					BookShelvesManager.getInstance().getNotInListShelf()
				), !book.isCustomBook());
		}
	}

	public void addReadStatusDelegate(Delegate delegate) {
		mReadStatusDelegates.add(delegate);
	}

	@Override
	public BookMainInfo bookAtIndex(int index) {
		return super.bookAtIndex(index);
	}

	@Override
	public long bookIdAtIndex(int index) {
		// Reads from descriptors, so index order is this list's descriptor order.
		return descriptors.get(index).getHubId();
	}

	@Override
	public boolean canLoadMore() {
		// More can be loaded until the base size limit is reached.
		return !_sizeLimitReached();
	}

	/**
	 * Forgets the stored update time. If a load is running, the field is reset too and the
	 * in-flight page's server time is skipped once, so that page cannot store a newer time.
	 */
	public void clearUpdateDate() {
		LTPreferences.getInstance().remove("MyBooksLastUpdate");
		if (isLoading()) {
			mLastUpdateTime = DEFAULT_TIME_FOR_INCREMENTAL_LOAD;
			mIgnoreNextUpdateTime = true;
		}
	}

	public boolean containsBook(long bookId) {
		return getDescriptor(bookId) != null;
	}

	/**
	 * Derived id lists are built lazily by the getAll* methods and set to null on every change.
	 * Null or empty triggers a rebuild, so an empty result is recomputed on each call.
	 */
	public List<String> cachedAuthorIds = new ArrayList<>();
	public List<String> cachedBookIds = new ArrayList<>();
	public List<String> cachedSequenceIds = new ArrayList<>();

	/**
	 * Collects hub ids of descriptors with type 1, in list order and without duplicates, and
	 * returns a copy so callers cannot change the cache.
	 */
	public List<String> getAllAudioBooks() {
		if (cachedAudioBookIds == null || cachedAudioBookIds.isEmpty()) {
			cachedAudioBookIds = new ArrayList<>();
			for (BookSortDescriptor desc : descriptors) {
				if (desc.getType() == 1 && !cachedAudioBookIds.contains(String.valueOf(desc.getHubId()))) {
					cachedAudioBookIds.add(String.valueOf(desc.getHubId()));
				}
			}
		}
		return new ArrayList<>(cachedAudioBookIds);
	}

	public List<String> cachedAudioBookIds = new ArrayList<>();

	/**
	 * Splits each descriptor's semicolon-joined author id string and keeps first-seen order; e.g.
	 * "12;40" then "40;7" gives [12, 40, 7]. Descriptors with null author ids are skipped.
	 */
	public List<String> getAllAuthors() {
		if (cachedAuthorIds == null || cachedAuthorIds.isEmpty()) {
			cachedAuthorIds = new ArrayList<>();
			for (BookSortDescriptor desc : descriptors) {
				if (desc.getAuthorsIds() != null) {
					for (String authorId : TextUtils.split(desc.getAuthorsIds(), ";")) {
						if (!cachedAuthorIds.contains(authorId)) {
							cachedAuthorIds.add(authorId);
						}
					}
				}
			}
		}
		return new ArrayList<>(cachedAuthorIds);

	}

	/**
	 * Unlike the other getters, this one starts from getDescriptorsForAllMyBooks and sorts by
	 * title before collecting ids.
	 */
	public List<String> getAllBooks() {
		if (cachedBookIds == null || cachedBookIds.isEmpty()) {
			cachedBookIds = new ArrayList<>();
			List<BookSortDescriptor> myDescriptorArray = new ArrayList<>(getDescriptorsForAllMyBooks());

			// Case-insensitive title order. Null descriptors and null titles sort after all titled
			// ones and compare equal to each other; e.g. "b", null, "A" sorts to "A", "b", null.
			Collections.sort(myDescriptorArray, (lhs, rhs) -> {
				if (lhs != null && lhs.getTitle() != null || rhs != null && rhs.getTitle() != null) {
					if (lhs != null && lhs.getTitle() != null) {
						if (rhs != null && rhs.getTitle() != null) {
							return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
						} else {
							return -1;
						}
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			});

			for (BookSortDescriptor desc : myDescriptorArray) {
				String hubIdString = String.valueOf(desc.getHubId());
				if (!cachedBookIds.contains(hubIdString)) {
					cachedBookIds.add(hubIdString);
				}
			}
		}
		return new ArrayList<>(cachedBookIds);
	}

	/**
	 * Complement of getAllAudioBooks: every descriptor whose type is not 1.
	 */
	public List<String> getAllEbooks() {
		if (cachedEbookIds == null || cachedEbookIds.isEmpty()) {
			cachedEbookIds = new ArrayList<>();
			for (BookSortDescriptor desc : descriptors) {
				if (desc.getType() != 1
					&& !cachedEbookIds.contains(String.valueOf(desc.getHubId()))) {
					cachedEbookIds.add(String.valueOf(desc.getHubId()));
				}
			}
		}
		return new ArrayList<>(cachedEbookIds);
	}

	/**
	 * Collects distinct sequence ids, only from descriptors that report hasSequence.
	 */
	public List<String> getAllSequences() {
		if (cachedSequenceIds == null || cachedSequenceIds.isEmpty()) {
			cachedSequenceIds = new ArrayList<>();
			for (BookSortDescriptor desc : descriptors) {
				if (desc.hasSequence()
					&& !cachedSequenceIds.contains(String.valueOf(desc.getSequenceId()))) {
					cachedSequenceIds.add(String.valueOf(desc.getSequenceId()));
				}
			}
		}
		return new ArrayList<>(cachedSequenceIds);
	}

	public List<String> cachedEbookIds = new ArrayList<>();

	public Collection<BookSortDescriptor> getAudioDescriptors() {
		return UtilsKotlin.Companion.select(descriptors, descriptor -> descriptor.getType() == 1);
	}

	public BookSortDescriptor getDescriptor(long hubId) {
		return descriptorsByHubId.get(hubId);
	}

	public BookSortDescriptor getDescriptorAtIndex(int index) {
		return descriptors.get(index);

	}

	public Collection<BookSortDescriptor> getDescriptorForSequence(long sequenceId) {
		return UtilsKotlin.Companion.select(descriptors,
			descriptor -> descriptor.getSequenceId() == sequenceId);
	}

	/**
	 * Filters on the archive shelf id, with select's third argument set to true; getAllBooks and
	 * getNotInListBooks build on this set.
	 */
	public Collection<BookSortDescriptor> getDescriptorsForAllMyBooks() {
		return UtilsKotlin.Companion.select(descriptors, descriptor ->
			descriptor.getShelvesIds().contains(BookShelvesManager.getInstance().getArchiveShelf().getId()),
			true);
	}

	public Collection<BookSortDescriptor> getDescriptorsForAuthor(final String authorId) {
		return UtilsKotlin.Companion.select(descriptors, descriptor -> descriptor.getAuthorsIds().contains(authorId));
	}

	public Collection<BookSortDescriptor> getDescriptorsForShelf(final long id) {
		return UtilsKotlin.Companion.select(descriptors,
				descriptor -> descriptor.getShelvesIds().contains(id));

	}

	public Collection<BookSortDescriptor> getDescriptorsForShelves(
		final List<BookShelf> bookShelves) {
		// A descriptor is kept when it is on at least one of the given shelves; an empty shelf
		// list keeps none.
		return UtilsKotlin.Companion.select(descriptors, descriptor -> {
			for (BookShelf shelf : bookShelves) {
				if (descriptor.getShelvesIds().contains(shelf.getId())) {
					return true;
				}
			}
			return false;
		});
	}

	public Collection<BookSortDescriptor> getEbookDescriptors() {
		return UtilsKotlin.Companion.select(descriptors, descriptor -> descriptor.getType() != 1);
	}

	/**
	 * Returns the live list, not a copy, so callers see later changes and their own edits change
	 * this list.
	 */
	public List<BookSortDescriptor> getMyBooksDescriptor() {
		return descriptors;
	}

	/**
	 * From the all-my-books set, keeps the books on the not-in-list shelf and returns their
	 * distinct hub ids as strings. The result is built fresh on each call, with no cache.
	 */
	public List<String> getNotInListBooks() {
		List<String> notInListBookIds = new ArrayList<>();
		Collection<BookSortDescriptor> myDescriptorArray = UtilsKotlin.Companion.select(getDescriptorsForAllMyBooks(), descriptor -> {
			List<Long> shelvesIds = descriptor.getShelvesIds();
			return shelvesIds.contains(BookShelvesManager.getInstance().getNotInListShelf().getId());
		});
		for (BookSortDescriptor desc : myDescriptorArray) {
			String hubIdString = String.valueOf(desc.getHubId());
			if (!notInListBookIds.contains(hubIdString)) {
				notInListBookIds.add(hubIdString);
			}
		}
		return notInListBookIds;
	}

	@Override
	public boolean isLoading() {
		// Busy if either this list's flag or the base class reports a load.
		return isLoadingMore || super.isLoading();
	}

	@Override
	public void loadMoreBooks(int limit) {
		// Starts one page of 100 only when neither this list nor the base is loading, so a second
		// call during a load does nothing. At the size limit, the base is first switched to
		// refresh without dropping its cache.
		if (!isLoadingMore && !super.isLoading()) {
			isLoadingMore = true;
			if (_sizeLimitReached()) {
				_setRefreshWithoutDropCache();
			}
			super.loadMoreBooks(100);
		}
	}

	@Override
	public void onPutBookToShelf(long bookId, List<Long> added, List<Long> removed, boolean isFinal) {
		// Applies a shelf move to the in-memory descriptor only: removed ids go first, then added
		// ones, so an id in both lists ends up present.
		BookSortDescriptor descriptor = descriptorsByHubId.get(bookId);
		if (descriptor != null) {
			descriptor.getShelvesIds().removeAll(removed);
			descriptor.getShelvesIds().addAll(added);
		}
	}

	@Override
	public void onUserBookUploadError(ru.calvovel.android.core.models.book.database.Book book, String error) {
		// A failed upload takes the book out of the list, its descriptor row and its local
		// shelves.
		removeBook(book.getHubId());
	}

	@Override
	public void onUserBookUploadStarted(ru.calvovel.android.core.models.book.database.Book book) {
		// Starting an upload adds the book, which must already be in the books table; if it is
		// already listed, an UPDATE event is sent instead.
		if (!containsBook(book.getHubId())) {
			addBook(book.getHubId());
		} else {
			onUserBookUploadUpdateStatus(book);
		}
	}

	@Override
	public void onUserBookUploadSuccess(ru.calvovel.android.core.models.book.database.Book book) {
		// The local entry is dropped and an incremental refresh follows.
		removeBook(book.getHubId());
		refresh(false);
	}

	@Override
	public void onUserBookUploadUpdateStatus(ru.calvovel.android.core.models.book.database.Book book) {
		// Linear search for the book's index. Only the first match gets an UPDATE, and a book not
		// in the list sends nothing.
		for (int idx = 0; idx < size(); ++idx) {
			if (bookIdAtIndex(idx) == book.getHubId()) {
				_notifyWillChangeContent();
				_notifyDidChangeBook(idx, book.getHubId(), ChangeType.UPDATE);
				_notifyDidChangeContent();
				break;
			}
		}
	}

	@Override
	public void refresh(boolean dropCache) {
		// checkBooks is skipped only when both this list's flag and the base loading state are
		// set.
		if (!isLoadingMore || !super.isLoading()) {
			LTUserBooksManager.getInstance().checkBooks();
		}

		// A full refresh is refused while anything loads. Otherwise it claims the busy flag,
		// resets the stored time to the epoch and lets the base refresh drop its cache.
		if (dropCache) {
			if (isLoadingMore || super.isLoading()) {
				return;
			}
			isLoadingMore = true;
			mLastUpdateTime = DEFAULT_TIME_FOR_INCREMENTAL_LOAD;
			LTPreferences.getInstance().putString("MyBooksLastUpdate", mLastUpdateTime);
			_setRefreshWithoutDropCache();
			super.refresh(true);
		} else {
			// An incremental refresh keeps the cache and defers to loadMoreBooks, which ignores
			// the call while a load runs.
			_setRefreshWithoutDropCache();
			loadMoreBooks(100);
		}
	}

	public void removeBook(long bookId) {
		// Forgets the last-opened book if it is the one being removed, even when it is not in this
		// list.
		if (bookId == BookHelper.getLastBookOpened()) {
			BookHelper.setLastBookOpened(0);
		}
		if (descriptorsByHubId.containsKey(bookId)) {
			BookSortDescriptor desc = getDescriptor(bookId);
			// The index is taken before removal so the DELETE event reports the book's old
			// position.
			int idx = descriptors.lastIndexOf(desc);

			Dao<BookSortDescriptor, Long> dao = DatabaseHelper.getInstance().getBookSortDescDao();
			List<BookShelf> shelves = BookShelvesManager.getInstance().getShelvesForBook(bookId);
			// Takes the book off every local shelf before its descriptor row is deleted.
			for (BookShelf shelf : shelves) {
				BookShelvesManager.getInstance().removeBookFromLocalShelf(bookId, shelf);
			}

			try {
				dao.delete(desc);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			// List and map change only after the row delete succeeds. An SQLException becomes a
			// RuntimeException and leaves them as they were.
			descriptors.remove(idx);
			descriptorsByHubId.remove(bookId);

			cachedAuthorIds = null;
			cachedBookIds = null;
			cachedAudioBookIds = null;
			cachedSequenceIds = null;
			cachedEbookIds = null;
			if (mMutationDelegates.size() > 0) {
				_notifyWillChangeContent();
				_notifyDidChangeBook(idx, bookId, ChangeType.DELETE);
				_notifyDidChangeContent();
			}
		}
	}

	public void removeReadStatusDelegate(Delegate delegate) {
		mReadStatusDelegates.remove(delegate);
	}

	@Override
	public int size() {
		return descriptors.size();
	}

	/**
	 * This also deletes every descriptor row and the stored update time, and clears the derived
	 * caches. Observers are left untouched.
	 */
	public void totalClear() {
		descriptors.clear();
		descriptorsByHubId.clear();
		cachedAuthorIds = null;
		cachedBookIds = null;
		cachedAudioBookIds = null;
		cachedSequenceIds = null;
		cachedEbookIds = null;
		mLastUpdateTime = null;
		DatabaseHelper.getInstance().clearTable(BookSortDescriptor.class);
		LTPreferences.getInstance().remove("MyBooksLastUpdate");
	}

	/**
	 * Only listed books are updated. The status is kept in memory and broadcast to read-status
	 * listeners; entries dropped by removeNulled are not called.
	 */
	public void updateBookCompleteStatus(long bookId, int isFullyRead) {
		BookSortDescriptor descriptor = getDescriptor(bookId);
		if (descriptor == null) return;

		descriptor.setCompleteStatus(isFullyRead);

		mReadStatusDelegates.removeNulled();
		mReadStatusDelegates
			.forAllDo(new BookReadStatusChangedBlock(bookId, isFullyRead));
	}

	public void updateBookReadProgress(long bookId, int progress) {
		BookSortDescriptor descriptor = getDescriptor(bookId);
		if (descriptor == null) return;

		descriptor.setReadPercent(progress);
		// Reaching 100 marks the book complete. Any lower progress keeps the previous status
		// rather than clearing it; e.g. 100 then 40 leaves the status at 1.
		int isFullyRead = (progress == 100) ? 1 : descriptor.getCompleteStatus();
		descriptor.setCompleteStatus(isFullyRead);

		// Listeners hear the progress first and then the status, even when the status did not
		// change.
		mReadStatusDelegates.removeNulled();
		mReadStatusDelegates
			.forAllDo(new BookReadProgressChangedBlock(bookId, progress));
		mReadStatusDelegates.removeNulled();
		mReadStatusDelegates
			.forAllDo(new BookReadStatusChangedBlock(bookId, isFullyRead));
	}

	/**
	 * Writes the new date to the row and sends an UPDATE at the book's current index; the list is
	 * not reordered here.
	 */
	public void updateUsageTime(long bookId, long timestamp) {
		BookSortDescriptor descriptor = getDescriptor(bookId);
		if (descriptor != null) {
			int idx = descriptors.lastIndexOf(descriptor);
			descriptor.setDate(timestamp);
			Dao<BookSortDescriptor, Long> dao =
				DatabaseHelper.getInstance().getBookSortDescDao();
			try {
				dao.update(descriptor);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			descriptors.set(idx, descriptor);
			descriptorsByHubId.put(bookId, descriptor);

			_notifyWillChangeContent();
			_notifyDidChangeBook(idx, bookId, ChangeType.UPDATE);
			_notifyDidChangeContent();
		}
	}

	@Override
	public void userDidLogin() {
		// Login and logout both clear the busy flag and the stored update time, so the next load
		// for the account starts from the epoch.
		isLoadingMore = false;
		LTPreferences.getInstance().remove("MyBooksLastUpdate");
	}

	@Override
	public void userDidLogout() {
		isLoadingMore = false;
		LTPreferences.getInstance().remove("MyBooksLastUpdate");
	}

	@Override
	public void didFailToLogin(String email, String password, int errCode, String msg) {

	}

	/**
	 * Reads every descriptor row, then attaches an author id to name map to each one from a single
	 * raw join query. Any failure is logged and yields an empty list instead of an exception.
	 */
	public final CopyOnWriteArrayList<BookSortDescriptor> loadDescriptorsFromDb() {
		DatabaseHelper dh = DatabaseHelper.getInstance();
		CopyOnWriteArrayList<BookSortDescriptor> result;
		try {
			Dao<BookSortDescriptor, Long> dao = dh.getBookSortDescDao();
			result = new CopyOnWriteArrayList<>(dao.queryForAll());
			DatabaseHelper dbHelper = DatabaseHelper.getInstance();

			// Selects descriptor id, author catalit id and author full name for each BookToAuthor
			// link whose author has type 0; rows come back as string arrays in that column order.
			String authorsQuery = String.format(Locale.US,
				"SELECT `%s`.`%s`, `%s`.`%s`, `%s`.`%s` FROM `%s` JOIN `%s` " +
					"ON `%s`.`%s` = `%s`.`%s` JOIN `%s` ON `%s`.`%s` = `%s`.`%s` " +
					"and `%s`.`%s` = %d;",
				"BookSortDescriptors", "_id", "Authors", "catalit_id", "Authors", "full_name",
				"BookSortDescriptors", "BookToAuthor", "BookSortDescriptors", "_id",
				"BookToAuthor", "book_id", "Authors", "Authors", "_id",
				"BookToAuthor", "author_id", "Authors", "type", 0);

			GenericRawResults<String[]> authors =
				dbHelper.getBookSortDescDao().queryRaw(authorsQuery);
			List<String[]> authorList = authors.getResults();

			// Each descriptor scans all author rows, so the work grows with descriptors times
			// rows.
			for (BookSortDescriptor desc : result) {
				Map<String, String> authorIdToName = new HashMap<>();
				for (String[] row : authorList) {
					if (row[0] != null && row[1] != null && row[2] != null) {
						long hubId = 0;
						try {
							// An id that does not parse stays 0, so that row can only match a
							// descriptor whose hub id is 0.
							hubId = Integer.valueOf(row[0]);
						} catch (NumberFormatException e) {
							Timber.e("Wrong hubId for BookSortDescriptor: " + row[0]);
						}
						if (desc.getHubId() == hubId) {
							authorIdToName.put(row[1], row[2]);
						}
					}
				}

				// A descriptor with no matched author gets one entry with id "-1" and a fixed
				// placeholder name.
				if (authorIdToName.size() == 0) {
					authorIdToName.put("-1", "Автор Неопределен");
				}
				desc.setAuthorIdToName(authorIdToName);
			}
		} catch (Exception e) {
			Timber.e(e, "Error while getting from DB");
			result = new CopyOnWriteArrayList<>();
		}
		return result;
	}

	public final void downloadBooksFromServer(final int offset, final int count,
										 final LTCatalitClient.SuccessHandlerData<BooksResponse> onSuccess,
										 final LTCatalitClient.ErrorHandler onError) {
		// The 'since' time comes from preferences, not from mLastUpdateTime, so only a stored
		// value affects the request; with none stored, the epoch default fetches everything.
		String lastUpdateDate = LTPreferences.getInstance()
				.getString("MyBooksLastUpdate", DEFAULT_TIME_FOR_INCREMENTAL_LOAD);
		LTCatalitClient.getInstance()
				.downloadMyBooks(offset, count, lastUpdateDate, onSuccess, onError);
	}

// --- Cache Overrides ---

	@SuppressWarnings("unchecked")
	@Override
	public void _clearCache() {
		// Captured first so the last-opened book can be reset when it does not survive the clear.
		long lastBookOpened = BookHelper.getLastBookOpened();

		// Не удаляем локальные книги из базы.
        ArrayList<BookSortDescriptor> diffs = new ArrayList<>();

		// Outside the SCHOOL configuration, downloaded books survive: each is marked not
		// purchased, put on the unknown local shelf and collected for re-creation. Any other book
		// that was last opened stops being the last-opened one. In SCHOOL every book goes and
		// last-opened is reset.
		AppConfiguration appConfiguration = AccountDependencyStorage.INSTANCE.getAccountDependency().getAppConfigurationProvider().getAppConfiguration();
        if (appConfiguration != AppConfiguration.SCHOOL) {
            for (int i = 0; i < size(); ++i) {
                long bookId = getDescriptorAtIndex(i).getHubId();
                if (BookHelper.isDownloaded(bookId)) {
                    BookSortDescriptor localDesc = getDescriptorAtIndex(i);
                    localDesc.setPurchased(false);
                    List<Long> shelfIds = Collections.singletonList(BookShelf.LOCAL_SHELF_ID_UNKNOWN);
                    localDesc.setShelvesIds(shelfIds);
                    diffs.add(localDesc);
                } else {
                    if (bookId == lastBookOpened) {
                        BookHelper.setLastBookOpened(0);
                    }
                }
            }
        } else {
            BookHelper.setLastBookOpened(0);
        }

        DatabaseHelper h = DatabaseHelper.getInstance();
        // diffs holds the same descriptor objects, so they outlive clearing the list and the
        // table.
        descriptors.clear();
        descriptorsByHubId.clear();
        mLastUpdateTime = null;
        h.clearTable(BookSortDescriptor.class);
        try {
            // Kept descriptors are written back, then added to the not-in-list shelf.
            h.getBookSortDescDao().create(diffs);
        } catch (SQLException e) {
            Timber.e(e, "Error creating descs in DB");
            throw new RuntimeException(e);
        }
        for (BookSortDescriptor desc : diffs) {
            BookShelvesManager.getInstance().addBookToShelves(desc.getHubId(), Collections
                    .singletonList(BookShelvesManager.getInstance().getNotInListShelf()), false);
        }

        // Reloading from the table instead of reusing diffs gives the kept descriptors their
        // author maps; the map is then rebuilt from the new list.
        descriptors = loadDescriptorsFromDb();
        for (BookSortDescriptor desc : descriptors) {
            descriptorsByHubId.put(desc.getHubId(), desc);
        }

        cachedAuthorIds = null;
        cachedBookIds = null;
        cachedSequenceIds = null;
        cachedEbookIds = null;
        cachedAudioBookIds = null;

        // Every kept book is announced as an INSERT at its new index, inside one will/did bracket.
        if (mMutationDelegates.size() > 0) {
            _notifyWillChangeContent();
            for (int i = 0; i < descriptors.size(); ++i) {
                _notifyDidChangeBook(i, descriptors.get(i).getHubId(), ChangeType.INSERT);
            }
            _notifyDidChangeContent();
        }
    }

	@Override
	public int _downloadPortion() {
		// Page size of 100, the same count every load call in this list passes.
		return 100;
	}

	@Override
	public Object _saveBooksToCache(BooksResponse booksResponse,
									   Subscriber<? super CacheSaveResult> subscriber) throws SQLException {
		// The response time replaces mLastUpdateTime unless clearUpdateDate asked for it to be
		// skipped once; the flag is consumed either way.
		if (mIgnoreNextUpdateTime) {
			mIgnoreNextUpdateTime = false;
		} else {
			mLastUpdateTime = booksResponse.getTime();
		}

		List<Book> downloadedBooks = booksResponse.getBooks();
		List<BookSortDescriptor> newDescs = new ArrayList<>();
		List<Pair<Integer, BookSortDescriptor>> modifiedDescs = new ArrayList<>();
        DatabaseHelper h = DatabaseHelper.getInstance();
        Dao<BookSortDescriptor, Long> descDao = h.getBookSortDescDao();

		// The first pass writes every downloaded book to the books table before any descriptor is
		// created.
		for (Book book : downloadedBooks) {
			// If the subscriber is missing or has unsubscribed, an empty pair is returned; books
			// saved so far stay saved.
			if (subscriber == null || subscriber.isUnsubscribed()) {
				return new Pair<List<BookSortDescriptor>, List<Pair<Integer, BookSortDescriptor>>>(
					new ArrayList<>(), new ArrayList<>());
			}
			h.getBooksDao().createOrUpdateBook(book);
		}

        for (Book book : downloadedBooks) {
            // Same cancellation check in the second pass. Descriptor rows already created or
            // updated stay in the table, but the empty pair means none of them reach the in-memory
            // list.
            if (subscriber == null || subscriber.isUnsubscribed()) {
                return new Pair<List<BookSortDescriptor>, List<Pair<Integer, BookSortDescriptor>>>(
                    new ArrayList<>(), new ArrayList<>());
            }

			final long bookId = book.getHubId();
			final BookMainInfo bookMainInfo = BookInfoWrapper.createWrapper(book);

			// Same UI-thread postponed-list cleanup as in addBook(Book).
			Utils.runUi(() -> {
				if (bookMainInfo != null && bookMainInfo.isMine() && !bookMainInfo.isIssuedFromLibrary()) {
					if (BookHelper.isPostponed(bookMainInfo.getHubId())) {
						LTBookListManager.getInstance().getPostponedBookList().removeBook(bookMainInfo.getHubId());
					}
				}
			});
            BookSortDescriptor desc = BookSortDescriptor.createFromBook(book);

            // An unknown id becomes a new descriptor once per page, even if the response repeats
            // the book; a known id is replaced.
            if (!descriptorsByHubId.containsKey(bookId)) {
                if (UtilsKotlin.Companion.find(newDescs, b -> b.getHubId() == desc.getHubId()) == null) {
                    descDao.create(desc);
                    newDescs.add(desc);
                }
            } else {
                BookSortDescriptor oldDesc = descriptorsByHubId.get(bookId);
                // Finds the old descriptor's index. The new descriptor keeps the old shelves and
                // is queued with that index for _didSaveBooksToCache.
                for (int idx = 0; idx < descriptors.size(); ++idx) {
                    if (descriptors.get(idx).getHubId() == oldDesc.getHubId()) {
                        desc.setShelvesIds(oldDesc.getShelvesIds());
                        modifiedDescs.add(new Pair<>(idx, desc));
                        descDao.update(desc);
                    }
                }
            }
		}

        // Shelf ids come from the shelf manager after all descriptors exist. Both new and modified
        // descriptors take their shelves from this map. A new book missing from it gets null, and a
        // modified one keeps its old shelves.
        Map<Long, List<Long>> newBooksPairs = BookShelvesManager.getInstance()
                .addMyBooksFromServerToShelves(downloadedBooks);
        for (BookSortDescriptor newDesc : newDescs) {
            List<Long> shelvesIds = newBooksPairs.get(newDesc.getHubId());
            newDesc.setShelvesIds(shelvesIds);
        }

		for (Pair<Integer, BookSortDescriptor> descPair : modifiedDescs) {
			List<Long> modifiedShelvesIds = newBooksPairs.get(descPair.second.getHubId());
			if (modifiedShelvesIds != null) {
				descPair.second.setShelvesIds(modifiedShelvesIds);
			}
		}

		// The Pair of new descriptors and (index, replacement) pairs is the result handed to
		// _didSaveBooksToCache.
		return new Pair<>(newDescs, modifiedDescs);
	}

	@Override
	public boolean _shouldClearCache(BookCacheInfo cacheInfo, BooksResponse booksResponse) {
		// Responses never make the base class drop the cache; pages are merged into it instead.
		return false;
	}

	@Override
	public void _didSaveBooksToCache(List<ru.calvovel.android.core.models.book.database.Book> downloadedBooksList, Object result) {
		// The busy flag is cleared at the size limit or on an empty or missing page.
		if (_sizeLimitReached() || downloadedBooksList == null || downloadedBooksList.isEmpty()) {
			isLoadingMore = false;
		}

		@SuppressWarnings("unchecked") // We must assure that it is true
				Pair<List<BookSortDescriptor>, List<Pair<Integer, BookSortDescriptor>>> resultPair
				= (Pair<List<BookSortDescriptor>, List<Pair<Integer, BookSortDescriptor>>>) result;

		// result is the Pair built by _saveBooksToCache: new descriptors first, then index and
		// replacement pairs.
		List<BookSortDescriptor> newDescs = resultPair.first;
		List<Pair<Integer, BookSortDescriptor>> updatedDescs = resultPair.second;

		// New descriptors are appended in response order; replacements overwrite at their recorded
		// indexes.
		descriptors.addAll(newDescs);
		for (BookSortDescriptor newDesc : newDescs) {
			descriptorsByHubId.put(newDesc.getHubId(), newDesc);
		}

		for (Pair<Integer, BookSortDescriptor> updatedPair : updatedDescs) {
			descriptors.set(updatedPair.first, updatedPair.second);
			descriptorsByHubId.put(updatedPair.second.getHubId(), updatedPair.second);
		}

		cachedAuthorIds = null;
		cachedBookIds = null;
		cachedAudioBookIds = null;
		cachedSequenceIds = null;
		cachedEbookIds = null;

		if (mMutationDelegates.size() > 0) {
			_notifyWillChangeContent();
			for (int i = 0; i < updatedDescs.size(); ++i) {
				_notifyDidChangeBook(updatedDescs.get(i).first,
					updatedDescs.get(i).second.getHubId(), ChangeType.UPDATE);
			}

			// Inserts are reported at the tail after the updates; e.g. with 10 books before and 3
			// new, the indexes are 10, 11 and 12.
			for (int i = 0; i < newDescs.size(); ++i) {
				_notifyDidChangeBook((descriptors.size() - newDescs.size()) + i,
					newDescs.get(i).getHubId(), ChangeType.INSERT);
			}
			_notifyDidChangeContent();
		}

		// Below the size limit, the next page is requested through the base class, bypassing this
		// class's busy check, which its own flag would fail.
		if (!_sizeLimitReached()) {
			super.loadMoreBooks(100);
		}
	}

	@Override
	public void _initFromCache() {
		// Fills the list and the map from the table, and the field from preferences with the epoch
		// as fallback.
		descriptors = loadDescriptorsFromDb();
		mLastUpdateTime = LTPreferences.getInstance()
				.getString("MyBooksLastUpdate", DEFAULT_TIME_FOR_INCREMENTAL_LOAD);

		descriptorsByHubId = new HashMap<>(descriptors.size());
		for (BookSortDescriptor desc : descriptors) {
			descriptorsByHubId.put(desc.getHubId(), desc);
		}
	}

	@Override
	public void _notifyDidFailLoadMoreBooks(int stat, String error) {
		// Clearing the flag lets a later loadMoreBooks or refresh start again.
		isLoadingMore = false;
		super._notifyDidFailLoadMoreBooks(stat, error);
	}

	@Override
	public void _notifyDidLoadMoreBooks(BooksResponse resp) {
		// The stored time advances only once paging reaches the size limit.
		if (_sizeLimitReached()) {
			isLoadingMore = false;
			LTPreferences.getInstance().putString("MyBooksLastUpdate", mLastUpdateTime);
		}
		super._notifyDidLoadMoreBooks(resp);
	}

// --- Delegates ---
	public final LTBookList.MutationDelegate mutationDelegate =
		new LTBookList.MutationDelegate() {
			public BookListActionsObserver observer = BookListActionsObserver.INSTANCE;

			@Override
			public void didChangeBook(int index, long bookHubId, ChangeType changeType) {
				ru.calvovel.android.core.observers.book.ChangeType type = ru.calvovel.android.core.observers.book.ChangeType.INSERT;
				switch (changeType) {
					case DELETE:
						type = ru.calvovel.android.core.observers.book.ChangeType.DELETE;
						break;
					case UPDATE:
						type = ru.calvovel.android.core.observers.book.ChangeType.UPDATE;
						break;
					default:
						break;
				}

				observer.notifyDidChangeBook(index, bookHubId, type);
			}

			@Override
			public void didChangeContent() {
			}

			@Override
			public void didClearContent() {
			}

			@Override
			public void willChangeContent() {
				observer.notifyWillChangeContent();
			}
		};

	// Passes downloaded books on only while the user is authorized; otherwise the book list is emptied.
	public static class AuthorizedBooksDownloader implements LTBooksDownloader, AccountManager.Delegate {

		public LTBooksDownloader downloader;

		/**
		 * Registers itself with AccountManager on creation and keeps the wrapped downloader.
		 */
		public AuthorizedBooksDownloader(LTBooksDownloader downloader) {
			AccountManager.getInstance().addDelegate(this);
			this.downloader = downloader;
		}

		@Override
		public void downloadBooks(int offset, int limit,
								  LTCatalitClient.SuccessHandlerData<BooksResponse> onSuccess,
								  LTCatalitClient.ErrorHandler onError) {
			// Authorization is checked when the response arrives, not when the request starts; a
			// logged-out response still reaches onSuccess, with its books set to null.
			downloader.downloadBooks(offset, limit, response -> {
				if (AccountManager.getInstance().isAuthorized()) {
					onSuccess.handleSuccess(response);
				} else {
					response.setBooks(null);
					onSuccess.handleSuccess(response);
				}
			}, onError);
		}

		@Override
		public void didFailToLogin(String email, String password, int errCode, String msg) {

		}

		@Override
		public void userDidLogin() {

		}

		@Override
		public void userDidLogout() {

		}
	}
}
