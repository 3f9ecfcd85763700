/*
 * Holds the percent to show, or null while hidden, and clears it by itself three seconds after the
 * last show. Each show cancels the pending hide job before launching a new one, so repeated calls
 * keep the overlay visible, while hide cancels the job and clears the value at once.
 */
package ru.calvovel.android.reader.readernew.ui.components.brightness

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Stable
class BrightnessOverlayController(
    private val scope: CoroutineScope,
) {
    private val percentState = MutableStateFlow<Int?>(null)
    val percent: StateFlow<Int?> = percentState.asStateFlow()

    private var hideJob: Job? = null

    fun show(percent: Int) {
        percentState.value = percent
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(AUTO_HIDE_MS)
            percentState.value = null
        }
    }

    fun hide() {
        hideJob?.cancel()
        hideJob = null
        percentState.value = null
    }

    private companion object {
        const val AUTO_HIDE_MS = 3_000L
    }
}
