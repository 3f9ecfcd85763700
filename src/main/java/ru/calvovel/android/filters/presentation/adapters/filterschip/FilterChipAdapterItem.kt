/*
 * Holds one regular filter chip: its query name, label, value, selection state and optional
 * drawable icon.
 */
package ru.calvovel.android.filters.presentation.adapters.filterschip

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.presentation.adapters.FilterAdapterItem

@StabilityInferred(parameters = 1)
internal data class FilterChipAdapterItem(
    override val queryName: String,
    override val name: String,
    override val value: String,
    override val isSelected: Boolean = false,
    @DrawableRes val icon: Int? = null
) : DelegateAdapterItem, FilterAdapterItem {
    /**
     * The id comes from the name only, so two chips with the same name but different values get
     * the same id.
     */
    override fun id(): Long = name.hashCode().toLong()

    override fun content(): Any = this
}
