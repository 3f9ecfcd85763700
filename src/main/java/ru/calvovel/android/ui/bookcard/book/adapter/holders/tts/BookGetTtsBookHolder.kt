/*
 * Shows the orange "get as present" button on the book card. The button is styled and its click
 * listener is wired once, in init, using the delegate. Binding an item only checks its type, so
 * nothing changes per item.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.tts

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetTtsBookBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetTtsGiftBookItem

class BookGetTtsBookHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding = ItemBookGetTtsBookBinding.bind(view)
    private val listenButton: ViewBookCardListenButton = binding.getTtsBook

    init {
        listenButton.setButtonsBackground(R.drawable.btn_orange)
        listenButton.mainBtn.setText(R.string.action_get_as_present)
        listenButton.mainBtn.setTextColor(R.color.white)
        listenButton.mainBtn.setMainOnClickListener(
            GetAsPresentClickListener(delegate)
        )
    }

    override fun onBind(item: BookItem) {
        // The cast is the only work done here. It fails fast if the adapter sends a different item
        // type.
        item as GetTtsGiftBookItem
    }

    companion object {
        const val initialState = 0
    }
}
