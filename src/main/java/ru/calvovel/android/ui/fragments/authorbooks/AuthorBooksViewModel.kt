/*
 * Loads an author's books through a BookFlowRepository ordered by popularity and exposes each list
 * twice: once as received, and once re-sorted by availiableDate, newest first. The init block
 * starts two coroutines on a Default-dispatcher scope. One collects book lists. The other collects
 * repository states, asks for the next page whenever the state is Idle and more remain, and turns
 * errors into LiveData. Network-available callbacks retry after certain error codes. onCleared
 * removes the network listener and cancels the scope.
 */
package ru.calvovel.android.ui.fragments.authorbooks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.di.helpers.AppConfigurationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.models.DataError
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.RepositoryError
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.BookMainInfo

class AuthorBooksViewModel(authorId: String) : ViewModel(), NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    private val repository: BookFlowRepository
    private val networkReceiver: Lazy<NetworkAvailabilityReceiver>
    /**
     * Its coroutines run off the main thread, so they update LiveData with postValue.
     */
    private val scope: CoroutineScope = AppConfigurationHelper.createScope(null, 1, null, Dispatchers.Default)
    private val popBooks = MutableLiveData<List<BookMainInfo>?>()
    private val newestBooks = MutableLiveData<List<BookMainInfo>?>()
    private val contentLoading = MutableLiveData<Boolean>()
    private val lastError = MutableLiveData<DataError>()
    /**
     * Set by a -100 error and never reset in this class.
     */
    private var isLoadFailed: Boolean = false

    val popBooksData: LiveData<List<BookMainInfo>?>
        get() = popBooks

    val newBookData: LiveData<List<BookMainInfo>?>
        get() = newestBooks

    val contentIsLoading: LiveData<Boolean>
        get() = contentLoading

    val error: LiveData<DataError>
        get() = lastError

    init {
        networkReceiver = KoinJavaComponent.inject(NetworkAvailabilityReceiver::class.java)
        repository = BookRepositoryProvider.getAuthorBookRepo(authorId, BooksRequestSortOrder.POP)

        networkReceiver.value.addListener(this)

        popBooks.value = null
        newestBooks.value = null
        // isLoadFailed is still false at this point, so loading starts as true.
        contentLoading.value = !isLoadFailed

        scope.launch {
            repository.books.collect {
                it?.let {
                    popBooks.postValue(it)
                    // Sorting a copy leaves the list already posted to popBooks in popularity
                    // order.
                    val sorted = it.toMutableList()
                    if (sorted.size > 1) {
                        sorted.sortByDescending { it.availiableDate }
                    }

                    newestBooks.postValue(sorted)
                }
            }
        }

        scope.launch {
            repository.state.collect { state ->
                if (state is Idle && repository.hasMore()) {
                    // Each return to Idle fetches another page, so pages keep loading until
                    // hasMore is false or an error occurs.
                    repository.loadMore()
                } else if (state is RepositoryError) {
                    // code -100 marks the load as failed instead of reporting an error
                    if (state.code == -100) {
                        isLoadFailed = true
                        contentLoading.postValue(!isLoadFailed)
                    } else {
                        lastError.postValue(DataError(state.code, state.message))
                    }
                }

                // Posted for every state after the branches, so the flag is true only while the
                // state equals Loading; after any error it becomes false.
                contentLoading.postValue(state == Loading)
            }
        }
    }

    fun actionLoadMore() {
        // Without this guard a call past the last page would still reach the repository.
        if (repository.hasMore()) {
            repository.loadMore()
        }
    }

    override fun onCleared() {
        super.onCleared()

        networkReceiver.value.removeListener(this)
        scope.cancel()
    }

    fun actionRefresh() {
        repository.refreshBooks()
    }

    override fun onNetworkAvailable() {
        // retry loading after these error codes when no books are shown yet
        lastError.value?.let {
            // lastError is never cleared here, so each later network-available event repeats this
            // retry while popBooks stays null or empty.
            if (it.errorCode == 200002
                || it.errorCode == 200004) {
                if (popBooks.value.isNullOrEmpty()) {
                    repository.loadMore()
                }
            }
        }
    }

    override fun onNetworkUnavailable() {}

    class Factory(val authorId: String) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and an AuthorBooksViewModel is always built; the unchecked cast
         * only fails later if a caller asked for another class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AuthorBooksViewModel(authorId) as T
        }
    }

    object ViewModelsProvider {
        fun provideAuthorBooksViewModel(authorId: String) = Factory(authorId)
    }
}
