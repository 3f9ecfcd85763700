/*
 * Wraps a promo card model and its book id as a delegate-adapter item, using the model for
 * identity and content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class PromoNextBookItem(
    val data: PromoNextBookUiModel,
    val bookId: Long,
) : DelegateAdapterItem {
    /**
     * The id comes only from the data hash, so two items with equal data get the same id whatever
     * their bookId.
     */
    override fun id() = data.hashCode().toLong()
    override fun content(): Any = data
}
