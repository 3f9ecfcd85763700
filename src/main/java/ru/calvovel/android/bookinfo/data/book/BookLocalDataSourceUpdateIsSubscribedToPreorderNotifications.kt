package ru.calvovel.android.bookinfo.data.book

suspend fun BookLocalDataSource.updateIsSubscribedToPreorderNotifications(
    bookId: Long,
    isSubscribed: Boolean
) {
    // The flag is stored as an integer: 1 for subscribed, 0 for not.
    booksDao.updateBookFieldValue(
        bookId,
        "preorder_subscription",
        if (isSubscribed) 1 else 0
    )
}
