/*
 * Exposes the latest PlayerArtInfo as a StateFlow, which may hold null.
 */
package ru.calvovel.android.playerartinfo

import kotlinx.coroutines.flow.StateFlow

interface PlayerArtInfoHolder {
    val playerArtInfo: StateFlow<PlayerArtInfo?>
}
