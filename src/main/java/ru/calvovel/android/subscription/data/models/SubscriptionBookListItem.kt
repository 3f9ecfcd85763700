/*
 * List entry tagged typeBookList that wraps a nullable list of books, which stays reassignable
 * after construction.
 */
package ru.calvovel.android.subscription.data.models

import ru.calvovel.android.core.models.BookMainInfo

class SubscriptionBookListItem(books: List<BookMainInfo>?) : LitresSubscriptionItem(LitresSubscriptionItemType.typeBookList) {
    var books = books
}
