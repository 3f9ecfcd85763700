package app.clicklisteners

import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.ext.LinkListener
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Forwards link clicks from a book tile to the holder as a user event.
 */
class BookLinkEventListener(val bookViewHolder: BookViewHolder) : LinkListener {
    override fun onClick(event: UserEvent.BiblioEvent) {
        // The event is sent as it is (the merged lambda f3_2 case 7 ignores the bound content),
        // and only while content is bound.
        bookViewHolder.sendUserEvent { _: ArtContent -> event }
    }

}
