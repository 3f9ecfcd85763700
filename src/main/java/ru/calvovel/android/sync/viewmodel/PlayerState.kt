/*
 * UI state with a loading flag and audio-to-text sync button availability.
 */
package ru.calvovel.android.sync.viewmodel

import ru.calvovel.android.core.mvvm.UIState

data class PlayerState(
    val isLoading: Boolean,
    val isAudioToTextSyncButtonAvailable: Boolean
) : UIState
