package ru.calvovel.android.playerx.analytics.miniplayer

import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

/**
 * Mini player analytics interface
 */
interface MiniPlayerAnalytics {

    /**
     * Track opening the player from the mini player
     */
    fun trackMiniPlayerOpen(bookPlayerX: BookPlayerX)

    /**
     * Track mini player rewind click
     *
     * @param bookPlayerX BookPlayerX object
     * @param currentSpeed current speed
     */
    fun trackMiniPlayerRewindClick(bookPlayerX: BookPlayerX, currentSpeed: Float)

    /**
     * Track mini player button pause play press
     *
     * @param buttonState PlayPauseButtonViewState
     * @param bookPlayerX BookPlayerX object
     */
    fun trackMiniPlayerButtonPausePlay(buttonState: PlayPauseButtonViewState, bookPlayerX: BookPlayerX)

    /**
     * Track player roll up click
     *
     * @param bookPlayerX BookPlayerX object
     */
    fun trackPlayerRollUpClick(bookPlayerX: BookPlayerX)
}
