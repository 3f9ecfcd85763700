/*
 * Wraps one row's selection items as a single outer-list item. Its id is the hash of the list and
 * its content is the list itself, so any change to the items also changes the id.
 */
package ru.calvovel.android.collections.ui.selections

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SelectionsBlockItem(
    val selectionsDelegateAdapterItems: List<DelegateAdapterItem>
) : DelegateAdapterItem {
    override fun id(): Long = selectionsDelegateAdapterItems.hashCode().toLong()

    override fun content(): Any = selectionsDelegateAdapterItems
}
