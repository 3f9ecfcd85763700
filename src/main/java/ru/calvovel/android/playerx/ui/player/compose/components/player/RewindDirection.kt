/*
 * Chooses whether RewindButton shows the backward or the forward icon.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

enum class RewindDirection {
    BACKWARD,
    FORWARD
}
