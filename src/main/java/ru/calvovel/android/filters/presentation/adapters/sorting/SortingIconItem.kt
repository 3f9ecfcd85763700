/*
 * A sorting icon row model identified only by an integer.
 */
package ru.calvovel.android.filters.presentation.adapters.sorting

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Представляет элемент для [SortingIconViewHolder].
 */
data class SortingIconItem(val id: Int) : DelegateAdapterItem {
    /**
     * The stable id is the int widened to Long, and content is the item itself.
     */
    override fun id() = id.toLong()

    override fun content(): Any = this
}
