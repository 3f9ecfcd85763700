package ru.calvovel.android.presentation.items.search

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The progress row at the end of the search results while the next page loads.
 */
object SearchLoadingItem : DelegateAdapterItem {

    override fun id(): Long = javaClass.name.hashCode().toLong()

    override fun content(): Any = this
}
