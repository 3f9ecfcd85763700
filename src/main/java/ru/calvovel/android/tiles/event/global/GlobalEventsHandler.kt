/*
 * Declares a suspending contract that takes a global event, the current content items and an
 * optional action screen, and returns a handled result or null.
 */
package ru.calvovel.android.tiles.event.global

import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

interface GlobalEventsHandler {

    suspend fun handle(
        event: GlobalEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?
    ): EventHandledResult?

}
