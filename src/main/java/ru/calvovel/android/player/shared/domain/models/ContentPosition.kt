/*
 * Describes a playback position within one content item, keeping times in milliseconds and
 * exposing second values derived from them.
 */
package ru.calvovel.android.player.shared.domain.models

import java.util.concurrent.TimeUnit

data class ContentPosition(
    val index: Int,
    val id: Long,
    val positionInMillis: Long,
    val durationInMillis: Long,
    val bookId: Long,
    val podcastParentId: Long?,
    val chapterId: Long? = null,
    val episodeNumber: Int? = null
) {

    val durationInSec: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(durationInMillis)

    val positionInSec: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(positionInMillis)

    val timeLeftInSec: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(durationInMillis - positionInMillis)
}
