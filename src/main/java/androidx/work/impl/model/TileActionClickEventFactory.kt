package androidx.work.impl.model

import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * The book tile's triple-dot menu event (BookViewHolder.bindTripleDots): a picked action is sent as an action click
 * carrying the tile, its list name and position, the action type, the list's source and its start URL.
 */
class TileActionClickEventFactory(
    @JvmField val kind: Int,
    @JvmField val holder: BookViewHolder,
    @JvmField val type: TilesActionType,
) : (ArtContent) -> UserEvent.ArtEvent.ActionClick {
    override fun invoke(content: ArtContent): UserEvent.ArtEvent.ActionClick =
        UserEvent.ArtEvent.ActionClick(
            item = content,
            listName = holder.listName,
            position = holder.contentPosition,
            type = type,
            sourceInternal = holder.sourceInternalHistory.sourceInternal,
            // The start URL is a private constructor value of the holder.
            artsListInitialUrl = BookViewHolder::class.java.getDeclaredField("artsListInitialUrl")
                .apply { isAccessible = true }.get(holder) as String?,
        )
}
