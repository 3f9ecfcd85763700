/*
 * Keeps a single book's purchase/action button state for the UI by loading the book and asking the
 * resolver which button it needs. The book loads once at creation and again whenever a download,
 * purchase or library event for the same book id arrives through the listeners registered in init
 * and removed in onCleared. Each load runs on the IO dispatcher, and a non-null result replaces
 * the button state. onClick forwards the current action button and book to the click handler.
 */
package ru.calvovel.android.readerbutton.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.library.LibraryAudioListener
import ru.calvovel.android.core.observers.library.LibraryObserver
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.readerbutton.ActionButtonClickHandler
import ru.calvovel.android.readerbutton.BookButtonResolver
import ru.calvovel.android.readerbutton.model.ActionButton
import ru.calvovel.android.readerbutton.model.DownloadBookButton
import ru.calvovel.android.readerbutton.model.None
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class BuyButtonViewModel(
    private val bookId: Long,
    private val resolver: BookButtonResolver,
    private val actionButtonClickHandler: ActionButtonClickHandler,
    private val getBookUseCase: GetBookUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val downloadManager: LTBookDownloadManager,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val libraryObserver: LibraryObserver
) : ViewModel() {

    /**
     * At most one of actionButton and downloadButton is set after any update, because each branch
     * of updateToNewState clears the other or rebuilds the whole state.
     */
    private val mutableState = MutableStateFlow(ButtonState())
    internal val state = mutableState.asStateFlow()

    /**
     * Download progress events are not throttled, so every progress tick for this book triggers a
     * full reload.
     */
    private val downloadDelegate = object : LTBookDownloadManager.Delegate {
        override fun onDownloadProgressChanged(id: Long, totalProgressPercent: Int) {
            handleUpdateButtonState(id)
        }
    }

    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            handleUpdateButtonState(itemId)
        }
        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit
    }

    private val libraryAudioListener = object : LibraryAudioListener {
        override fun bookTimeExpired(bookId: Long) {
            handleUpdateButtonState(bookId)
        }

        override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
            handleUpdateButtonState(bookId)
        }

        override fun requestStatusDidChange(bookId: Long) {
            handleUpdateButtonState(bookId)
        }

    }

    /**
     * The first load starts here, before the listeners are registered.
     */
    init {
        if(this.bookId == bookId) {
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                loadBook(bookId = bookId)
            }
        }
        // These registrations must stay paired with the removals in onCleared, or the shared
        // managers keep calling into this ViewModel after it is cleared.
        downloadManager.addDelegate(downloadDelegate)
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        libraryObserver.addListener(libraryAudioListener)
    }

    /**
     * The managers report events for every book, so ids are filtered here: with bookId 7, a
     * purchase completing for item 42 is ignored, while one for item 7 launches a new load.
     */
    private fun handleUpdateButtonState(id: Long) {
        if(id == this.bookId) {
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                loadBook(bookId = id)
            }
        }
    }

    /**
     * CACHE_OR_NETWORK lets the use case answer from cache before it goes to the network; a null
     * book leaves the current state untouched.
     */
    private suspend fun loadBook(bookId: Long) {
        val book = getBookUseCase(
            bookId = bookId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        )
        if(book != null) {
            updateToNewState(book)
        }
    }

    private suspend fun updateToNewState(
        bookInfoDomain: BookInfoDomain
    ) {
        // The resolver's result decides the state: ActionButton and DownloadBookButton keep the
        // other state fields, and None resets everything to a fresh ButtonState holding only the
        // book.
        when (val button = resolver.resolve(bookInfo = bookInfoDomain)) {
            is ActionButton -> mutableState.update {
                it.copy(
                    bookInfoDomain = bookInfoDomain,
                    actionButton = button,
                    downloadButton = null
                )
            }

            is DownloadBookButton -> mutableState.update {
                it.copy(
                    bookInfoDomain = bookInfoDomain,
                    actionButton = null,
                    downloadButton = button
                )
            }

            None -> mutableState.update {
                ButtonState(bookInfoDomain = bookInfoDomain)
            }
        }
    }

    override fun onCleared() {
        downloadManager.removeDelegate(downloadDelegate)
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
        libraryObserver.removeListener(libraryAudioListener)
        super.onCleared()
    }

    /**
     * Clicks are dropped until a book has loaded and an action button has been resolved, so clicks
     * are also ignored while a download button is shown.
     */
    fun onClick() {
        val book = mutableState.value.bookInfoDomain ?: return
        val action = mutableState.value.actionButton ?: return
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            actionButtonClickHandler.handleButtonClicked(
                button = action,
                bookInfo = book
            )
        }
    }

}
