/*
 * Wraps a list of adapter items as a single row whose content is that list.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookCardCollectionsAdapterItem(
    val items: List<DelegateAdapterItem>
) : DelegateAdapterItem {

    override fun id(): Long {
        // Every instance gets the same class-derived id, whatever items it holds.
        return this::class.java.hashCode().toLong()
    }

    override fun content(): List<DelegateAdapterItem> {
        return items
    }

}
