/*
 * Binds TilesCollectionItem entries to CollectionViewHolder. Holders are built by the injected
 * creator, and every createViewHolder call shares that one instance. Binding hands the collection
 * content, the holder's position at bind time, the payloads and the optional event callback to the
 * holder's onBind.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesCollectionItem
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator

class CollectionAdapterNew(val eventCallback: ((UserEvent) -> Unit)?,
                           private val viewHolderCreator: CollectionViewHolderCreator,
) :
    DelegateAdapter<TilesCollectionItem, CollectionViewHolder>(
        TilesCollectionItem::class.java
    ) {

    /**
     * Reuses the creator supplied to the constructor instead of making a new one for each holder.
     */
    override fun createViewHolder(parent: ViewGroup) =
        viewHolderCreator.create(parent)

    override fun bindViewHolder(
        model: TilesCollectionItem,
        viewHolder: CollectionViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.onBind(
            model.content,
            viewHolder.bindingAdapterPosition,
            payloads,
            userEventCallback = eventCallback
        )
    }
}
