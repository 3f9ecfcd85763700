/*
 * Data class holding a list of ListItem. Its id is the list's hash, which is built from the
 * element hashes, so changing the list changes the id.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

data class NoActionBookSectionCardContainerAdapterItem(
    val books: List<ListItem>,
) : MyBooksDelegateAdapterItem {

    override fun id(): Long {
        return this.books.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
