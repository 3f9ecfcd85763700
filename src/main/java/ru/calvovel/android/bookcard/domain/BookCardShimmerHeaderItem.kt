/*
 * Singleton list item with no data, so its id and content never change.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object BookCardShimmerHeaderItem : DelegateAdapterItem {
    override fun id(): Long = BookCardShimmerHeaderItem::class.hashCode().toLong()
    override fun content(): Any = this
}
