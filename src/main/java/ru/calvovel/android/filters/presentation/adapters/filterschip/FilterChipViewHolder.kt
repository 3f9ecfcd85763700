/*
 * Shows one FilterChipAdapterItem as a chip row and turns taps on the whole row into an
 * OnFilterCLick action. bind keeps the item, applies the checked or unchecked colours, shows or
 * clears the icon and sets the title. The listener is set once and reads the last bound item at
 * tap time, so a tap before the first bind does nothing. Both the click and the background tint
 * are on itemView, not on an inner view.
 */
package ru.calvovel.android.filters.presentation.adapters.filterschip

import android.content.res.ColorStateList

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.R
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

@StabilityInferred(parameters = 0)
internal class FilterChipViewHolder(
    private val binding: ListItemFilterChipBinding,
    private val onFilterClickListener: OnFilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onFilterClickListener.onFilterClick(FilterActionType.OnFilterCLick(item ?: return@setOnClickListener))
        }
    }

    private var item: FilterChipAdapterItem? = null

    fun bind(item: FilterChipAdapterItem) {
        this.item = item

        applySelectionStyle(item.isSelected)

        // A recycled row may still show an earlier item's icon, so the else branch is needed to
        // clear it.
        if (item.icon != null) {
            binding.ivFilterChipIcon.visible()
            binding.ivFilterChipIcon.setImageResource(
                item.icon
            )
        } else {
            binding.ivFilterChipIcon.gone()
        }
        binding.tvFilterChipTitle.text = item.name
    }

    /**
     * Each branch sets both the tint and the title colour, so a change in selection fully replaces
     * the earlier style.
     */
    private fun applySelectionStyle(selected: Boolean) {
        when {
            selected -> {
                itemView.backgroundTintList =
                    ColorStateList.valueOf(holderContext().resolveColorInt(R.attr.chipPrimaryCheckedBackground))
                binding.tvFilterChipTitle.setTextColor(holderContext().resolveAttribute(R.attr.chipPrimaryCheckedTextColor))
            }

            else -> {
                itemView.backgroundTintList =
                    ColorStateList.valueOf(holderContext().resolveColorInt(R.attr.chipPrimaryUncheckedBackground))
                binding.tvFilterChipTitle.setTextColor(holderContext().resolveAttribute(R.attr.chipPrimaryUncheckedTextColor))
            }
        }
    }

}
