/*
 * Shows a fixed button for cancelling a library request. The icon, gray background, label, white
 * text and click handling are all set once in init. onBind only checks the item type, so every
 * bind leaves the button as init configured it.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.CancelRequestClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookRequestBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CancelRequestLibraryBookItem

class BookCancelLibraryRequestHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    private val binding = ItemBookRequestBinding.bind(view)
    private val bookRequestButton : CenterIconButtonView = binding.bookRequest

    init {
        // A resource id of 0 means no drawable, so only the left-side icon is shown.
        bookRequestButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_biblio_off, defaultValue, defaultValue, defaultValue)
        bookRequestButton.setBackgroundResource(R.drawable.btn_action_book_fragment_gray)
        bookRequestButton.setText(R.string.action_cancel_request)
        bookRequestButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        // The listener receives only the delegate and not this holder, unlike the purchase
        // holders.
        bookRequestButton.setOnClickListener(CancelRequestClickListener(delegate))
    }
    /**
     * The cast throws ClassCastException for any other item type. Nothing else varies per item.
     */
    override fun onBind(item: BookItem) {
        item as CancelRequestLibraryBookItem

    }

    companion object {
        const val defaultValue = 0
    }
}
