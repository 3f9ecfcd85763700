/*
 * Shows one FastFilterItem as a chip in a RecyclerView row and reports taps on the chip text view.
 * bind stores the item, builds the chip text from the title and an optional count, and gives each
 * part its own colour span. It then sets the chip's background tint and base text colour from the
 * selection state. The click listener is set once at construction and reads whichever item was
 * bound last.
 */
package ru.calvovel.android.filters.presentation.adapters.fastfilterschip

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.filters.databinding.ListItemFastFilterChipBinding

@StabilityInferred(parameters = 0)
class FastFilterChipViewHolder(
    private val binding: ListItemFastFilterChipBinding,
    private val listener: FastFiltersDelegateAdapter.FastFacetsClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lambda reads item only when tapped, so a recycled holder reports its latest bound item
     * and a tap before any bind does nothing.
     */
    init {
        with(binding) {
            tvFilterChip.setOnClickListener {
                listener.onFastFacetClick(item ?: return@setOnClickListener)
            }
        }
    }

    /**
     * Null until the first bind, then replaced on every bind.
     */
    private var item: FastFilterItem? = null

    fun bind(item: FastFilterItem) {
        this.item = item

        with(binding) {
            // The title takes the accent content colour when selected and the primary content
            // colour otherwise. SPAN_EXCLUSIVE_EXCLUSIVE keeps that colour from spreading to text
            // appended after it.
            val spannable = SpannableStringBuilder()
                .append(
                    item.title.toString(),
                    if (item.isSelected) {
                        ForegroundColorSpan(holderContext().resolveAttribute(R.attr.colorContentOnAccent))
                    } else {
                        ForegroundColorSpan(holderContext().resolveAttribute(ru.calvovel.android.design.R.attr.colorContentPrimary))
                    },
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            // The count is appended only when present
            tvFilterChip.text = item.count?.let { count ->
                SpannableStringBuilder()
                    .append(spannable)
                    .append(" ")
                    .append(
                        count.toString(),
                        if (item.isSelected) {
                            // With count 12 on a selected item, the text reads the title in the
                            // accent colour, a space, then "12" in the checked chip text colour.
                            ForegroundColorSpan(holderContext().resolveAttribute(ru.calvovel.android.design.R.attr.chipPrimaryCheckedTextColor))
                        } else {
                            ForegroundColorSpan(holderContext().resolveAttribute(ru.calvovel.android.design.R.attr.chipPrimaryUncheckedTextColor))
                        },
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            } ?: spannable

            // Both branches set both the tint and the text colour, so a recycled chip never keeps
            // the previous item's look. The colour set by setTextColor shows only where no span
            // covers the text, such as the space before the count.
            when (item.isSelected) {
                true -> {
                    tvFilterChip.backgroundTintList =
                        ColorStateList.valueOf(holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.chipPrimaryCheckedBackground))
                    tvFilterChip.setTextColor(holderContext().resolveAttribute(ru.calvovel.android.design.R.attr.chipPrimaryCheckedTextColor))
                }

                false -> {
                    tvFilterChip.backgroundTintList =
                        ColorStateList.valueOf(holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.chipPrimaryUncheckedBackground))
                    tvFilterChip.setTextColor(holderContext().resolveAttribute(ru.calvovel.android.design.R.attr.chipPrimaryUncheckedTextColor))
                }
            }
        }
    }
}
