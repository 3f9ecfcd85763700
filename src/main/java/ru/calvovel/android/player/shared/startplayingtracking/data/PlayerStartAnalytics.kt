/*
 * Contract for sending player lifecycle analytics events. Most take a prebuilt parameter map,
 * while the pause event takes typed fields and builds its own map.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource

interface PlayerStartAnalytics {
    fun trackPlayerFail(params: Map<String, Any>)
    fun trackPlayerPause(
        bookId: Long,
        bookType: BookType,
        isFreeFragment: Boolean,
        networkType: String,
        playerClickSource: PlayerClickSource
    )

    fun trackPlayerStart(params: Map<String, Any>)
    fun trackPlayerStopAndClean(params: Map<String, Any>)
    fun trackStartPlayingEvent(params: Map<String, Any>)
}
