package ru.calvovel.android.bookmark.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.domain.pdf.usecase.DeletePdfBookmarkFromLocalStorageUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListFromLocalUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetAllMarkedToDeletePdfBookmarkListUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.OverridePdfBookmarkListInLocalStorageUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.UpdateDeletedStatusOfBookmarksUseCase
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

private const val LOGGER_KEY = "pdf_reader"

/**
 * Worker to sync PDF bookmarks
 *
 * **Contract:**
 *
 * [ART_ID_F_ARG] - art ID of the book in action
 */
class PdfFBookmarkSyncWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams), KoinComponent {

  private val bookmarkApi: BookmarkApi by inject()
  private val logger by inject<Logger>()
  private val bookmarkMapper: PdfBookmarkMapper by inject()
  private val getActualBookmarksUseCase: GetActualPdfBookmarkListFromLocalUseCase by inject()
  private val getMarkedToDeleteUseCase: GetAllMarkedToDeletePdfBookmarkListUseCase by inject()
  private val deleteLocalBookmarkUseCase: DeletePdfBookmarkFromLocalStorageUseCase by inject()
  private val overrideLocalBookmarksUseCase: OverridePdfBookmarkListInLocalStorageUseCase by inject()
  private val updateDeletedStatusUseCase: UpdateDeletedStatusOfBookmarksUseCase by inject()
  private val diInitializer: DiInitializer by inject()

  override suspend fun doWork(): Result {
    // Koin must be set up before the first injected property is touched below; the inject
    // delegates are lazy, so initializing here is early enough.
    diInitializer.initDi(PdfFBookmarkSyncWorker::class.java)

    // -1 is the sentinel for a missing argument, so a real art ID of -1 is also rejected.
    val artId = inputData.getLong(ART_ID_F_ARG, -1)
    if (artId == -1L) {
      logger.d(LOGGER_KEY, "Bookmark foundation failed for book: $artId")
      return Result.failure()
    }
    logger.d(LOGGER_KEY, "Bookmark foundation start for book: $artId")

    val books = safeApiCall { bookmarkApi.getPdfBookmarksForArt(artId) }
      .mapLeft {
        logger.d(LOGGER_KEY, "Failed with fetch bookmark for book: $artId. Error is ${it.getErrorMessage()}")
      }
      .rightOrNull()
      ?.payload
      ?.data
      ?.map { bookmark ->
        bookmarkMapper.mapDtoToDomain(bookmark, artId)
      } ?: return Result.failure()

    // Runs before the local lists are read, so bookmarks synced earlier but now missing on the
    // server are already flagged as marked to delete when getMarkedToDeleteUseCase reads them
    // below.
    detektDeletedBookmarksOnServerAndDeleteInLocal(artId, books)

    val notSyncBookmarks = getActualBookmarksUseCase(artId).filter { !it.syncedWithServer }
    val markedToDeleteBookmarks = getMarkedToDeleteUseCase(artId)
    logger.d(LOGGER_KEY, "------")
    logger.d(LOGGER_KEY, "Start resolving local not synced bookmark status")
    val listToDeleteOnServer = mutableListOf<PdfBookmarkDomain>()
    val listToPostOnServer = mutableListOf<PdfBookmarkDomain>()
    // Keyed by id; if the server returns duplicate ids, the last one wins.
    val serverBookmarksById = books.associateBy { it.id }
    /*
     * One bookmark have 1 of 8 possible combinations because of check updated time and isMarkedForDelete flag
     *
     * 1) on server not presented -> marked to delete locally -> ignore
     * 2) on server not presented -> not marked to delete locally -> update on server
     * 3) on server presented -> marked to delete locally -> delete from server
     * 4) on server presented -> not marked to delete locally -> ignore
     * 5) on server updated -> marked to delete locally -> local override and delete from server
     * 6) on server updated -> not marked updated locally -> local override and ignore
     * 7) on server not updated -> marked to delete locally -> delete from server
     * 8) on server not updated -> not marked updated locally -> update on server
     */
    (notSyncBookmarks + markedToDeleteBookmarks)
      .forEach { notSyncBookmark ->
        logger.d(LOGGER_KEY, "notSyncBookmark: $notSyncBookmark")
        val bookmarkFromServer = serverBookmarksById[notSyncBookmark.id]

        when {
          // - still not updated or deleted on server
          // - new bookmark not presented on the server side
          bookmarkFromServer == null -> {
            // A locally deleted bookmark the server does not have needs no request and is just
            // dropped during the final local override.
            if (!notSyncBookmark.isMarkedToDelete) {
              listToPostOnServer.add(notSyncBookmark)
              logger.d(LOGGER_KEY, "New bookmark added: ${notSyncBookmark.id}")
            }
          }

          notSyncBookmark.isMarkedToDelete -> {
            listToDeleteOnServer.add(notSyncBookmark)
            logger.d(LOGGER_KEY, "Bookmark to delete: ${notSyncBookmark.id}")
          }

          // Only a strictly newer local createdAt is uploaded; equal timestamps count as unchanged
          // and keep the server copy.
          notSyncBookmark.createdAt > bookmarkFromServer.createdAt -> {
            listToPostOnServer.add(notSyncBookmark)
            logger.d(LOGGER_KEY, "Bookmark to update: ${notSyncBookmark.id}")
          }

          else -> {
            logger.d(LOGGER_KEY, "Bookmark not modified: ${notSyncBookmark.id}")
          }
        }
      }
    logger.d(LOGGER_KEY, "------")
    // Checks markedToDeleteBookmarks, not listToDeleteOnServer: a bookmark marked to delete
    // locally but absent on the server still forces the upload/delete path, where the delete call
    // runs for it too.
    if (listToPostOnServer.isEmpty() && markedToDeleteBookmarks.isEmpty()) {
      resumeCompleteSyncSuccessResult(artId, books)
      return Result.success()
    }
    val uploadList = postBookmarksOnServer(artId, listToPostOnServer).associateBy { it.id }
    // Every locally marked bookmark gets a delete request, including those already gone from the
    // server; a failed call drops the entry from deleteList, and failures are merged separately
    // below.
    val deleteList = deleteBookmarksOnServer(artId, markedToDeleteBookmarks).associateBy { it.id }
    val failedList = listToPostOnServer.filterNot { uploadList.containsKey(it.id) } +
      markedToDeleteBookmarks.filter { serverBookmarksById.containsKey(it.id) && !deleteList.containsKey(it.id) }

    val resultList =
      books
        .associateBy { it.id }
        .toMutableMap()
        .apply {
          // Upload and delete results replace server entries with the same id; a delete result
          // wins over an upload result for the same id because it is added last. Bookmarks whose
          // request failed keep their pending local version so the next run sends them again.
          putAll(uploadList + deleteList + failedList.associateBy { it.id })
        }
    if (failedList.isNotEmpty()) {
      // deleteLocalBookmarkUseCase would also drop the failed deletes still marked to delete, so
      // only the override runs here and the retry sends them again.
      overrideLocalBookmarksUseCase(artId, resultList.values.toList())
      return Result.retry()
    }
    resumeCompleteSyncSuccessResult(artId, resultList.values.toList())
    return Result.success()
  }

