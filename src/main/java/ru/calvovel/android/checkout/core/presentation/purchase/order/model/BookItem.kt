/*
 * Holds one book row for the order screen: display text, prices, and the domain book with its
 * purchase type.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType

data class BookItem(
    val title: String,
    val coverUrl: ArtCover,
    val finalPrice: Float,
    val fullPrice: Float,
    val authors: String?,
    val chaptersRange: String?,
    val bookInfoDomain: BookInfoDomain,
    val purchaseItemType: PurchaseItemType,
) : DelegateAdapterItem {
    /**
     * The row id comes from the wrapped book's hubId, so two rows with the same hubId count as the
     * same row.
     */
    override fun id(): Long = bookInfoDomain.hubId
    override fun content(): Any = this
}
