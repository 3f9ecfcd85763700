/*
 * Selection header model; its id and its content are both hashes derived from the HTML selection
 * text.
 */
package ru.calvovel.android.ui.fragments.collection.header

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class SelectionHeaderDelegateItem(val selectionText: String) : DelegateAdapterItem {

    override fun id(): Long = selectionText.hashCode().toLong()

    override fun content() = hashCode()
}
