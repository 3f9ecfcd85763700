/*
 * Handles choices in the review sorting popup. Each known item sends a SortReviews action with its
 * sorting type through the holder and sets the spinner text to the matching label.
 */
package app.reviews.sorting

import android.view.MenuItem
import android.widget.PopupMenu
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.reviews.items.sorting.SortingViewHolder
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.reviews.domain.SortingType

internal class SortingMenuListener(
    private val holder: SortingViewHolder
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = with(holder) {
        // An item id outside the two cases does nothing: no action is sent and the label stays the
        // same.
        when (item.itemId) {
            R.id.byPopularity -> {
                onAction(ReviewAction.SortReviews(SortingType.POPULARITY))
                // The label is set after the action is sent, using the holder's context for the
                // string lookup.
                binding.spinner.setText(
                    holderContext().getString(ru.calvovel.android.strings.R.string.book_card_reviews_by_popular)
                )
            }

            R.id.byDate -> {
                onAction(ReviewAction.SortReviews(SortingType.NEWEST))
                binding.spinner.setText(
                    holderContext().getString(ru.calvovel.android.strings.R.string.book_card_reviews_by_newest)
                )
            }
        }
        // True is returned for every item, even unmatched ones, which tells PopupMenu the click
        // was handled.
        true
    }
}
