package ru.calvovel.android.presentation.items.search

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The error row at the end of the search results; its button runs retryAction.
 */
class SearchErrorItem(val retryAction: () -> Unit) : DelegateAdapterItem {

    override fun id(): Long = javaClass.name.hashCode().toLong()

    override fun content(): Any = javaClass.name
}
