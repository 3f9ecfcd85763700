/*
 * Wraps a book as a list item whose id is its hubId and whose content is the book's hash code.
 */
package ru.calvovel.android.booklist.domain.models

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class BookDelegateAdapterItem(
    val baseListBookInfo: BookInfoDomain
) : DelegateAdapterItem {

    override fun id(): Long = baseListBookInfo.hubId

    override fun content(): Any = baseListBookInfo.hashCode()

}
