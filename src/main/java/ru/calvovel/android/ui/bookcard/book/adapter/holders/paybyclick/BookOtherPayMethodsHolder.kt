/*
 * Shows a gray button for other payment options that switches to an indeterminate loading state
 * while the bound item reports a purchase in progress. The background and click listener are set
 * once at construction, and the listener is given both the delegate and this holder.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookOtherPayMethodsBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.OtherPayMethodsBookItem

class BookOtherPayMethodsHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemHolder(delegate, view) {
    private val binding: ItemBookOtherPayMethodsBinding =
        ItemBookOtherPayMethodsBinding.bind(view)
    val payMethodsButton: ViewBookCardListenButton = binding.bookOtherPayMethods

    override fun onBind(item: BookItem) {
        // The label is written only in the idle branch, so during loading a reused button keeps
        // whatever text it already had.
        if ((item as OtherPayMethodsBookItem).inPurchase) {
            payMethodsButton.showLoading()
            payMethodsButton.setLoadingIndeterminate(true)
        } else {
            payMethodsButton.hideLoading()
            payMethodsButton.setLoadingIndeterminate(false)
            payMethodsButton.mainBtn.setText(R.string.other_payment_variants_btn)
        }
    }

    init {
        payMethodsButton.mainBtn.setTextColor(R.color.white)
        payMethodsButton.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        // Passing this gives the listener the holder itself, including the public
        // payMethodsButton.
        payMethodsButton.mainBtn.setMainOnClickListener(
            OtherPayMethodsClickListener(
                delegate,
                this
            )
        )
    }
}
