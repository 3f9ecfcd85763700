/*
 * Shows the book-recommendations row: a fixed title, a label followed by the number of available
 * books, and a choose button. The button's caption depends on whether that number is above zero.
 * The button's click listener is attached once in init, so rebinding changes only text and
 * visibility, never the handler.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import cn.RecommendationsClickListener
import com.google.android.material.button.MaterialButton
import java.util.Locale
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemRecommendationsBooks
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionChooseBookBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexBooksRecommendationsHolder(
    listener: BelverexAdapter.Delegate, view : View
) : BelverexAdapter.Holder(view) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val binding: ListItemSubscriptionChooseBookBinding = ListItemSubscriptionChooseBookBinding.bind(view)
    private val titleView: TextView = binding.tvSubscriptionRecommandationTitle
    private val availableBooksView: TextView = binding.availableBooks
    private val chooseButton: MaterialButton = binding.chooseButton
    /**
     * The label is read once when the holder is built and reused on every bind.
     */
    private val availableBooksLabel: String = context.getString(R.string.subscription_available_books)

    init {
        chooseButton.setOnClickListener(RecommendationsClickListener(listener, 3))
    }

    override fun onBind(item: BelverexItem) {
        item as BelverexItemRecommendationsBooks
        val recommendations = context.getString(R.string.subscription_books_recommedations)
        titleView.text = recommendations
        // Produces the label, a space, and the count; for example, a count of 3 gives the label
        // followed by " 3". The default locale controls how the digits are formatted.
        availableBooksView.text = String.format(
            Locale.getDefault(),
            "%s %d",
            availableBooksLabel,
            item.count
        )

        chooseButton.apply {
            // Visibility is reset to VISIBLE on every bind, so a recycled view never stays hidden.
            visibility = View.VISIBLE
            // A count above 0 shows the choose caption, and a count of 0 or below shows the other
            // caption.
            if (item.count > DEFAULT_VALUE) {
                setText(R.string.subscription_choose_book)
            } else {
                setText(R.string.stories_open_additional_info_button_title)
            }
        }
    }
}
