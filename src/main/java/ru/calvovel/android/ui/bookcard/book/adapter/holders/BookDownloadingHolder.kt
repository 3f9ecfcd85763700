/*
 * Shows a book-card row for a download in progress, reusing the download button layout in loading
 * mode with an extra close button. The look and the cancel handler are fixed in init, and each
 * bind only pushes the item's progress into the button. Cancelling goes through a
 * DownloadingCancelClickListener that wraps the adapter's delegate.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookDownloadBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.DownloadingCancelClickListener

class BookDownloadingHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding: ItemBookDownloadBinding = ItemBookDownloadBinding.bind(view)

    private val downloadingButton: ViewBookCardListenButton = binding.bookDownload

    init {
        downloadingButton.setButtonsBackground(R.drawable.btn_orange)
        // Loading mode is turned on and made determinate so the button can show the measured
        // progress value from onBind instead of an endless spinner.
        downloadingButton.showLoading()
        downloadingButton.setLoadingIndeterminate(false)
        // The additional button, shown with a close icon, is the cancel control; its click reaches
        // the delegate through the listener below.
        downloadingButton.setAdditionalButtonVisibility(View.VISIBLE)
        downloadingButton.setAdditionalButtonIcon(R.drawable.close_white)
        downloadingButton.mainBtn.setTextColor(R.color.white)
        downloadingButton.setAdditionalButtonClickListener(
            DownloadingCancelClickListener(
                delegate
            )
        )
    }

    override fun onBind(item: BookItem) {
        // Throws if the adapter binds anything but a DownloadingBookItem. The progress is applied
        // on every bind, so rebinding with a new value refreshes the bar.
        item as DownloadingBookItem
        downloadingButton.updateProgress(item.progress)
    }

    companion object {
        const val holderType: Int = 0
    }
}
