/*
 * Describes one text row whose id is the text's hash, so two rows with equal text, say "Author"
 * twice, share an id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class SimpleTextRowItem(
    val text: String,
): DelegateAdapterItem {

    override fun id(): Long {
        return text.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
