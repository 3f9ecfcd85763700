/*
 * Shared retry count and a stub URI the player retry policy skips.
 */
package ru.calvovel.android.playerx.services.player.retry.policy

const val DEFAULT_LOAD_ERROR_COUNT = 2
const val PLAYBACK_RESUMPTION_URI_STUB = "file://onPlaybackResumption/stub"
