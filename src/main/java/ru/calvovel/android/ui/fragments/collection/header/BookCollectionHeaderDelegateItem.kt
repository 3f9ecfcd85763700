/*
 * Header row model for a book collection; its id comes from the name alone, and its content from
 * all the data-class fields.
 */
package ru.calvovel.android.ui.fragments.collection.header

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class BookCollectionHeaderDelegateItem(
    val name: String,
    val itemsLeft: String
) : DelegateAdapterItem {

    override fun id(): Long = name.hashCode().toLong()

    override fun content() = hashCode()
}
