/*
 * Shows one book section row with an icon, a title and an optional book count, and opens the
 * section when the row is tapped. bind records which section the row shows, and the click listener
 * set in init reads that value at tap time.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.ItemBookSectionBinding
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class BookSectionViewHolder(
    view: View,
    private val sectionNavigator: SectionNavigator,
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is built once from the inflated view and reused on every bind.
     */
    private val binding: ItemBookSectionBinding = ItemBookSectionBinding.bind(view)

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var sectionType: BookSectionType? = null

    init {
        // The listener is registered once and reads sectionType when tapped, so a recycled holder
        // opens the section it was last bound to.
        itemView.setOnClickListener {
            sectionType?.let {
                sectionNavigator.navigate(it)
            }
        }
    }

    fun bind(item: BookSectionAdapterItem) {
        sectionType = item.sectionType

        binding.imageViewBookSectionIcon.setImageResource(item.iconResId)
        binding.textViewBookSectionTitle.setText(item.titleResId)
        // A null count becomes the text "null", but the next line hides the view in that case.
        binding.textViewBookSectionCount.text = item.totalBooksCount.toString()

        binding.textViewBookSectionCount.isVisible = item.totalBooksCount != null
        // Any count above zero uses countTextColor. Zero or null uses countEmptyTextColor; for
        // example, 3 gives the normal color and 0 gives the empty color while the count stays
        // visible.
        val colorResId = if ((item.totalBooksCount ?: 0) > 0) R.attr.countTextColor else R.attr.countEmptyTextColor
        // The attribute is resolved against the view's context, so the color follows the current
        // theme.
        binding.textViewBookSectionCount.setTextColor(itemView.context.resolveColorInt(colorResId))
    }
}
