/*
 * Builds the main shelves screen: user shelves, listened and not-listened lists, author and series
 * summaries, optional audio and ebook shelves, and the not-in-list shelf.
 * `getBookRepositoryForShelf` maps any of these items to the repository behind it. `Factory` sets
 * an empty list and `Loading`, registers the model as shelf and book listener on
 * `BookShelvesManager`, then requests a reload. Shelf events and changes to the not-in-list shelf
 * request further reloads. `onCleared` removes both listeners.
 */
package ru.calvovel.android.ui.fragments.shelves

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.common.di.helpers.AppConfigurationHelper

import java.sql.SQLException

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.MyBook
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MySequenceBooksRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.models.ShelfItem

class BookShelvesViewModel(app: Application) : AbstractShelvesViewModel(app), ShelfEventsListener, BookEventsListener {

    object ViewModelsProvider {
        fun provideShelvesViewModel(app: Application) =
            Factory(app)
    }

    /**
     * Removes the listeners registered in `Factory`, so the manager no longer calls back into a
     * cleared model.
     */
    override fun onCleared() {
        BookShelvesManager.apply {
            removeShelfEventsListener(this@BookShelvesViewModel)
            removeBookEventsListener(this@BookShelvesViewModel)
        }
        super.onCleared()
    }

    override suspend fun getBookRepositoryForShelf(item: ShelfItem): BookFlowRepository? {
        // Type checks are tried first. `isAllBooks` is tested before `isBookShelf`, so an item
        // matching both uses the not-in-list shelf repository rather than its own id.
        return when {
            item.type == ShelfItem.ShelfType.LISTENED ->
                BookRepositoryProvider.getListenedMyBooks()
            item.type == ShelfItem.ShelfType.NOT_LISTENED ->
                BookRepositoryProvider.getNotListenedList()
            item.type == ShelfItem.ShelfType.AUDIO ->
                BookRepositoryProvider.getAudioList()
            item.type == ShelfItem.ShelfType.EBOOKS ->
                BookRepositoryProvider.getEbooksList()
            item.isAllBooks -> {
                BookRepositoryProvider.getShelfRepository(BookShelvesManager.getNotInListShelf().id)
            }
            item.isBookShelf ->
                BookRepositoryProvider.getShelfRepository(item.getId())
            item.type == ShelfItem.ShelfType.SEQUENCES -> {
                // Series are not served by `BookRepositoryProvider`. A repository is built per
                // call from the sequence id and the current my-book list.
                val sequenceId = item.id
                val bookList = LTBookListManager.getInstance().myBookList
                MySequenceBooksRepository(sequenceId, bookList)
            }
            item.type == ShelfItem.ShelfType.AUTHORS ->
                BookRepositoryProvider.getMyAuthorBooksRepository(item.id.toString())
            else -> null
        }
    }

