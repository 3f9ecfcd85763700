/*
 * Displays tag tiles from TilesTagItem in a delegate-based RecyclerView list and forwards user
 * events to an optional callback. createViewHolder builds the holder through TagViewHolderCreator,
 * and bindViewHolder hands content, position, payloads and the callback to TagViewHolder.onBind.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesTagItem
import ru.calvovel.android.tiles.viewholder.TagViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.TagViewHolderCreator

class TagAdapterNew(
    private val userEventCallback: ((UserEvent) -> Unit)?,
) : DelegateAdapter<TilesTagItem, TagViewHolder>(TilesTagItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder  =
        TagViewHolderCreator().create(parent)

    override fun bindViewHolder(model: TilesTagItem, viewHolder: TagViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        // The item's searchTypeTitle serves as listName. The callback may be null and is forwarded
        // unchanged.
        viewHolder.onBind(
            content = model.content,
            position = viewHolder.bindingAdapterPosition,
            payloads = payloads,
            listName = model.content.searchTypeTitle,
            userEventCallback = userEventCallback
        )
    }
}
