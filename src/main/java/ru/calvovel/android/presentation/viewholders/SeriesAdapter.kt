/*
 * Displays series tiles from TilesSeriesItem in a delegate-based RecyclerView list. Holder
 * creation goes to the injected SeriesViewHolderCreator. Binding forwards the item's content, the
 * holder's adapter position, any partial-update payloads and the shared user-event callback to
 * SeriesViewHolder.onBind.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesSeriesItem
import ru.calvovel.android.tiles.viewholder.SeriesViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator

class SeriesAdapter(
    private val userEventCallback: (UserEvent) -> Unit,
    private val seriesViewHolderCreator: SeriesViewHolderCreator,
) : DelegateAdapter<TilesSeriesItem, SeriesViewHolder>(TilesSeriesItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        seriesViewHolderCreator.create(parent)

    override fun bindViewHolder(
        model: TilesSeriesItem,
        viewHolder: SeriesViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // The position is read from the holder's bindingAdapterPosition at bind time. listName is
        // passed as null for series tiles, while TagAdapterNew passes a title.
        viewHolder.onBind(
            content = model.content,
            position = viewHolder.bindingAdapterPosition,
            payloads = payloads,
            listName = null,
            userEventCallback = userEventCallback
        )
    }
}
