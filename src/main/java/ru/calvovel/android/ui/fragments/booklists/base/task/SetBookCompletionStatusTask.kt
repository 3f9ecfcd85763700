/*
 * Turns the callback-based markBookAsRead into a suspend call that runs on the IO dispatcher.
 * invoke suspends until one of the two callbacks fires. On success it resumes with the
 * BaseListBookInfo it receives. On failure it logs a warning with the book's hubId and resumes
 * with null, so callers see null instead of an exception.
 */
package ru.calvovel.android.ui.fragments.booklists.base.task

import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.BookInfo
import ru.calvovel.android.logger.Logger

class SetBookCompletionStatusTask(
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger
) {
    suspend operator fun invoke(bookInfo: BookInfo, newCompleteStatus: Int): BaseListBookInfo? {
        return withContext(coroutineDispatcherProvider.io()) {
            // Both callbacks resume through safeResume, and the null result marks the error path.
            suspendCancellableCoroutine<BaseListBookInfo?> { continuation ->
                bookViewHolderProvider
                    .markBookAsRead(
                        bookInfo,
                        newCompleteStatus,
                        { baseListBookInfo: BaseListBookInfo ->
                            continuation.safeResume(baseListBookInfo)
                        },
                        {
                            logger.w("SetBookCompletionStatusTask finished with error for " + bookInfo.hubId)
                            continuation.safeResume(null)
                        }
                    )
            }
        }
    }
}
