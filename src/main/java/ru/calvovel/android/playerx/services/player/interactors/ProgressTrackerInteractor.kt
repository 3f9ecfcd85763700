package ru.calvovel.android.playerx.services.player.interactors

/**
 * Same 50 ms as the wait loop in the new-book collector.
 */
private const val PAUSE_BETWEEN_ATTEMPTS = 50L
