/*
 * A suggestion row item whose id is its text's hash; as a plain class, two instances are equal
 * only if they are the same object.
 */
package ru.calvovel.search.presentation.items.suggest

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SearchSuggestItem(val text: String) : DelegateAdapterItem {
    override fun content(): Any {
        return text
    }

    override fun id(): Long {
        return text.hashCode().toLong()
    }

}
