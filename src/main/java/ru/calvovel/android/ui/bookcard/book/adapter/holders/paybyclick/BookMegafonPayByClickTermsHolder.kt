/*
 * Wires the terms text view to the terms click listener built from the delegate. Binding only
 * checks that the item has the terms type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick

import android.view.View
import android.widget.TextView
import ru.calvovel.android.databinding.ItemBookMegafonPayByClickTermsBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.MegafonPayByClickTermsBookItem

class BookMegafonPayByClickTermsHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemHolder(delegate, view) {
    private val binding: ItemBookMegafonPayByClickTermsBinding =
        ItemBookMegafonPayByClickTermsBinding.bind(view)

    val termsView: TextView = binding.bookMegafonPayByClickTerms

    init {
        termsView.setOnClickListener(MegafonPayByClickTermsClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        // Nothing on screen depends on the item, and a non-matching item type throws
        // ClassCastException.
        item as MegafonPayByClickTermsBookItem
    }
}
