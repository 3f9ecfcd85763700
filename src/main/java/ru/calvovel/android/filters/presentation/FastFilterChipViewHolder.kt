/*
 * Renders one fast-filter chip and forwards taps on it to the click listener that the adapter
 * supplies. The holder keeps the last bound item. The tap handler is installed once at
 * construction, so after recycling it reports whichever item the view currently shows.
 */
package ru.calvovel.android.filters.presentation

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.filters.R
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.models.FastFilterItem

internal class FastFilterChipViewHolder(
    private val binding: ListItemFilterChipBinding,
    private val clickListener: FastFiltersDelegateAdapter.FastFacetsClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a tap before any bind is ignored.
     */
    private var item: FastFilterItem? = null

    init {
        binding.tvFilterChip.setOnClickListener {
            item?.let { clickListener.onClick(it) }
        }
    }

    fun bind(item: FastFilterItem) {
        this.item = item
        with(binding.tvFilterChip) {
            setText(item.title)
            // Selection picks one of two theme attribute pairs for chip tint and text colour,
            // resolved against the holder's context on every bind. Both branches set both
            // properties, so a recycled chip is always fully recoloured.
            when (item.isSelected) {
                true -> {
                    backgroundTintList = ColorStateList.valueOf(
                        holderContext().resolveColorInt(R.attr.colorAccentBlueSurface)
                    )
                    setTextColor(holderContext().resolveAttribute(R.attr.colorContentOnAccent))
                }
                false -> {
                    backgroundTintList = ColorStateList.valueOf(
                        holderContext().resolveColorInt(R.attr.colorContentGray5)
                    )
                    setTextColor(holderContext().resolveAttribute(R.attr.colorContentPrimary))
                }
            }
        }
    }
}
