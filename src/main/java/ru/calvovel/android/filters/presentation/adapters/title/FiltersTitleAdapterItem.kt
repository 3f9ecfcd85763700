/*
 * Section heading model for the filter list; its id is the title's hash, so equal titles give
 * equal ids.
 */
package ru.calvovel.android.filters.presentation.adapters.title

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class FiltersTitleAdapterItem(
    val queryName: String,
    val title: String,
    val needShowMoreText: Boolean
) : DelegateAdapterItem {
    override fun id(): Long {
        return title.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }

}
