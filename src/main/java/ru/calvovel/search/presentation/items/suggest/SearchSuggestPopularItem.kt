/*
 * A popular-suggestion row item; as a data class, the same text gives both the same id and equal
 * items.
 */
package ru.calvovel.search.presentation.items.suggest

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SearchSuggestPopularItem (val text: String): DelegateAdapterItem {
    override fun content(): Any {
        return text
    }

    override fun id(): Long {
        return text.hashCode().toLong()
    }

}
