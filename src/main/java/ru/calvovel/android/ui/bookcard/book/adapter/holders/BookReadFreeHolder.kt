/*
 * Shows a book-card row for free reading whose label depends on whether the book is already
 * downloaded. The background, the text color and a ReadFreeClickListener over the adapter's
 * delegate are set once in init, and onBind only chooses the text. The resource overrides read the
 * live button, so after a bind they report the label chosen there. bookRead exposes the same
 * button outside the holder.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookReadBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ReadFreeClickListener

class BookReadFreeHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookReadBinding = ItemBookReadBinding.bind(view)

    private val readButton: ViewBookCardListenButton = binding.bookRead

    init {
        readButton.setButtonsBackground(R.drawable.btn_green)
        readButton.mainBtn.setTextColor(R.color.white)
        readButton.mainBtn.setMainOnClickListener(ReadFreeClickListener(delegate))
    }

    /**
     * Returns the same view object as readButton, not a copy.
     */
    val bookRead: ViewBookCardListenButton
        get() = readButton

    override fun getText(): CharSequence
        = binding.bookRead.mainBtn.text

    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookRead.mainBtn.buttonBackground,
            binding.bookRead.mainBtn.currentTextColor, null
        )

    override fun onBind(item: BookItem) {
        item as ReadFreeBookItem
        // When isDownloaded is true the read label is shown; when false, the get-free label. The
        // text is set on every bind, so each bound item's flag decides its own label.
        readButton.mainBtn.setText(
            if (item.isDownloaded) {
                R.string.action_read
            } else {
                R.string.action_get_free_bookcard
            }
        )
    }

    companion object {
        const val holderType: Int = 0
    }
}
