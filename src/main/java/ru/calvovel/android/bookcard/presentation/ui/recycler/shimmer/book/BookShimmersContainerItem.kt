/*
 * The model for the container row: it carries no data, uses its identity hash code as id and
 * returns itself as content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmersContainerItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
