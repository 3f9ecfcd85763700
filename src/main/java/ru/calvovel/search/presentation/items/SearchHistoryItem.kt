/*
 * A history row item keyed by its text, so equal texts give equal ids and equal content.
 */
package ru.calvovel.search.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SearchHistoryItem (val text: String): DelegateAdapterItem {
    override fun content(): Any {
        return text
    }

    override fun id(): Long {
        return text.hashCode().toLong()
    }
}
