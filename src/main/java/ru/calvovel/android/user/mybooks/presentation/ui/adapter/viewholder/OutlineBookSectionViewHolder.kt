/*
 * Shows an outlined book section row with an icon, title and optional count, and opens the section
 * on tap. bind stores the section type for the click listener set in init, colors the count, and
 * sets the row's bottom margin based on whether a follow-review block comes next.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.ItemBookSectionOutlineBinding
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.OutlineBookSectionAdapterItem

class OutlineBookSectionViewHolder(
    view: View,
    private val sectionNavigator: SectionNavigator
) : RecyclerView.ViewHolder(view) {

    private val binding: ItemBookSectionOutlineBinding = ItemBookSectionOutlineBinding.bind(view)

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var sectionType: BookSectionType? = null

    init {
        // The listener reads sectionType at tap time, so a recycled holder opens the section it
        // was last bound to.
        itemView.setOnClickListener {
            sectionType?.let {
                sectionNavigator.navigate(it)
            }
        }
    }

    fun bind(item: OutlineBookSectionAdapterItem) {
        sectionType = item.sectionType

        binding.imageViewBookSectionIcon.setImageResource(item.iconResId)
        binding.textViewBookSectionTitle.setText(item.titleResId)
        // A null count becomes the text "null", but the next line hides the view.
        binding.textViewBookSectionCount.text = item.totalBooksCount.toString()

        binding.textViewBookSectionCount.isVisible = item.totalBooksCount != null
        // Counts above zero get countTextColor. Zero or null get countEmptyTextColor; for example,
        // 0 keeps the count visible in the empty color.
        val colorResId = if ((item.totalBooksCount ?: 0) > 0) R.attr.countTextColor else R.attr.countEmptyTextColor
        binding.textViewBookSectionCount.setTextColor(itemView.context.resolveColorInt(colorResId))

        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds while the view
        // is attached to a RecyclerView.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is chosen again on every bind, so a recycled row does not keep the spacing
        // left by its previous item.
        val bottomMargin = itemView.resources.getDimensionPixelSize(
            if (item.hasFollowReviewBlockBelow) {
                R.dimen.book_section_outline_bottom_margin_with_follow_review
            } else {
                R.dimen.book_section_outline_bottom_margin_default
            }
        )
        layoutParams.bottomMargin = bottomMargin
        // Assigning the params back makes the view request a new layout, so the changed margin
        // takes effect.
        itemView.layoutParams = layoutParams
    }
}
