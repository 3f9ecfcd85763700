/*
 * Shows a green library button with a library icon and a fixed request-from-librarian label, and
 * sends its clicks to a RequestLibraryClickListener built from the delegate. Everything visible is
 * set once at construction, so binding changes nothing on screen. The getters read back the
 * button's live text, background and text color.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookRequestBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.RequestLibraryBookItem

class BookRequestLibraryHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemWithResourceHolder(delegate, view) {
    private val binding: ItemBookRequestBinding = ItemBookRequestBinding.bind(view)
    private val bookRequestButton: CenterIconButtonView = binding.bookRequest

    override fun getText(): CharSequence {
        return binding.bookRequest.text
    }

    /**
     * The icon slot is null here, so only the background and the text color are reported.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookRequest.background,
            binding.bookRequest.currentTextColor,
            null
        )

    override fun onBind(item: BookItem) {
        // Only checks the item type and throws ClassCastException on a mismatch; the label never
        // changes per item.
        item as RequestLibraryBookItem
    }

    init {
        // Zero means no drawable for the top, right and bottom slots.
        bookRequestButton.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_cover_biblio,
            defaultValue,
            defaultValue,
            defaultValue
        )
        bookRequestButton.setBackgroundResource(R.drawable.btn_green)
        bookRequestButton.setText(R.string.action_request_from_librarian)
        bookRequestButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        bookRequestButton.setOnClickListener(RequestLibraryClickListener(delegate))
    }

    companion object {
        private const val defaultValue = 0
    }
}
