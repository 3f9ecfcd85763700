package androidx.compose.foundation.text.selection

import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Event builder (the tile's bound content -> event) chosen by caseId; captured is what the case
 * casts to. Case 3: the "listen" line of a book tile, which sends the user to the reading app
 * (captured = the BookViewHolder).
 */
class BookTileListenEventFunction1(
    val captured: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (caseId) {
        3 -> UserEvent.ArtEvent.GotoReadApplication(p0 as ArtContent, (captured as BookViewHolder).listName)
        else -> throw IllegalArgumentException("BookTileListenEventFunction1: unknown case $caseId")
    }
}
