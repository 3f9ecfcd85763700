package ru.calvovel.android.tiles.viewholder.ext

import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Receives bubbled up events from clickable texts
 */
interface LinkListener {
    fun onClick(event: UserEvent.BiblioEvent)
}
