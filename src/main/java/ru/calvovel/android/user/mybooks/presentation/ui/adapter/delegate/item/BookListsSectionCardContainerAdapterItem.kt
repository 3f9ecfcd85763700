/*
 * Wraps a list of ListItem entries as a single MyBooks adapter item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

data class BookListsSectionCardContainerAdapterItem(
    val bookLists: List<ListItem>
) : MyBooksDelegateAdapterItem {
    /**
     * The id follows the list's hashCode, so changed entries give a new id.
     */
    override fun id(): Long = bookLists.hashCode().toLong()
    override fun content(): Any = this
}
