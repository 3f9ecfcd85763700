/*
 * Base view model for shelf screens, where subclasses supply the shelf list and a book repository
 * for each shelf. reloadShelvesItems loads shelves on a background scope and publishes them on the
 * main thread, moving state from Loading to Idle. It then collects each shelf's repository flow
 * and patches the matching item through updateItem. The instance registers with AccountManager
 * when built and unregisters in onCleared, and login or logout restarts the load.
 */
package ru.calvovel.android.ui.fragments.shelves

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.models.ShelfItem

abstract class AbstractShelvesViewModel(
    app: Application,
) : AndroidViewModel(app), AccountManager.Delegate {

    abstract suspend fun loadShelves(): List<ShelfItem>

    /**
     * A null repository leaves that shelf's books untouched, and its collector then emits nothing.
     */
    abstract suspend fun getBookRepositoryForShelf(item: ShelfItem): BookFlowRepository?

    val _shelves = MutableLiveData<List<ShelfItem>>()
    val shelves: LiveData<List<ShelfItem>> = _shelves

    val _state: MutableLiveData<State> = MutableLiveData(Loading)
    val state: LiveData<State> = _state

    var bgScope = CoroutineScope(Dispatchers.Default)

    init {
        AccountManager.getInstance().addDelegate(this)
    }

    /**
     * Runs on Main so the copy-and-replace cannot interleave with reloadShelvesItems' main-thread
     * writes; for shelves [id 3, id 7], updating id 7 replaces index 1, while an unknown id or an
     * unset list changes nothing.
     */
    internal suspend fun updateItem(id: Long, books: List<BookMainInfo>) = withContext(Dispatchers.Main) {
        val value = _shelves.value?.toMutableList()
        if (value != null) {
            val index = value.indexOfFirst { it.id == id }
            if (index > -1) {
                value[index] = ShelfItem(value[index], books)
                _shelves.value = value
            }
        }
    }

    override fun onCleared() {
        AccountManager.getInstance().removeDelegate(this)
        // cancelChildren stops the loaders and collectors but keeps bgScope usable.
        bgScope.coroutineContext.cancelChildren()
    }

    open fun refresh() {
        BookShelvesManager.refresh()
    }

    fun reloadShelvesItems() {
        _state.postValue(Loading)
        // Cancelling first keeps collectors from an earlier load from patching the new list.
        bgScope.coroutineContext.cancelChildren()
        bgScope.launch {
            val items = loadShelves()
            withContext(Dispatchers.Main) {
                _shelves.value = items
                _state.value = Idle
            }
            //load repository data
            items.forEach { item ->
                val repo = getBookRepositoryForShelf(item)
                // The repository's current books are set on the item object already published,
                // without posting a new list; later emissions go through updateItem.
                val repoValue = repo?.books?.value
                if (repoValue != null) {
                    item.books = repoValue
                }
                //load new data
                launch {
                    // A child of the load job, so the next cancelChildren call stops this
                    // collection too.
                    repo?.books?.collect { books ->
                        if (books == null) return@collect //do nothing
                        updateItem(item.id, books)
                    }
                }
            }
        }
    }

    override fun userDidLogin() {
        bgScope.coroutineContext.cancelChildren()
        reloadShelvesItems()
        // Runs after the reload has started.
        BookShelvesManager.refresh()
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) = Unit

    override fun userDidLogout() {
        bgScope.coroutineContext.cancelChildren()
        // postValue can be called from any thread; the list empties at once before the reload
        // refills it.
        _shelves.postValue(listOf())
        _state.postValue(Idle)
        reloadShelvesItems()
    }
}
