/*
 * Binds the rows of the postponed section, pairing PostponedBookCardViewHolder with
 * BookCardPostponedListItem and MoreViewHolder with MoreListItem.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed.BookCardPostponedListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed.PostponedBookCardViewHolder

class PostponedViewHolderBinder : ViewHolderBinder {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: ListItem) {
        // A branch binds only when the item's class fits the holder. A mismatched item makes the
        // safe cast yield null, and a holder type not listed falls through the when, which has no
        // else branch; in both cases the holder is left untouched and no exception is thrown.
        when (viewHolder) {
            is PostponedBookCardViewHolder -> {
                (listItem as? BookCardPostponedListItem)?.let { postponedItem ->
                    viewHolder.bind(postponedItem)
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
