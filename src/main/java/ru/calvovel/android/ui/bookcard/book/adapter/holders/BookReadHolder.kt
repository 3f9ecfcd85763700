/*
 * Shows a book-card row with a read button. Its label, white text, orange background and a
 * ReadClickListener over the adapter's delegate are all fixed in init. Text and resources are read
 * back from the button, and binding only checks the item type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookReadBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.ReadClickListener

class BookReadHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookReadBinding = ItemBookReadBinding.bind(view)

    init {
        binding.bookRead.apply {
            mainBtn.setTextColor(R.color.white)
            mainBtn.setText(R.string.action_read)
            setButtonsBackground(R.drawable.btn_orange)
            mainBtn.setMainOnClickListener(ReadClickListener(delegate))
        }
    }

    override fun getText(): CharSequence
        = binding.bookRead.mainBtn.text

    /**
     * The third value is null, as in the other button holders.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookRead.mainBtn.buttonBackground,
            binding.bookRead.mainBtn.currentTextColor, null
        )

    override fun onBind(item: BookItem) {
        // Throws ClassCastException for any item other than a ReadBookItem.
        item as ReadBookItem
    }

    companion object {
        const val holderType: Int = 0
    }
}
