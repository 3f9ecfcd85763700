/*
 * List item for one book in an order: display fields, the BookInfoDomain it came from, its
 * purchase type and its error state.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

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
    val reportMatchingErrorState: ReportMatchingErrorState
) : DelegateAdapterItem {

    /**
     * The id is the book's hubId, while content() returns the whole item, so content equality
     * covers all nine fields through data-class equals.
     */
    override fun id() = bookInfoDomain.hubId

    override fun content(): Any = this
}
