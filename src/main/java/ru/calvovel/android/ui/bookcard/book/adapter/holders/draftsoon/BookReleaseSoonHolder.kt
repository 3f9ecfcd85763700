/*
 * Shows a fixed coming-soon line in the release-date layout. The text is set once in init, so
 * binding never changes it.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View
import android.widget.TextView

import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookReleaseDateBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReleaseSoonBookItem

class BookReleaseSoonHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    private val binding = ItemBookReleaseDateBinding.bind(view)
    private val releaseDateView: TextView = binding.bookReleaseDate

    init {
        releaseDateView.setText(R.string.full_book_card_coming_soon)
    }

    override fun onBind(item: BookItem) {
        // The cast only checks the item type, and any other BookItem throws ClassCastException.
        val book = item as ReleaseSoonBookItem
    }
}
