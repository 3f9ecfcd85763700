/*
 * Text for one mini sale block row; as a data class it compares by all four fields, while every
 * instance shares one class-derived id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class MiniSaleBlockItem(
    val titleText: String,
    val priceText: String,
    val discountPercentText: String?,
    val rebillMask: String? = null
) : DelegateAdapterItem {
    override fun id(): Long = MiniSaleBlockItem::class.java.hashCode().toLong()
    override fun content(): Any = this
}
