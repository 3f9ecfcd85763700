package ru.calvovel.android.bookcard.presentation.ui.recycler.paper

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Модель блока с визуальным оформлением блока покупки печатной версии книги.
 */
data class PaperBlockItem(
    val paperId: Long,
    val artId: Long,
    val priceText: CharSequence,
    val title: String,
    val author: String,
    val cover: String?
) : DelegateAdapterItem {
    /**
     * The id is the class hash, the same for every PaperBlockItem, so a list can hold only one
     * distinguishable paper block.
     */
    override fun id(): Long = javaClass.hashCode().toLong()

    /**
     * Returning this makes data-class equality over all six fields the change check.
     */
    override fun content(): Any = this
}
