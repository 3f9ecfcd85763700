/*
 * Fills a plain title row with the fixed "my shelves" string resource.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.strings.R

class BookShelvesTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() {
        // itemView must be a TextView, or the cast throws ClassCastException.
        with(itemView.context) {
            (itemView as TextView).text = getString(R.string.my_books_screen_my_shelves)
        }
    }
}
