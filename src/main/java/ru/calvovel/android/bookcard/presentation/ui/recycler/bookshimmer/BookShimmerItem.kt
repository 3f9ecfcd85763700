/*
 * A list item with no data for the shimmer placeholder; every instance reports the same id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.bookshimmer

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmerItem : DelegateAdapterItem {
    override fun id(): Long = BookShimmerItem::class.java.hashCode().toLong()
    override fun content(): Any = this
}
