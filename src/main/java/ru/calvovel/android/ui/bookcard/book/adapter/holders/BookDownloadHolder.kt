/*
 * Shows a book-card row with one download button. Its label, colors and click handler are set once
 * in init, and binding only checks the item type. A click goes to a DownloadClickListener built
 * around the adapter's delegate, so the holder keeps no per-item state.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookDownloadBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.DownloadClickListener

class BookDownloadHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding: ItemBookDownloadBinding = ItemBookDownloadBinding.bind(view)

    private val downloadButton: ViewBookCardListenButton = binding.bookDownload

    init {
        // The shared button view also has a loading mode, which the downloading row turns on with
        // the same layout. It is switched off here so the row shows a plain button.
        downloadButton.hideLoading()
        downloadButton.mainBtn.setText(R.string.action_download)
        downloadButton.mainBtn.setTextColor(R.color.white)
        downloadButton.setButtonsBackground(R.drawable.btn_orange)
        downloadButton.mainBtn.setMainOnClickListener(DownloadClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        // The cast only checks that the adapter paired this holder with a DownloadBookItem; any
        // other item type throws ClassCastException. Nothing from the item is shown.
        item as DownloadBookItem
    }

    companion object {
        const val holderType: Int = 0
    }
}
