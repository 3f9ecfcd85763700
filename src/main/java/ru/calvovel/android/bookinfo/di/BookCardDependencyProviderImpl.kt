/*
 * Implements the book card's dependency contract by forwarding each call to shared app services:
 * subscription and download checks, navigation, dialogs, purchase listeners, reading status and
 * the postponed list. Most methods delegate directly. The suspend methods run in the caller's
 * coroutine, and openChapters switches to the IO dispatcher only for loading the table of
 * contents. playBook instead launches on the class's own scope and returns at once. Dialogs are
 * shown in two ways: through ShowDialogUseCase with ImmediatelyDialog models, or directly through
 * LTDialogManager with dialog instances.
 */
package ru.calvovel.android.bookinfo.di

import android.app.Activity
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialog
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.LTFileDownloadManager
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.ui.bookcard.book.repos.BookRepository
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.ui.bookcard.book.services.getActualPrice
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.legacy.LegacyGetNumberOfPages

/**
 * The scope parameter defaults to a new CoroutineScope on dispatcherProvider.io(). It is declared
 * after dispatcherProvider so that the default can read it. Nothing in this class cancels the
 * scope, so work launched on it is not tied to the book card's lifetime.
 */
@Suppress("TooManyFunctions", "LongParameterList")
internal class BookCardDependencyProviderImpl(
    private val booksService: BooksService,
    private val bookListManager: LTBookListManager,
    private val bookRepository: BookRepository,
    private val navigator: AppNavigator,
    private val navigatorProvider: NavigatorProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io()),
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val downloadDependencyProvider: DownloadDependencyProvider,
    private val dialogManager: LTDialogManager,
    private val showDialogUseCase: ShowDialogUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val sendEventForBookPostponedStatusUpdateUseCase: SendEventForBookPostponedStatusUpdateUseCase,
    private val postponeBookScenario: PostponeBookScenario,
) : BookCardDependencyProvider {

    override fun provideIsBookAvailableByOperatorSubscription(bookInfo: BookInfoDomain): Boolean =
        downloadDependencyProvider.isBookAvailableByOperatorSubscription(bookInfo)

    override fun provideDoesUserHaveOperatorSubscription(subscriptionSourceType: String): Boolean =
        downloadDependencyProvider.doesUserHaveOperatorSubscription(subscriptionSourceType)

    /**
     * The price comes from the getActualPrice extension on BookInfoDomain, not from a field of the
     * book.
     */
    override fun getBooksActualPrice(book: BookInfoDomain): Float = book.getActualPrice()

    override fun getHandledBookVolume(book: DetailedBookDomain): Long =
        LegacyGetNumberOfPages.getNumberOfPages(book, false)

    override fun openBook(bookId: Long, webtoonChapterIdToRead: Long?) {
        booksService.openBookFromCard(bookId, webtoonChapterIdToRead)
    }

    /**
     * This is fire-and-forget. The caller gets no result or completion signal, and playback starts
     * on the injected scope, which runs on the IO dispatcher by default.
     */
    override fun playBook(bookId: Long, forTrial: Boolean, sourceInternal: SourceInternal) {
        scope.launch { booksService.playBook(bookId, forTrial, sourceInternal) }
    }

    /**
     * The flip works by computing 1 - completionStatus, so 0 becomes 1 and 1 becomes 0. Only those
     * two values map onto each other. The result is whatever the use case returns, which may be
     * null, and needSync is always true here.
     */
    override suspend fun toggleBookCompletionStatus(
        bookId: Long,
        completionStatus: Int,
    ): BookInfoDomain? = markAsReadUseCase.invoke(
        bookId = bookId,
        completeStatus = 1 - completionStatus,
        needSync = true,
    )

    override suspend fun toggleBookPostponedStatus(book: DetailedBookDomain) {
        // The event carries the new state, the negation of isPostponed. It is sent before the list
        // changes and whichever branch runs.
        sendEventForBookPostponedStatusUpdateUseCase.invoke(book.hubId, !book.isPostponed)

        // The branch depends on the state before the toggle. An already postponed book is removed
        // from the postponed list by hubId. Any other book is postponed through the scenario, with
        // the book card recorded as the source.
        if (book.isPostponed) {
            bookListManager.postponedBookList.unpostponeBook(book.hubId)
        } else {
            postponeBookScenario.invoke(
                bookInfoDomain = book,
                sourceInternal = SourceInternal.BookCard()
            )
        }
    }

    override fun openBookInLitresApp(bookId: Long) {
        Utils.tryRunRead(bookId)
    }

    /**
     * The arguments are positional. The second one is always null, the default state is always
     * Login, and titleRes may be null, in which case it is passed through unchanged.
     */
    override fun startAuth(sourceInternal: SourceInternal, titleRes: Int?, needRequestCredential: Boolean) {
        navigator.startAuth(
            StartAuthArgs(
                sourceInternal,
                null,
                AuthAdditionalInfo(
                    titleRes = titleRes,
                ),
                AuthDefaultState.Login,
                needRequestCredential,
            )
        )
    }

    /**
     * This returns false when the provider has no navigator. It returns true only when the current
     * fragment implements ComposeFeatureNavigator.
     */
    override fun isComposeFeatureHostFragmentShown(): Boolean =
        navigatorProvider.provide()?.getCurrentFragment() is ComposeFeatureNavigator

    override fun addPurchaseManagerDelegate(purchaseNotifyDelegate: PurchaseNotifyDelegate) {
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
    }

    override fun removePurchaseManagerDelegate(purchaseNotifyDelegate: PurchaseNotifyDelegate) {
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
    }

    override suspend fun openChapters(book: DetailedBookDomain) {
        // Audio books never load a table of contents. If they have no art files, this method does
        // nothing at all.
        if (book.isAnyAudio) {
            // A null wrapper and an empty file list both count as empty here, so no navigation
            // happens in either case.
            if (!book.artFileListWrapper?.allArtFiles.isNullOrEmpty()) {
                navigator.openChapters(book.hubId, book.title)
            }
            return
        }
        // withContext moves only the repository load onto IO. Navigation then resumes on the
        // caller's dispatcher.
        val toc = withContext(dispatcherProvider.io()) {
            bookRepository.loadToc(book.hubId)
        }
        navigator.openTocList(book, toc)
    }

    override fun openAdultContentAgeConfirmationDialog(bookId: Long?, sourceInternalHistory: SourceInternalHistory?) {
        // This check stops a second age confirmation dialog from being queued while one is already
        // current.
        if (dialogManager.currentDialog !is AdultContentAgeConfirmationDialog) {
            showDialogUseCase(
                ImmediatelyDialog.AdultContentConfirmationDialog(
                    bookIdToOpen = bookId,
                    sourceInternalHistory = sourceInternalHistory
                )
            )
        }
    }

    override fun openLoginDialog(currentActivity: Activity) {
        // This is a safe cast. An activity that implements RegisterStartDelegate starts
        // registration in place, and any other activity falls back to the subscription landing
        // screen.
        val fragment = currentActivity as? ProfileFragment.RegisterStartDelegate
        if (fragment != null) {
            fragment.startRegisterFlow(SourceInternal.LitresSubscriptionLanding)
        } else {
            navigator.openLitresSubscriptionLanding()
        }
    }

    override fun showWhatIsPodcastDialog() {
        showDialogUseCase(ImmediatelyDialog.PodcastInfo)
    }

    override fun formattedPhone(countryCode: String?, phone: String?): UserPhoneNumber? {
        // Both parts must be non-null. A failure result from the scenario also becomes null
        // through rightOrNull.
        return if (countryCode != null && phone != null) {
            formattedPhoneScenario.invoke(countryCode, phone).rightOrNull()
        } else {
            null
        }
    }

    override fun showBlockUserReviewDialog(userId: Long, isReply: Boolean) {
        // The user id is passed to the dialog factory as a string.
        BlockUserReviewsDialog.newInstance(userId.toString(), isReply).let(dialogManager::showDialog)
    }

    override fun showOperatorSubscriptionHasProblemDialog() {
        dialogManager.showDialog(
            OperatorSubscriptionHasProblemsDialog.newBuilder().build()
        )
    }

    override fun downloadAdditionalMaterials(additionMaterial: AdditionalMaterial, uri: Uri) {
        // The download goes through the LTFileDownloadManager singleton, not through the injected
        // downloadDependencyProvider.
        LTFileDownloadManager.getInstance().downloadFile(additionMaterial, uri)
    }

    override fun closeCurrentDialog() {
        dialogManager.closeCurrentDialog()
    }
}
