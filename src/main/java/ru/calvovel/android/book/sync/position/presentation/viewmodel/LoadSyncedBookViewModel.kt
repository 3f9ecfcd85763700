/*
 * Drives a screen that loads a synced book by id and then downloads it. On creation it looks up
 * the book on the IO dispatcher and dismisses the screen if the book is not found. Otherwise it
 * registers a download-manager delegate and, for books that can be got as free, runs the purchase
 * flow first. It then starts the download. Delegate callbacks become state changes and one-shot
 * events, always posted on the UI dispatcher.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.sync.position.ui.canGetBookAsFree
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider

internal class LoadSyncedBookViewModel(
    private val targetDownloadBookId: Long,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val logger: Logger,
    private val downloadBookScenario: DownloadBookScenario
) : BaseViewModel<LoadSyncedBookState>() {

    /**
     * Registered only after the book is found; failed, cancelled and completed callbacks
     * unregister it, while started keeps it so the final callback still arrives.
     */
    val delegate = object: LTBookDownloadManager.Delegate {
        override fun onDownloadFailed(bookId: Long, errorCode: Int) {
            LTBookDownloadManager.removeDelegate(this)
            uiAction {
                shootEvent(LoadSyncedBookEvents.Error)
            }
        }

        override fun onDownloadStarted(bookId: Long) {
            uiAction {
                // Data(true) marks a download in progress; completion resets it to Data(false)
                // before emitting the open event.
                setState(LoadSyncedBookState.Data(true))
            }
        }

        override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
            LTBookDownloadManager.removeDelegate(this)
            uiAction {
                shootEvent(LoadSyncedBookEvents.ForceDismiss)
            }
        }

        override fun onDownloadCompleted(bookId: Long) {
            LTBookDownloadManager.removeDelegate(this)
            uiAction {
                setState(LoadSyncedBookState.Data(false))
                shootEvent(LoadSyncedBookEvents.OpenTextBookEvent(bookId))
            }
        }
    }

    init {
        launch(coroutineDispatcherProvider.io()) {
            val domain = getListBookItemUseCase(targetDownloadBookId)
            // The lookup runs even for -1; either case ends the screen before any delegate is
            // registered.
            if (targetDownloadBookId == -1L || domain == null) {
                uiAction {
                    shootEvent(LoadSyncedBookEvents.ForceDismiss)
                }
                return@launch
            }
            LTBookDownloadManager.addDelegate(delegate)
            if (domain.canGetBookAsFree()) {
                // The waiter starts before purchaseTheBook is called, per its doc, so it is
                // already waiting when that call's result arrives.
                val purchaseResult = async {
                    purchasingCoroutine().await()
                }
                // The purchase flow is started on the UI dispatcher, while the surrounding
                // coroutine stays on IO.
                withContext(coroutineDispatcherProvider.ui()) {
                    purchaseDependencyProvider
                        .purchaseTheBook(
                            domain,
                            SourceInternal.SynchroBookCard
                        )
                }
                // Suspends until the result comes; a Left value carries a NetworkError, which
                // dismisses the screen.
                val purchaseError = purchaseResult.await().leftOrNull()
                // The download below still starts after a network error
                if (purchaseError != null) {
                    uiAction {
                        shootEvent(LoadSyncedBookEvents.ForceDismiss)
                    }
                }
            }
            logger.d("Start to download book $targetDownloadBookId for synced version")
            downloadBookScenario(domain)
        }
    }

    /**
     * Starts waiting for the next purchase result in this scope.
     */
    private fun CoroutineScope.purchasingCoroutine(): Deferred<Either<GetFreeBookError.NetworkError, Unit>> =
        async(block = LoadSyncedBookViewModelPurchasingCoroutineClosure2x1())

    /**
     * Every state and event update goes through here, so delegate callbacks from any thread touch
     * state only on the UI dispatcher.
     */
    private fun uiAction(block: suspend () -> Unit) {
        launch(coroutineDispatcherProvider.ui()) {
            block()
        }
    }

    override fun onCleared() {
        // Covers the case where the screen closes before any final download callback has removed
        // the delegate.
        LTBookDownloadManager.removeDelegate(delegate)
        super.onCleared()
    }

    /**
     * Stays Empty until the first download-started callback.
     */
    override fun createInitialState(): LoadSyncedBookState = LoadSyncedBookState.Empty
}
