/*
 * Shows a book-card row that offers free listening. The green background, the fixed label and a
 * ListenFreeClickListener over the adapter's delegate are all set once in init. As a
 * BookItemWithResourceHolder it also reports its button's current text, background and text color,
 * read live from the main button rather than from the item.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookListenBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ListenFreeClickListener

class BookListenFreeHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookListenBinding = ItemBookListenBinding.bind(view)

    init {
        binding.bookListen.apply {
            mainBtn.setText(R.string.action_get_free_bookcard_audio)
            setButtonsBackground(R.drawable.btn_green)
            mainBtn.setTextColor(R.color.white)
            mainBtn.setMainOnClickListener(ListenFreeClickListener(delegate))
        }
    }

    /**
     * Returns whatever label the main button holds now, which init sets from the free-audio string
     * resource.
     */
    override fun getText(): CharSequence
        = binding.bookListen.mainBtn.text

    /**
     * Packs the button's background and current text color; the third value is always null for
     * this holder.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookListen.mainBtn.buttonBackground, binding.bookListen.mainBtn
                .currentTextColor, null
        )

    override fun onBind(item: BookItem) {
        // Only checks that a ListenFreeBookItem was bound; the row shows no item data.
        item as ListenFreeBookItem
    }

    companion object {
        const val holderType: Int = 0
    }
}
