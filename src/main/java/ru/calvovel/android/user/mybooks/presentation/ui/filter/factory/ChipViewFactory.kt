/*
 * Turns filters into Material filter chips, one per filter in list order, each checked when its
 * filter is in the active set.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter.factory

import android.content.Context
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import ru.calvovel.android.design.R
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter

class ChipViewFactory {
    fun create(context: Context, filters: List<Filter>, activeFilters: Set<Filter>): List<Chip> = filters.map { filter ->
        Chip(context, null, R.attr.chipFilterStyle).apply {
            setText(filter.titleResId)
            // A fresh id is generated on every call, so chips rebuilt for the same filter get new
            // ids.
            id = ViewCompat.generateViewId()
            // Stores the Filter itself, so code holding the chip can read back which filter it
            // stands for.
            tag = filter
            // Relies on Filter's data-class equality, meaning same title resource and same tag.
            isChecked = activeFilters.contains(filter)
        }
    }
}
