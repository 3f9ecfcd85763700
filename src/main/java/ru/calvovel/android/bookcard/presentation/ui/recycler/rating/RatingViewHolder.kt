/*
 * Shows the rating summary row and reports the user's star taps. The star bar listener is attached
 * once and forwards only changes made by the user, so bind() can set the stars from the model
 * without triggering onRatingClick.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.rating

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemRatingBinding
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.strings.R

internal class RatingViewHolder(
    private val binding: ListItemRatingBinding,
    private val listener: RatingAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.ratingStars.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // toInt() drops any fraction, so 4.5 stars is reported as 4.
                listener.onRatingClick(rating.toInt(), false)
            }
        }
    }

    @Suppress("MagicNumber")
    fun bind(item: RatingItem) {
        binding.textViewAverageRating.apply {
            // A null average shows the zero-rating string; its color depends only on ratingCount,
            // grey for 0 and orange otherwise.
            text = item.averageRating ?: holderContext().getString(R.string.book_card_zero_rating)
            setTextColor(
                holderContext().resolveColorInt(
                    if (item.ratingCount == 0) {
                        ru.calvovel.android.commons.R.attr.colorContentGray2
                    } else {
                        ru.calvovel.android.commons.R.attr.colorAccentOrangeContent
                    },
                ),
            )
        }
        // A count of 0 gets its own text; otherwise the count both picks the plural form and fills
        // its placeholder.
        binding.textViewRatingCount.text = if (item.ratingCount == 0) {
            holderContext().getString(R.string.book_card_no_ratings)
        } else {
            holderContext().resources.getQuantityString(
                R.plurals.book_card_ratings,
                item.ratingCount,
                item.ratingCount,
            )
        }
        with(binding) {
            val ratingByUser = item.ratingByUser
            // A user rating of 0 counts as none: the chip is hidden and the stars reset to 0,
            // clearing any value from a previous bind.
            if (ratingByUser != null && ratingByUser != 0) {
                textViewRatingChip.visible()
                textViewRatingChip.text = ratingByUser.toString()
                ratingStars.rating = ratingByUser.toFloat()
            } else {
                textViewRatingChip.gone()
                ratingStars.rating = 0.toFloat()
            }
        }
    }
}
