/*
 * Turns a position discontinuity that lands on a podcast stub item into a real episode switch.
 * invoke derives the direction, then the handler drops backward moves that were not seeks and
 * calls ChangePodcastEpisodeScenario with the left item's book and parent ids.
 */
package ru.calvovel.android.player.shared.domain.scenario

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.playerx.isPodcastStub
import ru.calvovel.android.player.shared.playerx.podcastParentId

@UnstableApi
class ChangeTrackScenario(
    private val changePodcastEpisodeScenario: ChangePodcastEpisodeScenario,
    private val logger: Logger,
) {

    private suspend fun handlePodcastChangeTrack(
        prevMediaItem: MediaItem,
        changeDirection: ChangeDirection,
        reason: Int,
    ) {
        // Only a seek discontinuity counts as a change by hand; any other reason code leaves this
        // false.
        val isHandedChange = reason == Player.DISCONTINUITY_REASON_SEEK
        // Moving back without a seek means the book itself was changed, not the episode
        val isChangeBook = changeDirection == ChangeDirection.PREVIOUS && !isHandedChange

        logger.d("player_x", "Start changing podcast episode")
        logger.d("player_x", "Change direction $changeDirection")
        logger.d("player_x", "It was change by hand $isHandedChange")
        logger.d("player_x", "It was change by changing book $isChangeBook")

        if (isChangeBook) return

        // A missing book id or parent id on the previous item ends the call without switching.
        val bookId = prevMediaItem.bookId ?: return
        val rootBookId = prevMediaItem.podcastParentId ?: return
        changePodcastEpisodeScenario(
            currentBookId = bookId,
            rootBookId = rootBookId,
            changeDirection = changeDirection,
        )
    }

    suspend operator fun invoke(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        val prevMediaItem = newPosition.mediaItem ?: return

        // Example: index 2 to 3 gives NEXT, 3 to 2 gives PREVIOUS, and equal indices give SAME.
        val changeDirection = when {
            oldPosition.mediaItemIndex < newPosition.mediaItemIndex -> ChangeDirection.NEXT
            oldPosition.mediaItemIndex > newPosition.mediaItemIndex -> ChangeDirection.PREVIOUS
            else -> ChangeDirection.SAME
        }

        // The stub check reads the new item, but the ids come from the old one; with no old item
        // the call returns.
        if (prevMediaItem.isPodcastStub) {
            handlePodcastChangeTrack(
                prevMediaItem = (oldPosition.mediaItem ?: return),
                changeDirection = changeDirection,
                reason = reason,
            )
        }
    }
}
