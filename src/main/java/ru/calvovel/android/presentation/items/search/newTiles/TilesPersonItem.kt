/*
 * Wraps a PersonContent as a list item keyed by its id; content() returns only the hash code, so
 * two contents with equal hash codes give equal content values.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.PersonContent

data class TilesPersonItem(val personContent: PersonContent) : DelegateAdapterItem {
    override fun id(): Long {
        return personContent.id
    }

    override fun content(): Any {
        return personContent.hashCode()
    }

}