    /**
     * Items are appended in this order: user shelves, not listened, listened, authors, series,
     * then audio and ebooks in the united app. The not-in-list shelf comes last, and only when it
     * has books.
     */
    override suspend fun loadShelves(): List<ShelfItem> {

        val shelves = arrayListOf<ShelfItem>()
        val addShelves = ShelfItem.convertShelves(BookShelvesManager.getUserShelves())
        shelves.addAll(addShelves)

        val notListenedTitle = getApplication<LitresApp>().getString(R.string.book_shelves_not_listened)
        // The count comes from the list's current flow value. If the list has not been loaded yet,
        // the value is null and the count is 0.
        val notListenedCount = LTBookListManager.getInstance().notListenedList.books.value?.size ?: 0

        shelves.add(ShelfItem(notListenedTitle, notListenedCount, ShelfItem.ShelfType.NOT_LISTENED))

        val listenedTitle = getApplication<LitresApp>().getString(R.string.book_shelves_listened)
        val listenedCount = LTBookListManager.getInstance().listenedList.books.value?.size ?: 0

        shelves.add(ShelfItem(listenedTitle, listenedCount, ShelfItem.ShelfType.LISTENED))

        val authors = try {
            val helper = DatabaseHelper.getInstance()
            val myBooksAuthorsCollection = helper.bookToAuthorDao.queryBuilder()
                .join("book_id", "_id", helper.bookSortDescDao.queryBuilder())

            // Unlike the author screen's query, this one also drops authors without a
            // `catalit_id`. The count therefore covers only authors whose shelf can be opened by
            // id.
            helper.authorDao.queryBuilder()
                .distinct()
                .join("_id", "author_id", myBooksAuthorsCollection).distinct()
                .where().eq("type", 0)
                .and().isNotNull("catalit_id")
                .query()
        } catch (e: SQLException) {
            arrayListOf<Author>()
        }

        // Only the size of this list is used, as the author shelf count; for example, 4 matching
        // authors give a count of 4.
        val authorIds: ArrayList<String> = arrayListOf()
        authors.forEach {
            authorIds.add(it.catalitId.toString())
        }

        val authorShelfItem =
            ShelfItem(
                getApplication<LitresApp>().getString(R.string.book_shelves_authors),
                authorIds.size,
                ShelfItem.ShelfType.AUTHORS)
        authorShelfItem.setIsAuthors()
        shelves.add(authorShelfItem)

        val sequences = try {
            val helper = DatabaseHelper.getInstance()
            // Series are reached through book-to-sequence links, limited to books in the book sort
            // table. Distinct makes a series with many books count once.
            val myBooksSequencesCollection =
                helper.bookIdToSequenceIdDao.queryBuilder()
                    .join("book_id", "_id", helper.bookSortDescDao.queryBuilder())
            helper.sequencesDao.queryBuilder()
                .distinct()
                .join(
                    "_id",
                    "sequence_id",
                    myBooksSequencesCollection
                )
                .query()
        } catch (e: SQLException) {
            // An SQL failure makes the series count 0 instead of failing the load.
            arrayListOf<Sequence>()
        }
        val sequencesItem = ShelfItem(
            getApplication<LitresApp>().getString(R.string.book_shelves_sequences),
            sequences.size,
            ShelfItem.ShelfType.SEQUENCES
        )
        sequencesItem.setIsSequences()
        shelves.add(sequencesItem)

        // Audio and ebook shelves are only added in the united app.
        if (getApplication<LitresApp>().isUnitedApp) {
            // The audio count is read from the configuration helper's list, while the ebook count
            // below uses `myBookList`. For example, 3 audio items in the first list and 7
            // non-audio items in the second give 3 and 7, even if the two lists differ.
            val allBooks = AppConfigurationHelper.getMyBooksList() as List<MyBook>?
            val audioIds: ArrayList<String> = arrayListOf()
            if (allBooks != null) {
                allBooks.forEach { book ->
                    if (book.isAnyAudio) {
                        audioIds.add(book.hubId.toString())
                    }
                }
            }
            shelves.add(
                ShelfItem(
                    getApplication<LitresApp>().getString(R.string.search_header_audiobooks),
                    audioIds.size,
                    ShelfItem.ShelfType.AUDIO
                )
            )

            val myBooks = LTBookListManager.getInstance().myBookList.books.value as List<MyBook>?
            val ebookIds: ArrayList<String> = arrayListOf()
            if (myBooks != null) {
                myBooks.forEach { book ->
                    if (!book.isAnyAudio) {
                        ebookIds.add(book.hubId.toString())
                    }
                }
            }
            shelves.add(
                ShelfItem(
                    getApplication<LitresApp>().getString(R.string.search_header_ebooks),
                    ebookIds.size,
                    ShelfItem.ShelfType.EBOOKS
                )
            )
        }

        // The not-in-list shelf is wrapped as an item and added only when its count is above 0.
        val notInListShelf = BookShelvesManager.getNotInListShelf()
        val notShelved = ShelfItem(notInListShelf)
        if (notShelved.count > 0) {
            shelves.add(notShelved)
        }

        return shelves
    }

    override fun onPutBookToShelf(bookId: Long, newShelvesIds: MutableList<Long>, prevShelvesIds: MutableList<Long>) {
        // No-op; archive moves are forwarded here as well, so they cause no reload.
        return
    }

    override fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) =
        onPutBookToShelf(bookId, newShelvesIds.toMutableList(), prevShelvesIds.toMutableList())

    override fun onShelfAdded(shelf: BookShelf) {
        // Adding, deleting, modifying or clearing shelves each rebuilds the whole list.
        reloadShelvesItems()
    }

    override fun onShelfDeleted(shelf: BookShelf) {
        reloadShelvesItems()
    }

    override fun onShelfModified(shelf: BookShelf) {
        reloadShelvesItems()
    }

    override fun onShelvesCleared() {
        reloadShelvesItems()
    }

    override fun onShelfError(shelfId: Long, errorCode: Int) {
        return
    }

    override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: MutableList<Long>) {
        // Only changes to the not-in-list shelf request a reload, whether its new book list is
        // empty or not. Changes to other shelves are ignored here.
        if (shelfId == BookShelvesManager.getNotInListShelf().id) {
            if (newBookIds.isEmpty()) {
                reloadShelvesItems()
            } else {
                reloadShelvesItems()
            }
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookShelvesViewModel(application).apply {
                // Initial state is set before the listeners are registered, and the first reload
                // is requested last.
                _shelves.value = emptyList()
                _state.value = Loading
                BookShelvesManager.apply {
                    addShelfEventsListener(this@BookShelvesViewModel)
                    addBookEventsListener(this@BookShelvesViewModel)
                }
                reloadShelvesItems()
            } as T
        }
    }


}
