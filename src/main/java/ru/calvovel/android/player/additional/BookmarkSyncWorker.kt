/*
 * Synchronizes one book's audio bookmarks between the local database and the server as a
 * background job. doWork fetches the server list and trims it and the local unsynchronized
 * bookmarks to one last-listen entry each. It then merges the two into uploads and deletions. The
 * merged list is stored as synchronized, either right away when nothing needs sending or after the
 * upload succeeds, in one transaction that first drops the local unsynchronized rows. Callback
 * results reach WorkManager by resuming a cancellable continuation.
 */
package ru.calvovel.android.player.additional

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.j256.ormlite.misc.TransactionManager
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.downloader.ServerBookSources
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.models.CatalitAudioBookmark
import ru.calvovel.android.network.models.CatalitAudioBookmarkList
import ru.calvovel.android.player.PlayerDependencyProvider
import timber.log.Timber

class BookmarkSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens only when an uploaded bookmark
     * has no percent of its own.
     */
    val playerDependencyProvider: PlayerDependencyProvider by inject()

    override suspend fun doWork(): Result {
        isStopped

        // A missing id falls back to -1, which fails the job before any network call.
        val bookId = inputData.getLong(PARAM_BOOK_ID, -1)
        if (bookId == -1L) {
            return Result.failure()
        }

        Timber.d("BookmarkSyncWorker start for book: %s", bookId)

        // Each callback path checks isActive before resuming because a continuation may be resumed
        // only once.
        return suspendCancellableCoroutine { continuation ->
            LTCatalitClient.getInstance().requestAudioBookmarks(
                bookId,
                true,
                null,
                { res ->
                    val audioBookmarkList: CatalitAudioBookmarkList = res as CatalitAudioBookmarkList
                    // Requires a non-null percent on every server bookmark, since the conversion
                    // applies !!.
                    val bookmarkList = convertBookmarksFromServer(audioBookmarkList, bookId)
                    val bookmarks = bookmarkList.bookmarks
                        .toList()
                        .removeExtraLastListenBookmarks()

                    // A fresh ArrayList is stored back so mergeBookmarks and the upload callback
                    // can replace, append and remove entries in this same list.
                    bookmarkList.bookmarks = ArrayList(bookmarks)

                    // получаем список закладок на клиенте, которые еще не были синхронизированы
                    val unsyncBookmarks = getNotSynchronizedBookmarks(bookId).removeExtraLastListenBookmarks()

                    // объединяем локальные и удаленные закладки и получаем список для синхронизации
                    val syncBookmarks = mergeBookmarks(bookId, bookmarkList, unsyncBookmarks)
                    // first holds bookmarks to upload and second the ids to delete on the server;
                    // both empty means no local change wins over the server.
                    if (syncBookmarks.first.isEmpty() && syncBookmarks.second.isEmpty()) { // нет данных для синхронизации
                        // закладки для синхронизации отсутствуют. Полученные с сервера закладки сохраняем как есть
                        bookmarkList.getBookmarks().forEach { bookmark ->
                            bookmark.isSynchronized = true
                        }

                        // This also deletes the local unsynchronized rows, so local edits older
                        // than their server copy are discarded here.
                        saveSynchronizedBookmarksInDb(
                            bookmarkList.getBookmarks(),
                            bookId
                        )
                        Timber.d("sync for book %s success", bookId)
                        if (continuation.isActive) {
                            continuation.resume(
                                Result.success(
                                    Data.Builder().putLong(PARAM_BOOK_ID, bookId).build()
                                )
                            )
                        }
                    } else {
                        Timber.d("postAudioBookmarks")
                        LTCatalitClient.getInstance().postAudioBookmarks(
                            bookId,
                            syncBookmarks.first,
                            syncBookmarks.second,
                            bookmarkList.lockId,
                            {
                                // удаленные на сервере закладки убираем, остальные сохраняем как синхронизированные
                                bookmarkList.getBookmarks().removeAll { it.id in syncBookmarks.second }
                                bookmarkList.getBookmarks().forEach { bookmark ->
                                    bookmark.isSynchronized = true
                                }
                                // The saved list is the server list with newer local versions
                                // swapped in and new local bookmarks appended.
                                saveSynchronizedBookmarksInDb(bookmarkList.getBookmarks(), bookId)
                                Timber.d("sync for book %s success", bookId)
                                if (continuation.isActive) {
                                    continuation.resume(
                                        Result.success(
                                            Data.Builder().putLong(PARAM_BOOK_ID, bookId).build()
                                        )
                                    )
                                }
                            },
                            { errorCode, errorMessage ->
                                Timber.d("fail postAudioBookmarks errorCode: %s, errorMessage: %s", errorCode, errorMessage)
                                // Nothing is saved on an upload error, so the local rows stay
                                // unsynchronized and a later run merges them again.
                                if (continuation.isActive) {
                                    continuation.resume(Result.failure())
                                }
                            }
                        )
                    }
                }, AudioBookmarksErrorHandler(continuation))
        }
    }

    private fun convertBookmarksFromServer(
        audioBookmarkList: CatalitAudioBookmarkList,
        bookId: Long
    ): BookmarkList {
        val bookmarks = ArrayList<Bookmark>()
        audioBookmarkList.bookmarks.mapTo(bookmarks) { bookmark ->
            Bookmark.newInstance(
                bookmark.id, bookId, bookmark.group, bookmark.second,
                bookmark.chapterIndex, bookmark.lastUpdate, bookmark.title, bookmark.percent!!.toInt()
            )
        }
        return BookmarkList(bookmarks).apply {
            setLockId(audioBookmarkList.lockId)
        }
    }

    private fun getNotSynchronizedBookmarks(bookId: Long): MutableList<Bookmark> {
        return DatabaseHelper.getInstance().bookmarkDao.getNotSynchronizedBookmarks(bookId, "")
    }

    /**
     * Mutates serverBookmarks in place. Example: local A newer than server A is swapped in and
     * uploaded; local B absent from the server is appended and uploaded; local C marked to delete
     * and present yields id C; local D marked to delete but absent lands in neither list.
     */
    private fun mergeBookmarks(
        bookId: Long,
        serverBookmarks: BookmarkList,
        localBookmarks: List<Bookmark>
    ): Pair<List<CatalitAudioBookmark>, List<String>> {
        val deletedBookmarks = mutableListOf<String>()
        val updatedBookmarks = mutableListOf<Bookmark>()
        for (localBookmark in localBookmarks) {

            var isFound = false
            // The loop does not break, so every server entry sharing the id is handled.
            for (i in serverBookmarks.bookmarkCount - 1 downTo 0) {
                val serverBookmark = serverBookmarks.getBookmarks()[i]
                if (serverBookmark.id == localBookmark.id) {
                    if (localBookmark.isMarkToDelete) {
                        // если помечаем на удаление, то кладем только id
                        deletedBookmarks.add(localBookmark.id)
                    } else if (localBookmark.lastUpdate.after(serverBookmark.lastUpdate)) { // сравниваем даты
                        // Reached only when the local lastUpdate is strictly later, so equal
                        // timestamps keep the server copy.
                        serverBookmarks.getBookmarks()[i] = localBookmark
                        updatedBookmarks.add(localBookmark)
                    }
                    isFound = true
                }

            }

            if (!isFound && !localBookmark.isMarkToDelete) {
                serverBookmarks.getBookmarks().add(localBookmark)
                updatedBookmarks.add(localBookmark)
            }
        }

        // chapterIndex is sent both as text and as a number; a missing percent is computed from
        // the stored book.
        val catalitBookmarks: MutableList<CatalitAudioBookmark> = ArrayList(updatedBookmarks.size)
        updatedBookmarks.mapTo(catalitBookmarks) { t ->
            CatalitAudioBookmark(
                t.id, bookId, t.title, t.group,
                t.lastUpdate, t.chapterIndex.toString(), t.chapterIndex, t.second, (t.percent?.toFloat())
                    ?: getBookmarkPercentFromDb(t)
            )
        }

        return Pair(catalitBookmarks, deletedBookmarks)
    }

    /**
     *  Вычисляет процент прослушивания для закладки по данным книги из базы,
     *  если книги в базе нет, возвращает 0
     */
    private fun getBookmarkPercentFromDb(bookmark: Bookmark): Float {
        val info: BookMainInfo = DatabaseHelper.getInstance()!!.booksDao.bookById(bookmark.bookId)
            ?: return 0.0F
        val bookTotalTime = playerDependencyProvider.getBookTotalTime(info)
        val serverBookSources: ServerBookSources? = info.serverBookSources
        var chaptersTime = 0
        // Without server sources chaptersTime stays 0 and only the position inside the current
        // chapter counts.
        if (serverBookSources != null) {
            // Sums the lengths of the chapters before the bookmark's chapter. For example, chapter
            // 2 of 4 with 30 s and 40 s in chapters 0 and 1, second 50 and total 200 gives
            // (50+70)*100/200 = 60.
            for (chapter in 0 until minOf(bookmark.chapterIndex, serverBookSources.audioNumChapters)) {
                chaptersTime += serverBookSources.getAudioChapter(chapter).second.toInt()
            }
        }
        // Chapter indexes past audioNumChapters are capped above, and the sum is scaled by 100
        // before the Float division so the result is a percent of bookTotalTime.
        return ((bookmark.second + chaptersTime) * 100).toFloat() / bookTotalTime
    }

    /**
     *  Оставляет в коллекции только одну (самую новую) закладку
     *  последнего прослушивания, остальные закладки сохраняются
     */
    private fun List<Bookmark>?.removeExtraLastListenBookmarks(): List<Bookmark> {
        // A null receiver yields an empty list; an empty one is returned unchanged.
        if (this == null || this.isEmpty()) {
            return this ?: emptyList()
        }

        val audioBookmarks = mutableListOf<Bookmark>()
        var lastListenedBookmark: Bookmark? = null
        for (bookmark in this) {
            // The strict after comparison keeps the first of several group "0" bookmarks sharing a
            // timestamp. Example: [L1 at time 5, X, L2 at time 7] becomes [X, L2], the kept entry
            // always last.
            if ("0" == bookmark.group) {
                if (lastListenedBookmark == null || bookmark.lastUpdate.after(lastListenedBookmark.lastUpdate)) {
                    lastListenedBookmark = bookmark
                }
            } else {
                audioBookmarks.add(bookmark)
            }
        }

        lastListenedBookmark?.let { audioBookmarks.add(it) }

        return audioBookmarks
    }

    /**
     * callInTransaction commits only if the block returns normally; an exception rolls back the
     * delete and all writes.
     */
    private fun saveSynchronizedBookmarksInDb(bookmarks: List<Bookmark>, bookId: Long) {
        TransactionManager.callInTransaction(
            DatabaseHelper.getInstance().connectionSource,
            Callable<Any?> {
                val bookmarkDao = DatabaseHelper.getInstance().bookmarkDao
                // несинхронизированные локальные закладки книги заменяем полученными
                bookmarkDao.delete(bookmarkDao.getNotSynchronizedBookmarks(bookId, ""))
                // createOrUpdate updates a row whose id already exists instead of adding a second
                // one.
                for (bookmark in bookmarks) {
                    bookmarkDao.createOrUpdate(bookmark)
                }
                null
            }
        )
    }

    companion object {
        /**
         * The same key reads the book id from the input and returns it in the success output.
         */
        const val PARAM_BOOK_ID = "param_book_id"
    }
}
