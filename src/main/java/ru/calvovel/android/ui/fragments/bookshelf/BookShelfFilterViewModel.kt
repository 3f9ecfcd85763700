/*
 * Exposes a shelf's books and loading state as LiveData, with the list narrowed by either a text
 * search or the global filter. initRepository cancels the running collectors and starts two new
 * ones: one filters each emitted list and posts it to _books, and the other forwards the
 * repository state. It runs again whenever searchString is set. If hasFilterAndSearch is true, it
 * also runs on each filter change reported by FilterManager, where the model registers itself.
 * onCleared cancels the scope and unregisters the model.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.MyBookMainInfo
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.models.FilterManager
import ru.calvovel.android.ui.fragments.booklists.BaseBookListViewModel

class BookShelfFilterViewModel(booksRepo: BookFlowRepository<out BookMainInfo>, val hasFilterAndSearch:Boolean) :
    BaseBookListViewModel(booksRepo), FilterManager.DelegateChangeSortFilter {
    var searchString: String? = null
        set(value) {
            field = value
            // Every assignment restarts collection, including the null set by cancelSearch, so the
            // current list is recomputed with the new term.
            initRepository()
        }

    fun cancelSearch() {
        searchString = null
    }

    override fun initRepository() {
        FilterManager.getInstance().addDelegateChangeFilter(this)
        // Stops both collectors from the previous call, so results for an old search term cannot
        // be posted after the new ones.
        bgScope.coroutineContext.cancelChildren()
        bgScope.launch {
            booksRepo.books.collect {
                val search = searchString
                // Search takes precedence over the filter. The term is read once per emission and
                // matched case-insensitively against the title or the authors, so the term "tol"
                // keeps a book by "Tolstoy".
                val result = if (isSearch() && hasFilterAndSearch) {
                    // keep books whose title or authors contain the search string
                    it?.filter { book ->
                        (search?.let {
                            book.title?.lowercase(java.util.Locale.getDefault())?.contains(
                                it.lowercase(java.util.Locale.getDefault())
                            ) == true
                                    || book.authors?.lowercase(java.util.Locale.getDefault())?.contains(
                                it.lowercase(java.util.Locale.getDefault())
                            ) == true
                        } ?: true)
                    }
                } else if (isFilter() && hasFilterAndSearch) {
                    // The cast assumes every emitted book is a MyBookInfo; any other type throws here.
                    it?.filter { book ->
                        FilterManager.getInstance().isBookFitsFilter((book as MyBookMainInfo).myBookInfo)
                    }
                } else {
                    it
                }
                _books.postValue(result)
            }
        }

        bgScope.launch {
            booksRepo.state.collect {
                _state.postValue(it)
            }
        }
    }

    fun isFilter(): Boolean {
        return FilterManager.getInstance().isFilteredBooks() && hasFilterAndSearch
    }

    /**
     * Whether a filter is applied now; handed to the filter screen.
     */
    fun getFilterState(): Boolean = isFilter()

    fun isSearch(): Boolean {
        return !searchString.isNullOrEmpty()
    }

    override fun onCleared() {
        bgScope.cancel()
        FilterManager.getInstance().removeChangeFilterDelegate(this)
    }

    override fun onFilterChanged() {
        // Models built without filter and search ignore filter changes, because their lists are
        // always posted unfiltered.
        if (hasFilterAndSearch) {
            initRepository()
        }
    }

    override fun onSortOrderChanged(sortOrder: FilterManager.SortOrder) {
    }

    class Factory(
        private val booksRepo: BookFlowRepository<out BookMainInfo>,
        private val hasFilterAndSearch: Boolean,

        ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel =
                BookShelfFilterViewModel(booksRepo, hasFilterAndSearch)
            // Collection starts here, once for each model the factory creates. Later searches and
            // filter changes restart it.
            viewModel.initRepository()
            return viewModel as T
        }
    }

    object ViewModelsProvider {
        fun provideBookListViewModel(repo: BookFlowRepository<out BookMainInfo>,hasFilterAndSearch:Boolean): Factory {
            return Factory(repo, hasFilterAndSearch)
        }
    }
}
