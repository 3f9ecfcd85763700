/*
 * Holds the views of one quote row, found once through view binding so each bind can set text
 * without further lookups.
 */
package ru.calvovel.android.quotes.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.quotes.databinding.StoreItemQuoteBinding

class RandomQuoteItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Binding over the inflated row; the three text fields below are taken from it.
     */
    val binding = StoreItemQuoteBinding.bind(view)

    val ivQuote: TextView = binding.itemQuoteText
    val tvPostOwner: TextView = binding.itemAuthorBookQuote
    val tvBookTitle: TextView = binding.itemTitleBook
}
