package app.clicklisteners

import androidx.compose.foundation.text.f3_2
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.ext.LinkListener
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Forwards link clicks from a book tile to the holder as a user event.
 */
class BookLinkEventListener(val bookViewHolder: BookViewHolder) : LinkListener {
    override fun onClick(event: UserEvent.BiblioEvent) {
        // f3_2 wraps the event with the code 7 before it is sent on.
        @Suppress("UNCHECKED_CAST")
        bookViewHolder.sendUserEvent(f3_2(event, 7) as (ArtContent) -> UserEvent.BiblioEvent)
    }

}
