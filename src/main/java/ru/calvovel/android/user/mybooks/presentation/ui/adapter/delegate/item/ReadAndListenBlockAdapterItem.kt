/*
 * Data class pairing list items with a total count. Its id hashes only the list, while its content
 * is the whole item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

data class ReadAndListenBlockAdapterItem(
    val myBooksListItems: List<ListItem>,
    val totalBooksCount: Int
) : MyBooksDelegateAdapterItem {

    /**
     * The result depends only on the list; totalBooksCount is not checked.
     */
    fun hasBooks(): Boolean = myBooksListItems.isNotEmpty()

    override fun id(): Long {
        return this.myBooksListItems.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
