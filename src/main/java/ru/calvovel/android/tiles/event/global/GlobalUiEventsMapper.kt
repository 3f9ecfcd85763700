/*
 * Declares a suspending contract that turns a global event and the current content items into an
 * optional UI effect.
 */
package ru.calvovel.android.tiles.event.global

import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent

interface GlobalUiEventsMapper {

    suspend fun map(event: GlobalEvent, items: List<ArtContent>): UiEffect?

}
