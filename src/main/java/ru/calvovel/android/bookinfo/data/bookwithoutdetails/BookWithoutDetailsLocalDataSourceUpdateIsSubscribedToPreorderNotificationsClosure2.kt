/*
 * Suspend function object that writes a book's preorder notification subscription flag into the
 * local books table, storing it in the preorder_subscription field.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails

import kotlinx.coroutines.CoroutineScope

internal class BookWithoutDetailsLocalDataSourceUpdateIsSubscribedToPreorderNotificationsClosure2(
    private val source: BookWithoutDetailsLocalDataSource,
    private val bookId: Long,
    private val isSubscribed: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Boolean is stored as an integer, so isSubscribed = true writes 1 and false writes 0.
        val preorderSubscription = if (isSubscribed) 1 else 0

        source.databaseHelper.booksDao.updateBookFieldValue(
                bookId,
                "preorder_subscription",
                preorderSubscription,
        )
    }
}
