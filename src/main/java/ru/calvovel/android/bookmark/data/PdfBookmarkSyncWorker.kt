/*
 * Syncs the PDF bookmarks and reading position of one book, given by id in the work input, with
 * the server as a WorkManager coroutine worker. doWork runs three phases in a fixed order: it
 * posts local entries not yet synced, then sends drops for bookmarks marked for deletion, then
 * downloads the server's bookmarks and rewrites the local list. Every network call wraps a
 * callback-based client method in suspendCancellableCoroutine, handing the continuation to two
 * callback objects. Posting first obtains a lock id, which is then passed along with the
 * bookmarks.
 */
package ru.calvovel.android.bookmark.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.usecase.pdf.DeletePdfBookmarkFromLocalStorageUseCase
import ru.calvovel.android.bookmark.usecase.pdf.GetActualPdfBookmarkListFromLocalUseCase
import ru.calvovel.android.bookmark.usecase.pdf.GetAllMarkedToDeletePdfBookmarkListUseCase
import ru.calvovel.android.bookmark.usecase.pdf.OverridePdfBookmarkListInLocalStorageUseCase
import ru.calvovel.android.bookmark.usecase.pdf.UpdateSyncedPdfBookmarkListWithPositionUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.models.PdfSelectionNote
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.PdfBookmarksResponse
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

/**
 * Синхронизирует с сервером закладки и позицию чтения PDF-книги.
 */
