/*
 * Strategy that fills a created row holder from its list item, with one implementation for each
 * section.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

interface ViewHolderBinder {
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: ListItem)
}
