/*
 * Binds TilesGenreItem entries to GenreViewHolder and builds each holder with a new
 * GenreViewHolderCreator. Unlike the person and collection adapters, binding also passes the
 * genre's searchTypeTitle to onBind.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesGenreItem
import ru.calvovel.android.tiles.viewholder.GenreViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.GenreViewHolderCreator

class GenreAdapterNew(val eventCallback: ((UserEvent) -> Unit)?) :
    DelegateAdapter<TilesGenreItem, GenreViewHolder>(
        TilesGenreItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup) =
        GenreViewHolderCreator().create(parent)

    override fun bindViewHolder(
        model: TilesGenreItem,
        viewHolder: GenreViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The arguments are positional here: the searchTypeTitle, taken from the same content,
        // comes before the optional event callback, which may be null.
        viewHolder.onBind(
            model.content,
            viewHolder.bindingAdapterPosition,
            payloads,
            model.content.searchTypeTitle,
            eventCallback
        )
    }
}
