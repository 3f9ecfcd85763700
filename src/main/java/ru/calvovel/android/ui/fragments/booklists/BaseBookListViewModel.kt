/*
 * Mirrors a book flow repository into LiveData for the UI. initRepository starts two collectors on
 * an IO-backed scope; they post each emitted book list and state into the mutable fields, while
 * paging and refresh calls go straight to the repository. The Factory calls initRepository right
 * after construction, so its models are already collecting when returned.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.BookMainInfo

/**
 * ViewModel for Books Flow list
 */
open class BaseBookListViewModel(val booksRepo: BookFlowRepository<out BookMainInfo>) : ViewModel() {
    val _books = MutableLiveData<List<BookMainInfo>>()
    val books: LiveData<List<BookMainInfo>> = _books
    val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    val bgScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    open fun initRepository() {
        bgScope.launch {
            booksRepo.books.collect {
                // postValue is needed because collection runs on an IO thread, where setValue
                // would throw.
                _books.postValue(it)
            }
        }
        bgScope.launch {
            booksRepo.state.collect {
                _state.postValue(it)
            }
        }
    }

    fun isLoading(): Boolean {
        return booksRepo.isLoading()
    }

    fun hasMore(): Boolean {
        return booksRepo.hasMore()
    }

    open fun loadMore() {
        booksRepo.loadMore()
    }

    override fun onCleared() {
        // Cancels only the running collectors; the scope's own job stays active.
        bgScope.coroutineContext.cancelChildren()
    }

    open fun refreshBooks() {
        booksRepo.refreshBooks()
    }

    class Factory(private val booksRepo: BookFlowRepository<out BookMainInfo>) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = BaseBookListViewModel(booksRepo)
            model.initRepository()
            // Unchecked cast: a BaseBookListViewModel is returned whatever modelClass was
            // requested.
            return model as T
        }
    }

    object ViewModelsProvider {
        fun provideBookListViewModel(repo: BookFlowRepository<out BookMainInfo>) = Factory(repo)
    }
}
