/*
 * Binds the subscription row that offers choosing one book: a fixed title, an available-books
 * count and a choose button. The button's click listener is set once when the holder is built and
 * always calls the delegate. Each bind then only refreshes the text and shows or hides the button.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemOneBook
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionChooseBookBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionOneBookHolder(listener: SubscriptionAdapter.Delegate, view: View)
    : SubscriptionAdapter.Holder(view) {

    companion object {
        const val DEFAULT_TYPE_CODE = 0
    }

    val binding = ListItemSubscriptionChooseBookBinding.bind(view)

    val title = binding.title
    val availableBooks = binding.availableBooks
    val chooseButton = binding.chooseButton
    private val availableBooksLabel = context.getString(R.string.subscription_available_books)

    init {
        chooseButton.setOnClickListener { listener.onChooseOneBookBooksClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        // The cast assumes the adapter sends only SubscriptionItemOneBook items to this holder.
        val book = item as SubscriptionItemOneBook

        title.setText(R.string.subsctiption_books_600)
        // Joins the label and the count with a space, so a count of 3 shows as the label followed
        // by " 3".
        availableBooks.text = String.format("%s %d", availableBooksLabel, book.maxPriceBooksCount)
        // Visibility is set in both branches because a recycled holder may still carry the state
        // from an earlier item.
        if (book.maxPriceBooksCount == 0) {
            chooseButton.visibility = View.GONE
        } else {
            chooseButton.visibility = View.VISIBLE
        }
    }
}
