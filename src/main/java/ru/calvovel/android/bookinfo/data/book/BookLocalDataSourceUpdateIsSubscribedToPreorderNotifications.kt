/*
 * Writes a book's preorder-notification subscription flag into the "preorder_subscription" field
 * through booksDao. The extension function performs the write directly, while the closure class
 * holds the same three values and performs the same write when invoked.
 */
package ru.calvovel.android.bookinfo.data.book

suspend fun BookLocalDataSource.updateIsSubscribedToPreorderNotifications(
    bookId: Long,
    isSubscribed: Boolean
) {
    // The Boolean is stored as an integer: true is written as 1, false as 0.
    booksDao.updateBookFieldValue(
        bookId,
        "preorder_subscription",
        if (isSubscribed) 1 else 0
    )
}

/**
 * Runs [updateIsSubscribedToPreorderNotifications]'s update for [BookLocalDataSource] on the
 * dispatcher it is started with.
 */
internal class BookLocalDataSourceUpdateIsSubscribedToPreorderNotificationsClosure2(
    private val source: BookLocalDataSource,
    private val bookId: Long,
    private val isSubscribed: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.booksDao.updateBookFieldValue(bookId, "preorder_subscription", if (isSubscribed) 1 else 0)
    }
}