internal class PdfBookmarkSyncWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * Input data key for the book id; doWork fails unless its value is positive.
         */
        const val ART_ID_ARG = "art_id"
    }

    /**
     * Shared by all four network wrappers below.
     */
    internal val catalitClient by inject<LTCatalitClient>()
    private val logger by inject<Logger>()

    private val pdfBookPositionFromLocalUseCase by inject<GetPdfBookPositionFromLocalUseCase>()
    private val actualBookmarkListUseCase by inject<GetActualPdfBookmarkListFromLocalUseCase>()
    private val updateSyncedBookmarksUseCase by inject<UpdateSyncedPdfBookmarkListWithPositionUseCase>()
    private val markedToDeleteBookmarksUseCase by inject<GetAllMarkedToDeletePdfBookmarkListUseCase>()
    private val deletePdfBookmarkUseCase by inject<DeletePdfBookmarkFromLocalStorageUseCase>()
    private val overridePdfBookmarkListUseCase by inject<OverridePdfBookmarkListInLocalStorageUseCase>()
    /**
     * Koin's inject is lazy, so no dependency is resolved before its first use in doWork.
     */
    private val diInitializer by inject<DiInitializer>()

    override suspend fun doWork(): Result {
        // Runs before any other injected field is touched, so the use cases and logger are
        // resolved only after this call returns.
        diInitializer.initDi(PdfBookmarkSyncWorker::class.java)
        // A missing key yields -1, so the check below rejects a missing id as well as zero or
        // negative ids.
        val artId = workerParams.inputData.getLong(ART_ID_ARG, -1L)

        if (artId <= 0) {
            logger.e("pdf_reader", "Sync error. Missing arguments = $ART_ID_ARG")
            return Result.failure()
        }
        logger.d("pdf_reader", "Sync start for art_id = $artId")

        // The phases run one after another and none is skipped when an earlier one fails. Pushing
        // additions and deletions before the download lets the fetched server list already reflect
        // them.
        val isNotSyncedBookmarksSuccess = syncAddedBookmarks(artId)
        val isDeletedBookmarksSuccess = syncDeletedBookmarks(artId)
        val isAllBookmarksFromNetworkSuccess = getAndSaveBookmarkFromNetwork(artId)

        // Any failed phase gives Result.failure rather than retry, so WorkManager does not rerun
        // this work request; entries left unsynced or still marked stay that way locally.
        return if (isDeletedBookmarksSuccess && isAllBookmarksFromNetworkSuccess && isNotSyncedBookmarksSuccess) {
            logger.d("pdf_reader", "Success sync art_id = $artId")
            Result.success()
        } else {
            logger.e("pdf_reader", "Has some errors in sync art_id = $artId")
            Result.failure()
        }
    }

    /**
     * Отправляет на сервер несинхронизированные закладки и позицию чтения.
     */
    private suspend fun syncAddedBookmarks(artId: Long): Boolean {
        // The position is sent only when it exists and is not yet synchronized; otherwise the
        // orEmpty below makes it an empty list.
        val pdfBookPosition = pdfBookPositionFromLocalUseCase(artId)
        // Не забываем подготовить текущие данные позиции для сервера.
        val currentPositionSelection = pdfBookPosition
            ?.takeIf { !it.synchronizedWithServer }
            ?.let { position ->
                listOf(
                    PdfSelectionNote(
                        position.id,
                        position.artId,
                        0, // группа позиции чтения
                        position.pageNumber,
                        position.percent.toInt()
                    ))
            }.orEmpty()
        // Определяем какие заметки и закладки еще не синхронизированы.
        val requestPostBookmarkList = actualBookmarkListUseCase(artId)
            .filterNot { it.syncedWithServer }.map { bookmark ->
                PdfSelectionNote(
                    bookmark.id,
                    bookmark.artId,
                    1, // группа закладок
                    bookmark.page,
                    bookmark.percent.toInt()
                )
            }
        // Объединяем данные актуальной позиции и несинхронизированных заметок и закладок.
        val combinedListOfNotSynchronizedPositionAndBookmarks = requestPostBookmarkList + currentPositionSelection
        // With nothing to send, no lock id is requested and the phase counts as a success.
        if (combinedListOfNotSynchronizedPositionAndBookmarks.isEmpty()) {
            logger.d("pdf_reader", "Good news. Not found bookmark to send")
            return true
        }

        // Page numbers are collected only for the log lines.
        val sendPageList = combinedListOfNotSynchronizedPositionAndBookmarks.map { it.pageNumber }
        logger.d("pdf_reader", "Try post bookmarks: $sendPageList")

        // postBookmarks requests a lock id first, so a lock failure also lands in the Left branch
        // here.
        val postBookmarksResult = postBookmarks(artId, combinedListOfNotSynchronizedPositionAndBookmarks)
        if (postBookmarksResult is Either.Left) {
            logger.e("pdf_reader", "Error post bookmarks: ${postBookmarksResult.value}")
            // Returning here keeps the local entries unsynced, so a later run sends them again.
            return false
        } else {
            logger.d("pdf_reader", "Success post not synced bookmarks: $sendPageList")
        }
        // Обновляем синхронизированные данные, помечаем заметки и закладки как синхронизированные.
        val bookmarkList = combinedListOfNotSynchronizedPositionAndBookmarks
            .filter { it.isBookmark }
            .map {
                // Notes passing isBookmark are rebuilt as domain bookmarks flagged as synced.
                // createdAt takes the note's lastUpdated, and percent goes back to Float after the
                // earlier Int truncation, so 37.8 returns as 37.0.
                PdfBookmarkDomain(
                    id = it.id,
                    artId = it.hubId,
                    page = it.pageNumber,
                    percent = it.percent.toFloat(),
                    createdAt = it.lastUpdated,
                    syncedWithServer = true,
                    false
                )
            }
        // currentPositionSelection holds zero or one item, so this gives the synced position or
        // null when none was sent; lastZoom is set to null.
        val syncedPosition = currentPositionSelection.map {
            PdfBookPositionDomain(
                id = it.id,
                artId = it.hubId,
                pageNumber = it.pageNumber,
                percent = it.percent.toFloat(),
                lastUpdated = it.lastUpdated,
                synchronizedWithServer = true,
                lastZoom = null
            )
        }.firstOrNull()
        // Reached only after a successful post, so local flags change only once the server has
        // accepted the data.
        updateSyncedBookmarksUseCase(bookmarkList, syncedPosition)
        return true
    }

    /**
     * Удаляет все ранее помеченные для удаления в базе данных закладок.
     */
    private suspend fun syncDeletedBookmarks(artId: Long): Boolean {
        // Only bookmarks of this book that are marked for deletion are fetched; an empty list
        // skips the network call and counts as success.
        val bookmarkListToDelete = markedToDeleteBookmarksUseCase(artId)
        if (bookmarkListToDelete.isEmpty()) {
            logger.d("pdf_reader", "Good news. Not found bookmark to delete")
            return true
        }

        // Local rows are removed only after the server confirms the drop; on failure they stay
        // marked and are retried on the next run.
        val deleteResult = deleteBookmarks(artId, bookmarkListToDelete)

        if (deleteResult is Either.Left) {
            logger.e("pdf_reader", "Error delete Bookmarks: ${deleteResult.value}")
            return false
        } else {
            logger.d("pdf_reader", "Success delete Bookmarks")
            // Called with only the book id, once the server has accepted every marked bookmark in
            // one request.
            deletePdfBookmarkUseCase(artId)
        }
        return true
    }

    /**
     * Merges local bookmarks already synced with the server's bookmark group, keyed by id.
     * Example: local synced ids {a, b}, server ids {b, c} gives {a, b from the server, c}.
     */
    private suspend fun getAndSaveBookmarkFromNetwork(artId: Long): Boolean {
        // Получаем уже синхронизированные закладки из локального хранилища.
        val actualBookmarkFromLocal = actualBookmarkListUseCase(artId).filter { it.syncedWithServer }.associateBy { it.id }
        // Запрашиваем закладки с сервера.
        val requestBookmarksResult = requestBookmarks(artId)
        // A failed request leaves local storage untouched.
        if (requestBookmarksResult is Either.Left) {
            logger.e("pdf_reader", "Error Request Bookmarks: ${requestBookmarksResult.value}")
            return false
        } else {
            logger.d("pdf_reader", "Success Request Bookmarks")
        }
        // The cast cannot fail because the Left case has already returned.
        val result = (requestBookmarksResult as Either.Right).value
        // Оставляем только закладки и помечаем их как синхронизированные.
        val actualBookmarksFromServer = result.bookmarks.filter { it.group == 1 }
            .map {
                PdfBookmarkDomain(
                    id = it.id,
                    artId = artId,
                    page = it.pageNumber,
                    percent = it.percent,
                    createdAt = it.lastUpdated,
                    syncedWithServer = true,
                    false
                )
            }
        // Сначала перезаписываем заметки и закладки существующими данными, а после обновленными.
        val mergedBookmarks = actualBookmarkFromLocal.toMutableMap().let { map ->
            actualBookmarksFromServer.forEach {
                // On an id present in both maps, the server's entry replaces the local one.
                map[it.id] = it
            }
            map
        }.values.toList()
        // Перезаписываем в БД.
        overridePdfBookmarkListUseCase(artId, mergedBookmarks)
        // Always true once the request succeeded; override results are not checked.
        return true
    }

    /**
     * Whichever of the two callback objects the client calls resumes the continuation with the
     * result.
     */
    private suspend fun requestLockId(artId: Long): Either<CatalitNetworkFailure, String> {
        val result = suspendCancellableCoroutine<Either<CatalitNetworkFailure, String>> { continuation ->
            catalitClient.requestPdfLockId(
                artId,
                PdfBookmarkSyncWorkerRequestLockIdInlinedExecuteCatalitRequestClosure(continuation),
                PdfBookmarkSyncWorkerRequestLockIdInlinedExecuteCatalitRequestClosure2(continuation)
            )
        }
        // Logs the failure and returns a new Left carrying the same value; a Right is returned
        // unchanged.
        if (result is Either.Left) {
            logger.e("pdf_reader", "requestLockId error: ${result.value}")
            return Either.Left(result.value)
        }
        return result
    }

    internal suspend fun requestBookmarks(
        artId: Long
    ): Either<CatalitNetworkFailure, PdfBookmarksResponse> {
        // Returns the server's result unchanged; the caller handles logging and the Left case.
        return suspendCancellableCoroutine { continuation ->
            catalitClient.requestPdfBookmarks(
                artId,
                PdfBookmarkSyncWorkerRequestBookmarksInlinedExecuteCatalitRequestClosure(continuation),
                PdfBookmarkSyncWorkerRequestBookmarksInlinedExecuteCatalitRequestClosure2(continuation)
            )
        }
    }

    private suspend fun postBookmarks(
        artId: Long,
        bookmarks: List<PdfSelectionNote>
    ): Either<CatalitNetworkFailure, Unit> {
        // lockId is null only when the result is Left, and that case returns before lockId is
        // used.
        val lockIdResult = requestLockId(artId)
        val lockId = lockIdResult.rightOrNull()
        if (lockIdResult is Either.Left) {
            return lockIdResult
        }

        // The lock id obtained above goes with the post; no lock is requested for drops.
        return suspendCancellableCoroutine { continuation ->
            catalitClient.postPdfBookmarks(
                artId,
                bookmarks,
                lockId,
                PdfBookmarkSyncWorkerPostBookmarksInlinedExecuteCatalitRequestWithoutDataClosure(continuation),
                PdfBookmarkSyncWorkerPostBookmarksInlinedExecuteCatalitRequestWithoutDataClosure2(continuation)
            )
        }
    }

    /**
     * Converts bookmarks to notes with the four-argument constructor, which takes no id: book id,
     * group 1, page and percent truncated to Int, so 12.9 becomes 12.
     */
    internal suspend fun deleteBookmarks(
        artId: Long,
        bookmarks: List<PdfBookmarkDomain>
    ): Either<CatalitNetworkFailure, Unit> {
        val bookmarksSelection = bookmarks.map { bookmark ->
            PdfSelectionNote(
                bookmark.artId,
                1, // группа закладок
                bookmark.page,
                bookmark.percent.toInt()
            )
        }

        // Suspends until one of the two callback objects resumes the continuation with the
        // server's answer.
        return suspendCancellableCoroutine { continuation ->
            catalitClient.dropPdfBookmarks(
                artId,
                bookmarksSelection,
                PdfBookmarkSyncWorkerDeleteBookmarksInlinedExecuteCatalitRequestWithoutDataClosure(continuation),
                PdfBookmarkSyncWorkerDeleteBookmarksInlinedExecuteCatalitRequestWithoutDataClosure2(continuation)
            )
        }
    }
}
