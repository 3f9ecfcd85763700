/*
 * Wraps one book's domain info as an item in the covers row. content() returns the item itself, so
 * bookInfo equality defines its content.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class PaymentBookItem(
    val bookInfo: BookInfoDomain
) : DelegateAdapterItem {
    override fun id(): Long {
        return -1570055217L
    }

    override fun content(): Any {
        return this
    }
}
