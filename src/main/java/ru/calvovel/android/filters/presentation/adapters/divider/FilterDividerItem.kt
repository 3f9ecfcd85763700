/*
 * Model for a divider row whose height, 1 by default, the holder writes into the row's layout
 * params.
 */
package ru.calvovel.android.filters.presentation.adapters.divider

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class FilterDividerItem(
    val height: Int = DEFAULT_DIVIDER_HEIGHT
) : DelegateAdapterItem
{

    // Equal heights give equal ids, so two default dividers share one id.
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this

    companion object {
        const val DEFAULT_DIVIDER_HEIGHT = 1
    }
}
