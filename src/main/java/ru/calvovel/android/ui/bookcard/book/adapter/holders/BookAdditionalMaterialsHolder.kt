/*
 * Shows the additional-materials row of a book card: a tap anywhere on the row goes to an
 * AdditionalMaterialsClickListener built from the adapter delegate, and binding only checks the
 * item's type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.AdditionalMaterialsClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.AdditionalMaterialsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder

class BookAdditionalMaterialsHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemHolder(delegate, view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        itemView.setOnClickListener(AdditionalMaterialsClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        // The cast throws ClassCastException if this holder is bound to another item type; nothing
        // is set per item.
        item as AdditionalMaterialsBookItem
    }
}
