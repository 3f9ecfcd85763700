/*
 * Describes one preselected filter chip: the query name and value it applies, a display name, a
 * selection flag and an optional drawable.
 */
package ru.calvovel.android.filters.presentation.adapters.preselected

import androidx.annotation.DrawableRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.presentation.adapters.FilterAdapterItem

data class PreselectedFiltersChipAdapterItem(
    override val queryName: String,
    override val value: String,
    override val name: String,
    override val isSelected: Boolean = false,
    @DrawableRes val icon: Int? = null
) : DelegateAdapterItem, FilterAdapterItem {
    /**
     * The id depends only on the class and on name, so chips that differ only in value, flag or
     * icon get the same id.
     */
    override fun id() = this::class.java.hashCode().toLong() + name.hashCode()
    /**
     * Returns the whole data class, so content equality compares all five fields.
     */
    override fun content(): Any = this
}
