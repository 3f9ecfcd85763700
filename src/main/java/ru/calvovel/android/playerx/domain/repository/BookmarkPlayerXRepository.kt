/*
 * Declares two suspending ways to record a ContentPosition, the second named as also syncing it.
 */
package ru.calvovel.android.playerx.domain.repository

import ru.calvovel.android.player.shared.domain.models.ContentPosition

interface BookmarkPlayerXRepository {

    suspend fun setListenPosition(contentPosition: ContentPosition)

    suspend fun setListenPositionAndSync(contentPosition: ContentPosition)
}
