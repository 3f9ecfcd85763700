/*
 * Tracks book read progress and completion, and fans out changes to registered Delegate listeners
 * on the main thread. Writes and lookups run in a shared IO coroutine scope, and results and
 * notifications are switched to Dispatchers.Main. Completion changes reach delegates two ways:
 * from markBookAsRead directly, and from BookCompleteStatusSyncHelper through a single internal
 * listener. That listener is attached when the first delegate is added and detached when the last
 * is removed.
 */
package ru.calvovel.android.managers

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.bookinfo.domain.GetBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.di.ManagersDependencyProvider

object LTReadProgressManager {

    /**
     * The scope is never cancelled, so launched work outlives callers and every public setter
     * returns before its write finishes.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    internal val logger: Logger by GlobalContext.get().inject()
    private val delegates = DelegatesHolder<Delegate>()
    internal val bookCompleteStatusSyncHelper: Lazy<BookCompleteStatusSyncHelper> =
        KoinJavaComponent.inject(BookCompleteStatusSyncHelper::class.java)
    internal val getBookUseCase: Lazy<GetBookUseCase> =
        KoinJavaComponent.inject(GetBookUseCase::class.java)
    internal val getListBookItemUseCase: Lazy<GetListBookItemUseCase> =
        KoinJavaComponent.inject(GetListBookItemUseCase::class.java)
    internal val managersDependency: Lazy<ManagersDependencyProvider> =
        KoinJavaComponent.inject(ManagersDependencyProvider::class.java)

    /**
     * Bridges completion changes reported by the sync helper into the same delegate notification
     * path that markBookAsRead uses.
     */
    private val completeStatusChangedDelegate: BookCompleteStatusSyncHelper.Delegate =
        object : BookCompleteStatusSyncHelper.Delegate {
            override fun onCompleteStatusChanged(book: BookInfoDomain) {
                ioScope.launch {
                    notifyIsFinishedChanged(book.hubId, book.completeStatus)
                }
            }
        }

    /**
     * Keeps the bridge listener registered at most once, no matter how many delegates are added.
     */
    private var isStatusListenerRegistered = false

    private fun hasDelegates(): Boolean {
        var any = false
        // Sets the flag on any visited entry, so the result is true as soon as one delegate
        // remains.
        delegates.forAllDo { any = true }
        return any
    }

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
        // Only the first add registers the bridge; later adds just join the holder.
        if (!isStatusListenerRegistered) {
            bookCompleteStatusSyncHelper.value.addDelegate(completeStatusChangedDelegate)
            isStatusListenerRegistered = true
        }
    }

    fun markBookAsRead(hubId: Long, completeStatus: Int, callback: MarkAsReadCallback?) {
        ioScope.launch {
            // Any status other than 1 is sent as false here, yet only 0 and 1 change local
            // progress below.
            bookCompleteStatusSyncHelper.value.updateBookCompleteStatus(
                hubId,
                completeStatus == 1,
            )

            when (completeStatus) {
                0 -> {
                    // Status 0 resets the percent to 0 with force, and passes -1 with hubId to
                    // increaseOrDecreaseSelveNix.
                    setBookUnread(hubId)
                    managersDependency.value.increaseOrDecreaseSelveNix(-1, hubId)
                }
                // Both branches launch their percent write in a separate coroutine, so it is not
                // awaited before the book lookup below.
                1 -> setReadPercent(hubId, 100, true)
            }

            val book = getBookUseCase.value(hubId)
            // Delegates are not notified when the book cannot be loaded; the caller only gets
            // onError.
            if (book == null) {
                withContext(Dispatchers.Main) {
                    callback?.onError()
                }
                return@launch
            }
            notifyIsFinishedChanged(hubId, completeStatus)
            val result = getListBookItemUseCase.value(hubId)
            withContext(Dispatchers.Main) {
                if (result != null) {
                    callback?.onSuccess(result)
                } else {
                    callback?.onError()
                }
            }
        }
    }

    fun removeDelegate(delegate: Delegate) {
        delegates.remove(delegate)
        // The bridge is detached only after the holder no longer yields any delegate.
        if (isStatusListenerRegistered && !hasDelegates()) {
            bookCompleteStatusSyncHelper.value.removeDelegate(completeStatusChangedDelegate)
            isStatusListenerRegistered = false
        }
    }

    fun setBookUnread(bookId: Long) {
        ioScope.launch(block = LTReadProgressManagerSetReadPercentClosure(bookId, 0, true))
    }

    /**
     * Public entry without force; the internal overload lets markBookAsRead and setBookUnread pass
     * true.
     */
    fun setReadPercent(bookHubId: Long, readPercent: Int) {
        ioScope.launch(block = LTReadProgressManagerSetReadPercentClosure(bookHubId, readPercent, false))
    }

    internal fun setReadPercent(bookId: Long, readPercent: Int, force: Boolean) {
        ioScope.launch(block = LTReadProgressManagerSetReadPercentClosure(bookId, readPercent, force))
    }

    // Returns 0 when the book is not stored locally and -1 when the query fails.
    internal suspend fun getReadPercent(bookId: Long): Int {
        val localDbBookDao = DatabaseHelper.getInstance().localDbBookDao
        return try {
            val builder = localDbBookDao.queryBuilder()
            // Looks the book up by its local primary key column.
            builder.where().eq("_id", bookId)
            val book = builder.queryForFirst()
            book?.readPercent ?: 0
        } catch (e: SQLException) {
            logger.d(e, "Error updating read percent in DB")
            -1
        }
    }

    internal suspend fun notifyIsFinishedChanged(bookId: Long, isRead: Int) {
        withContext(Dispatchers.Main) {
            // Prunes the holder before each notification so emptied entries are not visited.
            delegates.removeNulled()
            delegates.forAllDo { it.isFinishedChanged(bookId, isRead) }
        }
    }

    internal suspend fun notifyProgressChanged(bookId: Long, progress: Int) {
        withContext(Dispatchers.Main) {
            delegates.removeNulled()
            delegates.forAllDo { it.progressChanged(bookId, progress) }
        }
    }

    interface Delegate {
        fun isFinishedChanged(bookId: Long, isRead: Int)

        fun progressChanged(bookId: Long, progress: Int)
    }

    interface MarkAsReadCallback {
        fun onError()
        fun onSuccess(book: MiniBookDomain)
    }

}
