/*
 * Binds a GetByBelverexBookItem to one purchase-style button: init wires its click to
 * delegate.onGetByBelverexClick and styles it once, onBind switches between a loading state and a
 * label, and the button's current look and text are exposed through getBookItemResources and
 * getText.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.belverex

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetByBelverexBinding
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetByBelverexBookItem

/**
 * Holder for the button that gets the book by belverex; its look is exposed through
 * getBookItemResources so the card can reuse it.
 */
class BookGetByBelverexHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemWithResourceHolder(delegate, view) {

    private val binding = ItemBookGetByBelverexBinding.bind(view)

    val getByBelverexButton: ViewBookCardListenButton

    /**
     * Listener and styling are applied once here, so they persist across every later bind of this
     * holder.
     */
    init {
        with(binding) {
            getByBelverexButton = getByBelverex
            getByBelverexButton.mainBtn.setMainOnClickListener { delegate.onGetByBelverexClick() }
            getByBelverexButton.setButtonsBackground(R.drawable.btn_action_purple)
            getByBelverexButton.mainBtn.setTextColor(R.color.white)
        }
    }

    override fun onBind(item: BookItem) {
        // The adapter must bind only GetByBelverexBookItem here; any other item type throws
        // ClassCastException.
        item as GetByBelverexBookItem
        // While a purchase is in progress the label is left unchanged and only the indeterminate
        // loader is shown.
        if (item.inPurchase) {
            getByBelverexButton.showLoading()
            getByBelverexButton.setLoadingIndeterminate(true)
        } else {
            getByBelverexButton.hideLoading()
            getByBelverexButton.setLoadingIndeterminate(false)
            // With a price shown, promo items get the promo label and others the price label;
            // either is uppercased in the locale from LTLocaleHelper.
            if (item.showPrice) {
                val buttonText = if (item.isPromo) {
                    context.getString(R.string.promo_belverex_bookcard_btn)
                } else {
                    context.getString(R.string.belverex_get_for_price, 299)
                }
                getByBelverexButton.mainBtn.text = buttonText.uppercase(LTLocaleHelper.getInstance().getCurrentLocale())
            } else {
                // Without a price, the subscription label resource is set without uppercasing.
                getByBelverexButton.mainBtn.setText(R.string.get_by_subscription)
            }
        }
    }

    /**
     * Reads live from the same button as getByBelverexButton, so the values reflect the latest
     * bind.
     */
    override fun getBookItemResources(): BookItemResources = BookItemResources(
        binding.getByBelverex.mainBtn.getButtonBackground(),
        binding.getByBelverex.mainBtn.getCurrentTextColor(),
        null
    )

    override fun getText(): CharSequence = binding.getByBelverex.mainBtn.text

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
