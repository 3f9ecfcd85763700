/*
 * Routes a tapped reader action button to the matching side effect for one book. Purchase buttons
 * go through the purchase provider, one button opens a dialog through the navigator, library
 * buttons request or cancel the book, and the download button starts a download scenario. Each
 * branch first switches dispatcher with withContext: the UI dispatcher for purchase, dialog and
 * library calls, and the IO dispatcher for download. The handler suspends until the chosen call
 * returns.
 */
package ru.calvovel.android.readerbutton

import kotlinx.coroutines.withContext

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.readerbutton.model.ActionButton
import ru.calvovel.android.readerbutton.navigation.BookButtonNavigator
import ru.calvovel.android.shared.library.LibraryManager

/**
 * The class is open and its dependencies are public properties, so subclasses can override the
 * handling and reuse the same collaborators.
 */
open class ActionButtonClickHandler(
    val purchaseDependencyProvider: PurchaseDependencyProvider,
    val bookButtonNavigator: BookButtonNavigator,
    val appAnalytics: AppAnalytics,
    val libraryManager: LibraryManager,
    val downloadManager: LTBookDownloadManager,
    val downloadBookScenario: DownloadBookScenario,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    /**
     * Any value returned by the purchase, library or download calls is discarded.
     */
    open suspend fun handleButtonClicked(
        button: ActionButton,
        bookInfo: BookInfoDomain,
    ) {
        when (button) {
            is ActionButton.BuyActionButton -> {
                // Records the book's hub id as the analytics action before starting the purchase.
                // The source is Player for audio books and Reader otherwise; for example,
                // isAnyAudio true gives SourceInternal.Player.
                withContext(coroutineDispatcherProvider.ui()) {
                    appAnalytics.setActionFromFragment(bookInfo.hubId)
                    purchaseDependencyProvider.takeBook(
                        bookInfo,
                        if (bookInfo.isAnyAudio) SourceInternal.Player else SourceInternal.Reader
                    )
                }
            }

            is ActionButton.GetAsFreeActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    appAnalytics.setActionFromFragment(bookInfo.hubId)
                    purchaseDependencyProvider.takeBook(
                        bookInfo,
                        if (bookInfo.isAnyAudio) SourceInternal.Player else SourceInternal.Reader
                    )
                }
            }

            is ActionButton.GetByBelverexActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    // This only opens a dialog for the hub id, with no analytics call and no
                    // purchase.
                    bookButtonNavigator.showBelverexDialog(bookInfo.hubId)
                }
            }

            is ActionButton.GetAsGiftActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    appAnalytics.setActionFromFragment(bookInfo.hubId)
                    purchaseDependencyProvider.takeBook(
                        bookInfo,
                        if (bookInfo.isAnyAudio) SourceInternal.Player else SourceInternal.Reader
                    )
                }
            }

            is ActionButton.GetAsFourBookActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    appAnalytics.setActionFromFragment(bookInfo.hubId)
                    purchaseDependencyProvider.takeBook(
                        bookInfo,
                        if (bookInfo.isAnyAudio) SourceInternal.Player else SourceInternal.Reader
                    )
                }
            }

            is ActionButton.GetByBelverexWithAdditionalPaymentActionButton -> {
                // Apart from the TTS branch, this is the only takeBook branch that is not preceded
                // by a setActionFromFragment call.
                withContext(coroutineDispatcherProvider.ui()) {
                    purchaseDependencyProvider.takeBook(
                        bookInfo,
                        if (bookInfo.isAnyAudio) SourceInternal.Player else SourceInternal.Reader
                    )
                }
            }

            is ActionButton.LibraryInstantlyGetActionButton,
            is ActionButton.LibraryRequestActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    // Both the instant-get and the request buttons end in this same requestTheBook
                    // call for the hub id.
                    libraryManager.requestTheBook(bookInfo.hubId)
                }
            }

            is ActionButton.LibraryCancelActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    libraryManager.cancelRequestBook(bookInfo.hubId)
                }
            }

            is ActionButton.GetAsPresentTtsActionButton -> {
                withContext(coroutineDispatcherProvider.ui()) {
                    // The source is fixed to Player whatever isAnyAudio is.
                    purchaseDependencyProvider.takeBook(bookInfo, SourceInternal.Player)
                }
            }

            is ActionButton.DownloadActionButton -> {
                // Unlike every other branch, this one runs on the IO dispatcher.
                withContext(coroutineDispatcherProvider.io()) {
                    val hubId = bookInfo.hubId
                    // A download starts only when none is running and the book is not already
                    // downloaded, so repeated taps during or after a download do nothing.
                    if (!downloadManager.downloadInProgressForBook(hubId)
                        && !downloadManager.isBookDownloaded(hubId)
                    ) {
                        downloadBookScenario.invoke(bookInfo)
                    }
                }
            }
        }
    }
}
