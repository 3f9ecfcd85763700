/*
 * Builds the author shelves screen. It lists each distinct author of the user's books as its own
 * shelf and maps a picked shelf to that author's book repository. `Factory` is the intended way to
 * create the model. It clears the list, sets `Loading`, asks for a reload, and starts a collector
 * on the my-books flow that asks for a reload on every emission. `onCleared` cancels `bgScope`,
 * which stops that collector.
 */
package ru.calvovel.android.ui.fragments.shelves

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.sql.SQLException

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.models.ShelfItem

class AuthorsShelvesViewModel(app: Application) : AbstractShelvesViewModel(app) {

    object ViewModelsProvider {
        fun provideAuthorsViewModel(app: Application) =
            Factory(app)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling `bgScope` ends the my-books collector launched in `Factory`, so no reload is
        // requested after the model is cleared.
        bgScope.cancel()
    }

    override suspend fun getBookRepositoryForShelf(item: ShelfItem): BookFlowRepository? {
        // Only `AUTHORS` items resolve to a repository; any other shelf type yields null. The id
        // passed on is the `catalitId` stored in `loadShelves`, turned back into a string.
        return if (item.type == ShelfItem.ShelfType.AUTHORS)
            BookRepositoryProvider.getMyAuthorBooksRepository(item.id.toString())
        else
            null
    }

    override suspend fun loadShelves(): List<ShelfItem> {
        val shelves = arrayListOf<ShelfItem>()
        val authors = try {
            val helper = DatabaseHelper.getInstance()
            // Subquery of book-to-author links whose `book_id` matches an `_id` in the book sort
            // table. This limits the authors to books present in that table.
            val myBooksAuthorsCollection = helper.bookToAuthorDao.queryBuilder()
                    .join("book_id", "_id", helper.bookSortDescDao.queryBuilder())

            // Authors are joined on `_id` = `author_id` and made distinct, so an author with
            // several books gives one shelf. Only rows with `type` 0 are kept.
            helper.authorDao.queryBuilder()
                    .distinct()
                    .join("_id", "author_id", myBooksAuthorsCollection).distinct()
                    .where().eq("type", 0)
                    .query()
        } catch (e: SQLException) {
            // Any SQL failure yields an empty author list, so the screen shows no shelves instead
            // of failing.
            arrayListOf<Author>()
        }
        // Shelves are ordered by `fullName`, and every one is created with a count of 0.
        authors.sortedBy { it.fullName }.forEach{
            val shelf = ShelfItem(it.fullName, 0, ShelfItem.ShelfType.AUTHORS)
            // `catalitId` is widened to Long here; `getBookRepositoryForShelf` reads this id back.
            shelf.id = it.catalitId.toLong()
            shelves.add(shelf)
        }
        return shelves
    }

    override fun refresh() {
        // While the list is already loading, a second `loadMore` is not issued.
        if (LTBookListManager.getInstance().myBookList.isLoading) {
            return
        }
        LTBookListManager.getInstance().myBookList.loadMore()
    }


    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AuthorsShelvesViewModel(application).apply {
                // Each emission of the my-books flow triggers a reload. The collector lives until
                // `onCleared` cancels `bgScope`.
                bgScope.launch {
                    BookRepositoryProvider.getMyBooks().books.collect {
                        reloadShelvesItems()
                    }
                }
                // Starts from an empty list in the `Loading` state before the first reload is
                // requested.
                _shelves.value = emptyList()
                _state.value = Loading
                reloadShelvesItems()
            } as T
        }
    }

}
