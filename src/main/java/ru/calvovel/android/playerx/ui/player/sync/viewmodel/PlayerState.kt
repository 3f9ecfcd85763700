/*
 * Immutable UI state holding a loading flag and whether the audio-to-text sync button is
 * available.
 */
package ru.calvovel.android.playerx.ui.player.sync.viewmodel

import ru.calvovel.android.core.mvvm.UIState

data class PlayerState(
    val isLoading: Boolean,
    val isAudioToTextSyncButtonAvailable: Boolean,
) : UIState
