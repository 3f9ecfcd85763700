/*
 * Shows a book-card row with a listen button. The orange background, the fixed label and a
 * ListenClickListener over the adapter's delegate are all set in init. The resource-holder
 * overrides expose the button's text and look by reading its live state, while onBind only checks
 * the item type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookListenBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ListenClickListener

class BookListenHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookListenBinding = ItemBookListenBinding.bind(view)

    init {
        binding.bookListen.apply {
            mainBtn.setText(R.string.action_listen)
            setButtonsBackground(R.drawable.btn_orange)
            mainBtn.setTextColor(R.color.white)
            mainBtn.setMainOnClickListener(ListenClickListener(delegate))
        }
    }

    /**
     * Reads the label from the button itself, so it reflects the listen string set in init.
     */
    override fun getText(): CharSequence
        = binding.bookListen.mainBtn.text

    /**
     * Background and current text color come from the main button; the third value is left null.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookListen.mainBtn.buttonBackground, binding.bookListen.mainBtn
                .currentTextColor, null
        )

    override fun onBind(item: BookItem) {
        // Throws ClassCastException if the bound item is not a ListenBookItem.
        item as ListenBookItem
    }

    companion object {
        const val holderType: Int = 0
    }
}
