/*
 * Base holder for book card rows: assigning item binds it, and the item view's context is cached
 * once for subclasses.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

abstract class BookItemHolder(
        val delegate: BookItemsAdapter.Delegate,
        view: View
) : RecyclerView.ViewHolder(view) {

    val context: Context

    init {
        context = itemView.context
    }

    var item: BookItem = UnknownBookItem
        set(value) {
            field = value
            onBind(value)
        }

    abstract fun onBind(item: BookItem)
}
