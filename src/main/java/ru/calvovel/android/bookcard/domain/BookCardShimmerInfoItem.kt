/*
 * Data-free singleton list item whose content is itself, with a fixed class-derived id.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object BookCardShimmerInfoItem : DelegateAdapterItem {
    override fun id(): Long = BookCardShimmerInfoItem::class.hashCode().toLong()
    override fun content(): Any = this
}
