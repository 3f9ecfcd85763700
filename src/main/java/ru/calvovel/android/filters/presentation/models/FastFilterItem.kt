/*
 * Holds one fast-filter chip's data for the delegate adapter, which identifies it by title and
 * compares content by all four fields.
 */
package ru.calvovel.android.filters.presentation.models

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class FastFilterItem(
    val name: String,
    val title: String?,
    val isSelected: Boolean,
    val value: String
) : DelegateAdapterItem {
    override fun id(): Long {
        // The id comes from the title alone, so items with equal titles share an id, and a null
        // title hashes to 0.
        return title.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
