/*
 * Carries out the side effects requested by the PDF reader's message loop: the `when` in invoke
 * picks one branch per effect type. Some branches only write state (preferences, last opened or
 * closed book, bookmarks, local reading position). Others report results back through the supplied
 * dispatch: page loading, the auto-bookmark check and the delayed hiding of the interface. Page
 * bitmaps are loaded on the I/O dispatcher, and a null bitmap becomes an error state.
 */
package ru.calvovel.android.feature.pdfreader.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.domain.pdf.usecase.CreateOrUpdatePdfBookmarkUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListByPageFromLocalUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.ReaderBookDomain
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect.CloseBook
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect.CreateBookmark
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect.CurrentAndBufferPageLoadData
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect.DeleteBookmark
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect.SaveLastReadAndOpenBook
import ru.calvovel.android.feature.pdfreader.doman.usecases.LoadBitmapUseCase
import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.pdfposition.domain.RequestBookPositionFromNetworkUseCase
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionFromReaderScenario
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import java.util.Date
import java.util.Locale
import java.util.UUID

class PdfReaderEffectHandlerImpl(
    private val setLastOpenedBookUseCase: SetLastOpenedBookUseCase,
    private val setLastClosedBookUseCase: SetLastClosedBookUseCase,
    internal val logger: Logger,
    private val updatePdfBookPositionFromReaderScenario: UpdatePdfBookPositionFromReaderScenario,
    private val createOrUpdatePdfBookmarkUseCase: CreateOrUpdatePdfBookmarkUseCase,
    private val loadBitmapUseCase: LoadBitmapUseCase,
    private val requestBookPositionFromNetworkUseCase: RequestBookPositionFromNetworkUseCase,
    private val getActualPdfBookmarkListByPageFromLocalUseCase: GetActualPdfBookmarkListByPageFromLocalUseCase,
    private val preferences: BaseLTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getPdfBookPositionFromLocalUseCase: GetPdfBookPositionFromLocalUseCase,
    private val timeUtils: TimeUtils,
) : PdfReaderEffectHandler {
    internal var currentPageJob: Job? = null
    internal var bufferPagesJob: Job? = null

    /**
     * Each branch runs in the caller's coroutine, so invoke returns only once that branch
     * finishes; for HideInitialInterface that takes at least the 1500 ms delay.
     */
    override suspend fun invoke(effect: PdfReaderEffect, dispatch: suspend (PdfReaderMsg) -> Unit) {
        when (effect) {
            is SaveLastReadAndOpenBook -> {
                // CloseBook removes this same key, so the two string literals must stay identical
                // for the stored id to be cleared.
                preferences.putLong("ru.calvovel.android.reader.open.book.hubid", effect.bookId)
                setLastOpenedBookUseCase(effect.bookId)
            }

            is CurrentAndBufferPageLoadData -> currentPageLoadData(effect, dispatch)

            is CloseBook -> {
                preferences.remove("ru.calvovel.android.reader.open.book.hubid")
                setLastClosedBookUseCase(effect.bookId)
            }

            is CreateBookmark -> createBookmark(effect)
            is DeleteBookmark -> deleteBookmark(effect)
            is PdfReaderEffect.UpdateLocalAutoBookmark -> updateLocalAutoBookmark(effect)
            is PdfReaderEffect.RequestAutoBookmark -> requestAutoBookmark(effect, dispatch)
            is PdfReaderEffect.HideInitialInterface -> postponeHidingInterface(dispatch)
        }
    }

    /**
     * A fresh random UUID is used on every call, so repeated calls for the same page add separate
     * bookmarks rather than updating one. Each new bookmark starts unsynced and not marked for
     * deletion.
     */
    internal suspend fun createBookmark(effect: CreateBookmark) {
        val bookmark = PdfBookmarkDomain(
            id = UUID.randomUUID().toString(),
            artId = effect.bookId,
            page = effect.page,
            percent = effect.percent.toFloat(),
            createdAt = timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
            syncedWithServer = false,
            isMarkedToDelete = false,
        )
        createOrUpdatePdfBookmarkUseCase(bookmark)
    }

    /**
     * Deletion is a soft delete: only the first bookmark returned for the page is flagged and
     * written back through the create-or-update use case. Any further bookmarks on that page are
     * left as they are.
     */
    private suspend fun deleteBookmark(effect: DeleteBookmark) {
        val bookmarks = getActualPdfBookmarkListByPageFromLocalUseCase(effect.bookId, effect.page)
        val toDelete = bookmarks.firstOrNull()?.copy(isMarkedToDelete = true)
        // An empty list for the page is logged as an error, and nothing is written.
        if (toDelete == null) {
            logger.e(TAG, "Bookmark not found for delete")
        } else {
            createOrUpdatePdfBookmarkUseCase(toDelete)
        }
    }

    internal suspend fun currentPageLoadData(
        page: PdfReaderEffect.CurrentAndBufferPageLoadData,
        dispatch: suspend (PdfReaderMsg) -> Unit
    ) {
        // The loading block runs on the I/O dispatcher, and this call suspends until that block
        // completes.
        withContext(
            coroutineDispatcherProvider.io(),
            PdfReaderEffectHandlerImplCurrentPageLoadDataClosure2(this, page, dispatch)
        )
    }

    internal suspend fun bufferPagesLoadData(
        page: PdfReaderEffect.CurrentAndBufferPageLoadData,
        dispatch: suspend (PdfReaderMsg) -> Unit
    ) {
        // Works the same way as currentPageLoadData, handing the same effect and dispatch to a
        // separate block on the I/O dispatcher.
        withContext(
            coroutineDispatcherProvider.io(),
            PdfReaderEffectHandlerImplBufferPagesLoadDataClosure2(this, page, dispatch)
        )
    }

    /**
     * Maps the use case result onto the page state: a bitmap becomes Content, and null becomes
     * Error.
     */
    internal suspend fun loadPageBitmap(core: MuPDFCore, page: Int): PdfPageState {
        val bitmap = loadBitmapUseCase(core, page)
        return if (bitmap != null) {
            PdfPageState.Content(bitmap)
        } else {
            PdfPageState.Error
        }
    }

    /**
     * Returns a new sorted list and leaves the input list unchanged; the comparator is built from
     * the reference page.
     */
    internal fun sortByDistance(pages: List<Int>, page: Int): List<Int> {
        return pages.sortedWith(
            PdfReaderEffectHandlerImplSortByDistanceInlinedThenByDescendingClosure(
                PdfReaderEffectHandlerImplSortByDistanceInlinedCompareByClosure(page)
            )
        )
    }

    private companion object {
        const val TAG = "pdf_reader"
        const val INITIAL_SHOW__MENU_DELAY = 1500L
    }

    /**
     * Only a network position can trigger the dialog; when the network returns null, nothing is
     * dispatched. A missing local position always shows the network one.
     */
    private suspend fun requestAutoBookmark(
        effect: PdfReaderEffect.RequestAutoBookmark,
        dispatch: suspend (PdfReaderDomainMsg) -> Unit,
    ) {
        val localBookPosition = getPdfBookPositionFromLocalUseCase(effect.bookId)
        val networkBookPosition = requestBookPositionFromNetworkUseCase(effect.bookId)
        logger.d(TAG, "requestAutoBookmark networkPosition = $networkBookPosition")
        logger.d(TAG, "requestAutoBookmark localPosition = $localBookPosition")
        if (networkBookPosition != null) {
            if (localBookPosition == null) {
                dispatch(PdfReaderDomainMsg.ShowAutoBookmarkDialog(networkBookPosition))
            } else {
                val networkVersion = networkBookPosition.version
                val localVersion = localBookPosition.version
                // Version path: both versions must be present, the network version must be newer
                // and the pages must differ. For example, network version 5 against local 3 shows
                // the dialog, while 3 against 3 does not.
                if (networkVersion != null && localVersion != null && networkVersion > localVersion &&
                    (localBookPosition.pageNumber != networkBookPosition.pageNumber)) {
                    dispatch(PdfReaderDomainMsg.ShowAutoBookmarkDialog(networkBookPosition))
                } else if (networkBookPosition.version == null && localBookPosition.version == null) {
                    // A lastUpdate that cannot be parsed falls back to the current time, so it
                    // counts as the newest date in the comparison.
                    val networkDate = networkBookPosition.lastUpdate.toFoundationOrCatalitDate(
                        Locale.getDefault()) ?: Date()
                    val localDate = localBookPosition.lastUpdate.toFoundationOrCatalitDate(
                        Locale.getDefault()) ?: Date()
                    logger.d(TAG, "networkDate = $networkDate")
                    logger.d(TAG, "localDate = $localDate")
                    // Needs a strictly later network timestamp and a different page; equal
                    // timestamps or the same page dispatch nothing.
                    if (networkDate.time > localDate.time &&
                        (localBookPosition.pageNumber != networkBookPosition.pageNumber)
                    ) {
                        dispatch(PdfReaderDomainMsg.ShowAutoBookmarkDialog(networkBookPosition))
                    }
                }
            }
        }
    }

    /**
     * The current page number is stored as a string pointer alongside the percent, so the local
     * position records both forms.
     */
    internal suspend fun updateLocalAutoBookmark(effect: PdfReaderEffect.UpdateLocalAutoBookmark) {
        updatePdfBookPositionFromReaderScenario(ReaderBookDomain(
            artId = effect.bookId,
            pointer = effect.currentPage.toString(),
            isMine = effect.isMine,
            positionPercent = effect.percent,
            path = effect.path,
            title = effect.title,
        ))
    }

    private suspend fun postponeHidingInterface(dispatch: suspend (PdfReaderMsg) -> Unit) {
        // Suspends for 1500 ms before dispatching, which leaves the initial interface visible for
        // that long after start.
        delay(INITIAL_SHOW__MENU_DELAY)
        dispatch(PdfReaderMsg.HideInterfaceAfterStart)
    }
}
