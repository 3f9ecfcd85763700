/*
 * Binds the rows of a book-lists section: a BookListViewHolder gets a BookListItem, and a
 * MoreViewHolder gets a MoreListItem.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.BookListViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.BookListItem

class BookListsViewHolderBinder : ViewHolderBinder {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: ListItem) {

        // The holder type picks the branch and the item is cast safely; if the item does not
        // match, or the holder is of any other type, nothing is bound and the holder keeps what it
        // showed before.
        when (viewHolder) {
            is BookListViewHolder -> {
                (listItem as? BookListItem)?.let { bookListItem ->
                    viewHolder.bind(bookListItem)
                }
            }

            is MoreViewHolder -> {
                (listItem as? MoreListItem)?.let { moreListItem ->
                    viewHolder.bind(moreListItem)
                }
            }
        }
    }
}
