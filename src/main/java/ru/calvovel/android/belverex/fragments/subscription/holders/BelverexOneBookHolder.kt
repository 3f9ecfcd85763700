/*
 * Binds a subscription row showing a title, an available-books count and a choose button. The
 * button's click listener is set once at construction and calls the adapter delegate's changeBook,
 * so a recycled row keeps it. onBind refreshes only the title, the count text and the button
 * visibility. The title depends on isPolish, and the button is hidden when the count is zero.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View

import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemOneBook
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionChooseBookBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexOneBookHolder(listener: BelverexAdapter.Delegate, view: View) :
    BelverexAdapter.Holder(view) {
    val binding: ListItemSubscriptionChooseBookBinding = ListItemSubscriptionChooseBookBinding.bind(view)

    private val titleView = binding.tvSubscriptionRecommandationTitle
    private val availableBooksView = binding.availableBooks
    private val chooseButton = binding.chooseButton
    /**
     * Resolved once per holder from its context, then reused as the prefix of the count on every
     * bind.
     */
    private val availableBooksLabel = context.getString(R.string.subscription_available_books)

    init {
        chooseButton.setOnClickListener {
            listener.changeBook()
        }
    }

    override fun onBind(item: BelverexItem) {
        val item = item as BelverexItemOneBook

        val titleId = if (item.isPolish) {
            R.string.subscription_books_polish
        } else {
            R.string.subscription_books_price
        }

        titleView.setText(titleId)
        // For example, a maxPriceBooksCount of 3 shows the label, a space, then 3.
        availableBooksView.text = String.format("%s %d", availableBooksLabel, item.maxPriceBooksCount)

        val maxPriceBooksCount = item.maxPriceBooksCount
        chooseButton.visibility = if (maxPriceBooksCount == DEFAULT_VALUE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
