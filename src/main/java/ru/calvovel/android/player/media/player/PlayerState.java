package ru.calvovel.android.player.media.player;

/**
 * States of the player.
 */
public enum PlayerState {

    /**
     * The player is idle. It is the initial player state.
     */
    STATE_IDLE,
    /**
     * No mapping from the player produces this value.
     */
    STATE_PREPARING,
    STATE_BUFFERING,
    STATE_PLAYING,
    STATE_ENDED,
    STATE_PAUSED
}
