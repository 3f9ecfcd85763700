/*
 * A row that starts creating a new book list; it only forwards a tap on the whole row to the
 * listener.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListListener

class CreateBookListViewHolder(
    view: View,
    private val createBookListListener: CreateBookListListener,
) : RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener { createBookListListener.onCreateListSelected() }
    }
}
