package ru.calvovel.android.presentation.items.search

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The row shown when a search finds nothing.
 */
object SearchEmptyItem : DelegateAdapterItem {

    override fun id(): Long = javaClass.name.hashCode().toLong()

    override fun content(): Any = this
}
