/*
 * Feeds a RecyclerView with person rows: each PersonBookItem becomes one row inflated from
 * item_book_person and drawn by a BookPersonHolder. Every holder gets the same delegate the
 * adapter was built with.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

class BookPersonsAdapter(
    val delegate: BookItemsAdapter.Delegate,
) : RecyclerView.Adapter<BookPersonHolder>() {
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no diffing. An
     * empty list leaves zero rows. Changes only take effect through this setter, by assigning a
     * whole new list.
     */
    var items = emptyList<PersonBookItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BookPersonHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookPersonHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_person, parent, false)
        // The delegate is passed into every holder so that row interactions reach the same
        // receiver as the rest of the book card.
        return BookPersonHolder(
            delegate = delegate,
            view = itemView,
        )
    }
}
