/*
 * Shows a green library button with a library icon and sends its clicks to an
 * ObtainLibraryClickListener built from the delegate. Styling and the listener are set once at
 * construction, and each bind only picks the label. The two getters read back the button's live
 * text, background and text color.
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
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ObtainLibraryBookItem

class BookObtainLibraryHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemWithResourceHolder(delegate, view) {
    private val binding: ItemBookRequestBinding = ItemBookRequestBinding.bind(view)
    private val bookRequestButton: CenterIconButtonView = binding.bookRequest

    override fun getText(): CharSequence {
        return binding.bookRequest.text
    }

    /**
     * Reports no icon, only the background and the text color.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookRequest.background,
            binding.bookRequest.currentTextColor,
            null
        )

    override fun onBind(item: BookItem) {
        // Throws ClassCastException if the adapter binds any other item type to this holder.
        val libraryItem = item as ObtainLibraryBookItem
        bookRequestButton.setText(
            if (libraryItem.isAudio) R.string.action_obtain_from_library_listen else R.string.action_obtain_from_library
        )
    }

    /**
     * Runs after binding and bookRequestButton are set, because Kotlin runs property initializers
     * and init blocks in source order.
     */
    init {
        // Zero in the top, right and bottom slots means no drawable there, so only the left icon
        // shows.
        bookRequestButton.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_cover_biblio,
            defaultValue,
            defaultValue,
            defaultValue
        )
        bookRequestButton.setBackgroundResource(R.drawable.btn_green)
        bookRequestButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        bookRequestButton.setOnClickListener(ObtainLibraryClickListener(delegate))
    }

    companion object {
        private const val defaultValue = 0
    }
}
