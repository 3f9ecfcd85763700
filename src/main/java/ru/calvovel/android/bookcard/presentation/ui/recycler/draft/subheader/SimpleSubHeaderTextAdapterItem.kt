/*
 * Row model for a plain subheader text.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SimpleSubHeaderTextAdapterItem(
    val text: String,
) : DelegateAdapterItem {
    /**
     * The id is the text hash, so equal texts give equal ids.
     */
    override fun id(): Long {
        return text.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
