@file:JvmName("TileUserEvents")

package app.clicklisteners

import ru.calvovel.android.tiles.viewholder.TileViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.Content

/**
 * TileViewHolder.sendUserEvent is inline with a reified type parameter, so Java can't call it;
 * the Java click listeners send a tile's event through here. block gets the bound content.
 */
@Suppress("UNCHECKED_CAST")
fun sendUserEvent(holder: TileViewHolder<*, *>, block: Function1<*, *>) {
    (holder as TileViewHolder<*, Content>).sendUserEvent(block as (Content) -> UserEvent)
}
