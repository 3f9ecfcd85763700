/*
 * Shows a fixed waiting state: the button look is set once when the holder is built, and onBind
 * changes no view, so every item bound here looks the same.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.common

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookLoadingBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.LoadingBookItem

class BookLoadingHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding: ItemBookLoadingBinding = ItemBookLoadingBinding.bind(view)

    override fun onBind(item: BookItem) {
        val bookItem = item as LoadingBookItem
    }

    /**
     * This init block runs after binding is assigned, because Kotlin runs property initializers
     * and init blocks in declaration order; it gives the buttons a gray background and the
     * please-wait text.
     */
    init {
        binding.bookLoading.setButtonsBackground(R.drawable.btn_bookcard_gray)
        binding.bookLoading.mainBtn.setTextColor(R.color.white)
        binding.bookLoading.mainBtn.setText(R.string.please_wait_text)
    }
}
