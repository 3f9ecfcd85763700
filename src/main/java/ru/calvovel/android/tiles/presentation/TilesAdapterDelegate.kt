/*
 * Binds TilesBookItem rows in a delegate-based RecyclerView adapter to TileViewHolder instances.
 * Each new holder is built by BookViewHolderCreator with the source history and the optional
 * initial list URL. On bind, the holder receives the item's ArtContent, its position, the payloads
 * and the user event callback. On recycle, the holder's references are cleared before the base
 * handling runs.
 */
package ru.calvovel.android.tiles.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.TileViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.factory.BookViewHolderCreator
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class TilesAdapterDelegate(
    private val userEventCallback: ((UserEvent) -> Unit)?,
    val sourceInternalHistory: SourceInternalHistory,
    private val artsListInitialUrl: String? = null
) : DelegateAdapter<TilesBookItem, TileViewHolder<*, ArtContent>>(TilesBookItem::class.java), KoinComponent {

    /**
     * Lets callers that have only a single SourceInternal use the delegate; asHistory converts it
     * to the SourceInternalHistory the primary constructor stores.
     */
    constructor(
        userEventCallback: ((UserEvent) -> Unit)?,
        sourceInternal: SourceInternal,
        artsListInitialUrl: String? = null,
    ) : this(
        userEventCallback,
        sourceInternal.asHistory(),
        artsListInitialUrl
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BookViewHolderCreator().create(parent, sourceInternalHistory, artsListInitialUrl)

    override fun bindViewHolder(
        model: TilesBookItem,
        viewHolder: TileViewHolder<*, ArtContent>,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The position comes from the holder's own bindingAdapterPosition at bind time, not from a
        // value passed in. The payloads are forwarded unchanged, and the callback may be null.
        viewHolder.onBind(
            model.artContent,
            viewHolder.bindingAdapterPosition,
            payloads,
            null,
            userEventCallback
        )
    }

    override fun onViewRecycled(viewHolder: TileViewHolder<*, ArtContent>) {
        // Called before super, so the holder releases its references before the base recycle
        // handling runs.
        viewHolder.clearReferences()
        super.onViewRecycled(viewHolder)
    }
}
