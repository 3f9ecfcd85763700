/*
 * Defines the one-shot sync event that asks for a text book to be opened by its id.
 */
package ru.calvovel.android.playerx.ui.player.sync

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface PlayerEvents {

    data class OpenTextBookEvent(
        val bookId: Long,
    ) : SingleLiveEvent
}
