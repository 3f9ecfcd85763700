/*
 * Holds the data for one fast filter chip and gives the delegate adapter its id and content.
 */
package ru.calvovel.android.filters.presentation.adapters.fastfilterschip

import androidx.compose.runtime.internal.StabilityInferred

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 1)
data class FastFilterItem(
    val queryName: String,
    val title: String?,
    val isSelected: Boolean,
    val value: String,
    val count: Int?
) : DelegateAdapterItem {
    /**
     * The id comes from the title alone, so equal titles, or two null titles, give the same id.
     */
    override fun id(): Long {
        return title.hashCode().toLong()
    }

    override fun content(): Any = this
}