  private suspend fun detektDeletedBookmarksOnServerAndDeleteInLocal(
    artId: Long,
    bookmarksOnServer: List<PdfBookmarkDomain>,
  ) {
    val set = bookmarksOnServer.map { it.id }.toSet()
    // Only bookmarks already synced with the server are flagged; unsynced ones missing on the
    // server are new and go to the post list instead.
    getActualBookmarksUseCase(artId)
      .filter { it.syncedWithServer }
      .filterNot { set.contains(it.id) }
      .map { deletedBookmark ->
        deletedBookmark.copy(isMarkedToDelete = true)
      }.let { bookmarksToDelete ->
        updateDeletedStatusUseCase(artId, bookmarksToDelete)
      }
  }

  private suspend fun postBookmarksOnServer(artId: Long, bookmarkList: List<PdfBookmarkDomain>) =
    bookmarkList.mapNotNull { bookmarkDomain ->
      safeApiCall {
        bookmarkApi
          .createPdfBookmarkForArt(
            artId = artId,
            bookmark = bookmarkMapper.mapDomainToDto(bookmarkDomain)
          ).throwIfNotSuccess()
      }.fold({ networkFailure ->
        logger.d(LOGGER_KEY, "Post bookmark: ${bookmarkDomain.id} on server ended with error: ${networkFailure.getErrorMessage()}")
        null
      }) {
        logger.d(LOGGER_KEY, "Post bookmark: ${bookmarkDomain.id} on server success")
        // Marked synced so the local override stores it as matching the server.
        bookmarkDomain.copy(syncedWithServer = true)
      }
    }

  private suspend fun deleteBookmarksOnServer(artId: Long, bookmarkList: List<PdfBookmarkDomain>) =
    bookmarkList.mapNotNull { bookmarkDomain ->
      safeApiCall {
        bookmarkApi
          .deletePdfBookmarkForArt(
            artId = artId,
            id = bookmarkDomain.id
          ).throwIfNotSuccess()
      }.fold({ networkFailure ->
        logger.d(LOGGER_KEY, "Delete bookmark: ${bookmarkDomain.id} on server ended with error: ${networkFailure.getErrorMessage()}")
        null
      }) {
        logger.d(LOGGER_KEY, "Delete bookmark: ${bookmarkDomain.id} on server success")
        // Kept marked to delete so deleteLocalBookmarkUseCase removes it after the override.
        bookmarkDomain.copy(syncedWithServer = true, isMarkedToDelete = true)
      }
    }

  private suspend fun resumeCompleteSyncSuccessResult(
    artId: Long,
    serverResponse: List<PdfBookmarkDomain>
  ) {
    logger.d(LOGGER_KEY, "resumeCompleteSyncSuccessResult: $serverResponse")
    // Override must run before deleteLocalBookmarkUseCase so entries written as marked to delete
    // are also removed.
    overrideLocalBookmarksUseCase(artId, serverResponse)
    deleteLocalBookmarkUseCase(artId)
  }

  companion object {
    const val ART_ID_F_ARG = "art_id_to_sync"
  }
}
