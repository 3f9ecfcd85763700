/*
 * Wraps a book as a list item; all such items share one section id, and the content is the item
 * itself.
 */
package ru.calvovel.android.checkout.presentation.adapter

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class PaymentBookItem(val bookInfo: BookInfoDomain) : DelegateAdapterItem {
    override fun id(): Long = BOOK_LIST_SECTION_ID

    override fun content(): Any = this
}
