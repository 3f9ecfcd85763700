/*
 * View holder that turns the filter chip layout into the dismiss-all chip. Its click handler is
 * set once at creation and always sends OnDismissAllClick to the listener. bind therefore only
 * restyles the row: a gray background, a hidden leading icon, a visible blue-tinted close icon,
 * and a blue title read from string resources.
 */
package ru.calvovel.android.filters.presentation.adapters.dismiss

import android.content.res.ColorStateList

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.commons.R
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.strings.R as StringsR

internal class DismissFiltersViewHolder(
    private val binding: ListItemFilterChipBinding,
    private val clickListener: OnFilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once per holder rather than in bind, so rebinding a recycled row never adds or replaces
     * the handler.
     */
    init {
        itemView.setOnClickListener {
            clickListener.onFilterClick(
                FilterActionType.OnDismissAllClick
            )
        }
    }

    /**
     * Colors are resolved from theme attributes through the holder's context, so they follow the
     * current theme.
     */
    fun bind() {
        itemView.backgroundTintList = ColorStateList.valueOf(
            holderContext().resolveColorInt(R.attr.colorContentGray5)
        )
        with(binding) {
            // Swaps the leading icon for the close icon to mark this chip as a clear action.
            ivFilterChipIcon.gone()
            ivClose.visible()
            ivClose.imageTintList = ColorStateList.valueOf(
                holderContext().resolveColorInt(DesignR.attr.colorAccentBlueContent)
            )
            tvFilterChipTitle.setTextColor(
                holderContext().resolveAttribute(DesignR.attr.colorAccentBlueContent)
            )
            tvFilterChipTitle.text = holderContext().getString(StringsR.string.filters_dismiss_all)
        }
    }
}
