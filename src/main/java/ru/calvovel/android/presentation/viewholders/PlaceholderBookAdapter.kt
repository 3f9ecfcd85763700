/*
 * Delegate adapter for PlaceholderBookItem entries in a list. It creates their view holders
 * through PlaceholderBookCreator and leaves binding empty, because the item has no data to show.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.PlaceholderBookItem
import ru.calvovel.android.tiles.viewholder.PlaceholderBookViewHolder
import ru.calvovel.android.tiles.viewholder.factory.PlaceholderBookCreator

class PlaceholderBookAdapter : DelegateAdapter<PlaceholderBookItem, PlaceholderBookViewHolder>(PlaceholderBookItem::class.java) {
    /**
     * Payloads are ignored as well, so partial updates change nothing on screen.
     */
    override fun bindViewHolder(
        model: PlaceholderBookItem,
        viewHolder: PlaceholderBookViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        //Nothing to do
    }

    /**
     * A new creator is built on each call, and it alone supplies the view holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlaceholderBookCreator().create(parent)
}
