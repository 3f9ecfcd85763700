package androidx.compose.foundation.layout

import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Event builder (the tile's bound content -> event) chosen by caseId; captured is what the case
 * casts to. Case 2: the audio-fragment button of a book tile (captured = the BookViewHolder).
 */
class BookTileAudioFragmentEventFunction1(
    val captured: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (caseId) {
        2 -> {
            val holder = captured as BookViewHolder
            val content = p0 as ArtContent
            UserEvent.ArtEvent.ClickAudioFragmentButton(
                item = content,
                listName = holder.listName,
                openAudioFragmentButtonState = content.openAudioFragmentButtonState,
            )
        }
        else -> throw IllegalArgumentException("BookTileAudioFragmentEventFunction1: unknown case $caseId")
    }
}
