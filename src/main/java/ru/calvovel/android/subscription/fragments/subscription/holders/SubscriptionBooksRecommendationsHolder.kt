/*
 * Fills a recommendations card: the click handler is wired once at construction, and the text is
 * refreshed on every bind. The title is a fixed string. The available-books line joins a label,
 * read once per holder, with the item's count. The choose button stays visible, and its label
 * depends on whether that count is positive.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemRecommendationsBooks
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionChooseBookBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionBooksRecommendationsHolder: SubscriptionAdapter.Holder {
    val binding: ListItemSubscriptionChooseBookBinding = ListItemSubscriptionChooseBookBinding.bind(itemView)

    val title: TextView = binding.title
    val availableBooks: TextView = binding.availableBooks
    val chooseButton: MaterialButton = binding.chooseButton
    /**
     * Read once per holder, so each bind only has to format the count onto it.
     */
    private val availableBooksLabel: String = context.getString(R.string.subscription_available_books)

    constructor(listener: SubscriptionAdapter.Delegate, view: View): super(view) {
        chooseButton.setOnClickListener { listener.onChooseCollentionBooksClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        // Throws ClassCastException if the adapter binds any other item type to this holder.
        val recommendationItem: SubscriptionItemRecommendationsBooks = item as SubscriptionItemRecommendationsBooks

        title.text = context.getString(R.string.subsctiption_books_recommedations)
        availableBooks.text = String.format("%s %d", availableBooksLabel, recommendationItem.count)

        chooseButton.isVisible = true
        if (recommendationItem.count > 0) {
            chooseButton.setText(R.string.subscription_choose_book)
        } else {
            chooseButton.setText(R.string.stories_open_additional_info_button_title)
        }
    }
}
