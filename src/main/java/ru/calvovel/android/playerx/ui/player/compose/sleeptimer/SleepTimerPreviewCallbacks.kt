package ru.calvovel.android.playerx.ui.player.compose.sleeptimer

/**
 * The sleep timer previews' reset callback: previews have no player, so it does nothing.
 */
fun onPreviewReset() = Unit
