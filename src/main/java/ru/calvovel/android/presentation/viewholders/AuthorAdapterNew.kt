/*
 * Binds TilesPersonItem entries to PersonViewHolder. Each holder comes from a new
 * PersonViewHolderCreator, and binding passes the item's person content, the holder's current
 * position, the payloads and the optional event callback on to the holder.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesPersonItem
import ru.calvovel.android.tiles.viewholder.PersonViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.PersonViewHolderCreator

class AuthorAdapterNew(val eventCallback: ((UserEvent) -> Unit)?) :
    DelegateAdapter<TilesPersonItem, PersonViewHolder>(
        TilesPersonItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup) = PersonViewHolderCreator().create(parent)
    override fun bindViewHolder(
        model: TilesPersonItem,
        viewHolder: PersonViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The position is read from the holder at bind time, and a null eventCallback is passed
        // through unchanged.
        viewHolder.onBind(
            model.personContent,
            viewHolder.bindingAdapterPosition,
            payloads,
            userEventCallback = eventCallback
        )
    }
}
