/*
 * Implements the book list's view-holder actions by delegating each to a use case, scenario,
 * launcher, dialog or static helper. Suspending work such as playing, stopping audio, postponing
 * and archiving is started with launch on the injected scope, so these methods return before that
 * work ends. The archive check suspends, and the remaining queries answer at once from helpers.
 * Dialogs are built with their builders and shown through the shared LTDialogManager instance.
 */
package ru.calvovel.android.di.provider

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.audio.R
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.ui.bookcard.book.services.getActualBasePrice
import ru.calvovel.android.ui.bookcard.book.services.getActualPrice
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.LibraryRejectedReasonDialog
import ru.calvovel.android.ui.dialogs.PutBookToArchiveDialog
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.search.di.SearchDependencyProvider

/**
 * The scope parameter defaults to a new CoroutineScope on the io dispatcher; because non-default
 * parameters follow it, a caller can omit it only when passing the later arguments by name.
 */
internal class BookViewHolderProviderImpl(
    private val getListBookItemJavaUseCase: GetListBookItemJavaUseCase,
    private val logger: Logger,
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val isItemInProgressUseCase: IsItemInProgressUseCase,
    private val eBookLauncher: EBookLauncher,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val stopAudioBookUseCase: StopAudioBookUseCase,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
    private val addBookToBookListLauncher: AddBookToBookListLauncher,
    private val searchDependencyProvider: SearchDependencyProvider,
    private val abTestService: AbTestService,
    private val getUserUseCase: GetUserUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val bookShelvesManager: BookShelvesManager,
    private val putArtToArchiveScenario: PutArtToArchiveScenario,
    private val postponeBookScenario: PostponeBookScenario,
) : BookViewHolderProvider {

    /**
     * Removes local files of the book.
     */
    override fun deleteFiles(book: BookInfoDomain, context: Context) {
        // Logged with the support tag before any branch runs, so every delete request is recorded
        // whether or not files exist.
        logger.i("logs4support::", "User delete book ${book.hubId} from horizontal mini book card")
        // Audio books, or books whose audio is already downloaded, take this branch even when
        // isBookDownloaded would be false, and their files are deleted without that check.
        if (book.isAnyAudio || LTBookDownloadManager.isAudioBookDownloaded(book.hubId)) {
            // The stop is launched on scope and not awaited, so the file deletion on the next line
            // starts without waiting for it.
            scope.launch { stopAudioBookUseCase(book.hubId) }
            BookHelper.deleteBookFiles(book.hubId, context)
        } else if (book.isAnyWebtoon) {
            // Webtoons and all other books lose files only when isBookDownloaded reports the book
            // as present; otherwise nothing happens.
            if (isBookDownloaded(book.hubId)) {
                BookHelper.deleteBookFiles(book.hubId, context)
            }
        } else if (isBookDownloaded(book.hubId)) {
            BookHelper.deleteBookFiles(book.hubId, context)
        }
    }

    /**
     * Function to calculate the base actual price.
     */
    override fun getActualBasePrice(book: BookInfoDomain): Float {
        // Called on the book as the extension it is, not this override of the same name.
        return book.getActualBasePrice()
    }

    /**
     * Function to calculate the final actual price.
     */
    override fun getActualFinalPrice(book: BookInfoDomain): Float {
        // Like the base price, this resolves to the imported extension on the book, so the
        // override does not call itself.
        return book.getActualPrice()
    }

    /**
     * Provides information if book is in archive or not.
     *
     * @param bookId The identifier of the book to check.
     * @return true if book is in archive, false otherwise.
     */
    override suspend fun isArchiveBook(bookId: Long): Boolean {
        // Suspends while the shelves manager answers, so callers need a coroutine.
        return bookShelvesManager.isArchiveBook(bookId)
    }

    override fun isBookAvailableByOperatorSubscription(bookMainInfo: BookInfoDomain): Boolean {
        return OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(bookMainInfo)
    }

    /**
     * @return true if Book is available for free reading
     */
    override fun isBookAvailableForFreeReading(bookMainInfo: BookInfoDomain): Boolean {
        return BookHelper.isBookAvailableForFreeReading(bookMainInfo)
    }

    /**
     * Also used by deleteFiles to decide whether non-audio books have files to remove.
     */
    override fun isBookDownloaded(bookId: Long): Boolean {
        return LTBookDownloadManager.isBookDownloaded(bookId)
    }

    /**
     * Implementation should provide information if the purchase already initiated
     * and is in progress.
     *
     * @return `true` if purchase of the book is in process, `false` otherwise.
     */
    override fun isPurchaseInProgress(bookId: Long): Boolean {
        return isItemInProgressUseCase(bookId)
    }

    override fun openBook(context: Context, bookId: Long, listName: String?) {
        // Opening is asynchronous and tagged with a fixed source string.
        eBookLauncher.openBookAsync(bookId, "source_list")
    }

    override fun openBuyOfertaUrl(context: Context) {
        Utils.openBuyOfertaUrl(context)
    }

    override fun playBook(
        context: Context,
        book: BookInfoDomain,
        forFragment: Boolean,
        openPlayerActivity: Boolean,
        source: SourceInternal?,
    ) {
        scope.launch {
            // Runs on the scope's dispatcher; the flags and source go to the scenario unchanged
            // under its own parameter names.
            playAudioBookScenario(
                bookId = book.hubId,
                forFragment = forFragment,
                openPlayer = openPlayerActivity,
                sourceInternal = source
            )
        }
    }

    override fun postponeBook(
        book: BookInfoDomain, callback: BookViewHolderProvider.ActionCallback,
        sourceInternal: SourceInternal
    ) {
        scope.launch {
            // With the UGCAuth feature off, the book is always postponed; with it on, only a
            // non-auto user or a null user result leads to postponing.
            if (abTestService.isFeatureEnabled(ABTest.UGCAuth)) {
                val user = getUserUseCase()
                // An auto user gets the auth prompt with the postpone message instead, and in that
                // case the book is not postponed and the callback is not called.
                if (user != null && user.isAutoUser) {
                    accountDependencyProvider.showAuth(
                        SourceInternal.BookCard(),
                        null,
                        R.string.enter_to_postpone,
                        true
                    )
                } else {
                    postponeBookScenario(book, sourceInternal)
                    // The callback runs inside the launched coroutine after the scenario returns,
                    // so it runs on the scope's dispatcher rather than the caller's thread.
                    callback.onActionComplete(book.hubId)
                }
            } else {
                postponeBookScenario(book, sourceInternal)
                callback.onActionComplete(book.hubId)
            }
        }

    }

    /**
     * Implementation should provide the action to put/move to book to the shelf.
     */
    override fun putBookInShelf(bookId: Long, source: SourceInternal) {
        addBookToBookListLauncher.launch(bookId, source)
    }

    /**
     * @param bookId id of book
     * This method puts an artpayed book to the Archive shelf
     * or shows a 'Remove book' dialog in case of a litres book
     */
    override fun putToArchive(bookId: Long, context: Context, isFromOfflineMode: Boolean) {
        // A book counts as artpayed when BookHelper does not report it purchased; purchased books
        // get the confirmation dialog and the others are archived directly.
        val isArtpayedBook = !BookHelper.isPurchased(bookId)
        if (!isArtpayedBook) {
            // The offline-mode flag is carried into the dialog; archiving in this branch is left
            // to the dialog.
            val dialog = PutBookToArchiveDialog.newBuilder()
                .setBookId(bookId)
                .onFromOfflineMode(isFromOfflineMode)
                .build()
            LTDialogManager.getInstance().showDialog(dialog)
        } else {
            // The io dispatcher is passed explicitly here, so this job runs on io even if a scope
            // with another dispatcher was injected.
            scope.launch(coroutineDispatcherProvider.io()) {
                putArtToArchiveScenario(bookId)
            }
        }
    }

    override fun shouldShowReadByOperatorSubscription(book: BookInfoDomain): Boolean {
        return OperatorSubscriptionHelper.shouldShowReadByOperatorSubscription(book)
    }

    override fun showRejectedReasonDialog(reason: String, date: String) {
        // Reason and date strings are passed through as given and shown by the shared dialog
        // manager.
        val dialog = LibraryRejectedReasonDialog.newBuilder()
            .setReason(reason)
            .setDate(date)
            .build()
        LTDialogManager.getInstance().showDialog(dialog)
    }

    override fun tryRunRead(bookId: Long) {
        // Reading is delegated to the search module's dependency provider.
        searchDependencyProvider.tryRunRead(bookId)
    }

    override fun unpostponeBook(bookId: Long, callback: BookViewHolderProvider.ActionCallback) {
        // The caller's callback is wrapped together with the id, and the list-item use case is
        // given that wrapper; no coroutine is launched here, unlike postponeBook.
        val loadedCallback = BookInfoLoadedCallback(bookId, callback)
        getListBookItemJavaUseCase(bookId, loadedCallback)
    }
}
