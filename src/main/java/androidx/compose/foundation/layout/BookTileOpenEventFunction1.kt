package androidx.compose.foundation.layout

import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Event builder (the tile's bound content -> event) chosen by caseId; captured is what the case
 * casts to. Case 6: the open button of a book tile (captured = the BookViewHolder).
 */
class BookTileOpenEventFunction1(
    val captured: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (caseId) {
        6 -> {
            val holder = captured as BookViewHolder
            val content = p0 as ArtContent
            // List name and position are read from the holder at click time.
            UserEvent.ArtEvent.Open(
                item = content,
                listName = holder.listName,
                position = holder.contentPosition,
                openButtonState = content.openButtonState,
                sourceInternalHistory = holder.sourceInternalHistory,
            )
        }
        else -> throw IllegalArgumentException("BookTileOpenEventFunction1: unknown case $caseId")
    }
}
