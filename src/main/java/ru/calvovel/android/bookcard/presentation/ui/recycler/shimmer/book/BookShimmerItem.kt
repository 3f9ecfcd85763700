/*
 * A placeholder model with no data: its id is the instance's hash code, and its content is the
 * instance itself.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmerItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
