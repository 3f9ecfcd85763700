/*
 * Runs the logout cleanup through one suspend invoke that calls each injected use case, repository
 * and helper once, in a fixed order, inside withContext on the dispatcher from
 * coroutineDispatcherProvider.io(). The class keeps no state of its own, and invoke is the only
 * thing that uses its collaborators. Callers must be inside a coroutine. invoke returns only after
 * the last call, accountToClearDataDependencyProvider.clearDataOnLogout(), has finished, and
 * calling it again runs the whole sequence again.
 */
package ru.calvovel.android.cleardata.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.ClearAllSerialAutoBookmarksUseCase
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.ClearAllWebtoonAutoBookmarksUseCase
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.cleardata.domain.usecase.ClearAuthorSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearBookIdToOperatorSubscriptionUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearMyBooksSectionBookCountTask
import ru.calvovel.android.cleardata.domain.usecase.ClearNewsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearSequenceSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository
import ru.calvovel.android.playerspeed.usecase.ClearPlayerSpeedUseCase
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase
import ru.calvovel.android.readreport.usecase.ClearReadReportUseCase
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase
import ru.calvovel.android.webtoon.domain.usecase.ClearDownloadedWebtoonUseCase

/**
 * Gathers every store that must be wiped when the user logs out.
 */
class ClearDatabaseLogoutScenario(
    private val clearNewsUseCase: ClearNewsUseCase,
    private val dropMyBooksOnLogout: DropMyBooksOnLogout,
    private val clearOperatorSubscriptionsCacheUseCase: ClearOperatorSubscriptionsCacheUseCase,
    private val clearMyBooksSectionBookCountTask: ClearMyBooksSectionBookCountTask,
    private val clearStoriesUseCase: ClearStoriesUseCase,
    private val clearSelveNixUseCase: ClearSelveNixUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val clearReadReportUseCase: ClearReadReportUseCase,
    private val clearDownloadedWebtoonUseCase: ClearDownloadedWebtoonUseCase,
    private val clearBookIdToOperatorSubscriptionUseCase: ClearBookIdToOperatorSubscriptionUseCase,
    private val clearPlayerSpeedUseCase: ClearPlayerSpeedUseCase,
    private val pdfBookPositionRepository: PdfBookPositionRepository,
    private val pdfBookmarkRepository: PdfBookmarkRepository,
    private val bookPositionRepository: BookPositionRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val bookQuoteRepository: BookQuoteRepository,
    private val clearAllWebtoonAutoBookmarksUseCase: ClearAllWebtoonAutoBookmarksUseCase,
    private val clearAllSerialAutoBookmarksUseCase: ClearAllSerialAutoBookmarksUseCase,
    private val coversUtils: CoversUtils,
    private val clearBookIdToCacheIdUseCase: ClearBookIdToCacheIdUseCase,
    private val discardBooklistCacheScenario: DiscardBooklistCacheScenario,
    private val deleteAllUserLocalBookUseCase: DeleteAllUserLocalBookUseCase,
    private val clearAuthorSubscriptionsUseCase: ClearAuthorSubscriptionsUseCase,
    private val clearSequenceSubscriptionsUseCase: ClearSequenceSubscriptionsUseCase,
    private val accountToClearDataDependencyProvider: AccountToClearDataDependencyProvider
) {

    // As an operator, invoke lets callers write scenario(). Nothing here catches exceptions, so a
    // failing step's exception reaches the caller after any earlier steps have already taken
    // effect.
    suspend operator fun invoke() {
        // All steps run one after another on the IO dispatcher; an exception from any step skips
        // every step after it.
        withContext(coroutineDispatcherProvider.io()) {
            // Each step takes no arguments, and any value it returns is ignored; only the order of
            // calls is fixed here.
            clearNewsUseCase()
            // Subscription cache is cleared before the books are dropped; the link from book ids
            // to subscriptions is cleared only near the end.
            clearOperatorSubscriptionsCacheUseCase()
            // The books are dropped after the subscription cache is cleared and before the section
            // book count, so the count step runs on an already emptied book list.
            dropMyBooksOnLogout()
            // Runs directly after dropMyBooksOnLogout, so that call has finished before this task
            // starts.
            clearMyBooksSectionBookCountTask()
            clearStoriesUseCase()
            clearSelveNixUseCase()
            clearReadReportUseCase()
            clearDownloadedWebtoonUseCase()
            clearPlayerSpeedUseCase()
            // This is the second of three subscription-related steps; author and sequence
            // subscriptions follow near the end.
            clearBookIdToOperatorSubscriptionUseCase()
            // Reading positions, bookmarks and quotes kept on the device.
            pdfBookPositionRepository.clearLocalData()
            pdfBookmarkRepository.clearLocalData()
            bookPositionRepository.clearLocalData()
            bookmarkRepository.clearLocalData()
            bookQuoteRepository.clearLocalData()
            // The webtoon and serial auto bookmarks come through use cases rather than
            // repositories and run after the repository-based bookmarks and quotes.
            clearAllWebtoonAutoBookmarksUseCase()
            clearAllSerialAutoBookmarksUseCase()
            // A plain call to a helper rather than a use case. Like every step, it runs on the IO
            // dispatcher's thread and not on the caller's.
            coversUtils.deleteAllCoversInDirectory()
            // The book id to cache id mapping is cleared before the booklist cache is discarded.
            clearBookIdToCacheIdUseCase()
            discardBooklistCacheScenario()
            // User local books are removed after covers and caches, so a failure at this point
            // leaves those earlier steps already done.
            deleteAllUserLocalBookUseCase()
            // Author and sequence subscriptions are cleared last among the local steps, well after
            // the operator subscription steps.
            clearAuthorSubscriptionsUseCase()
            clearSequenceSubscriptionsUseCase()
            // The dependency provider's own cleanup runs last, after every local store above.
            accountToClearDataDependencyProvider.clearDataOnLogout()
        }
    }
}
