/*
 * When the Compose effect is disposed, calls show for the status bar inset type on the stored
 * controller, so the bars are visible again after the effect ends.
 */
package ru.calvovel.android.stories.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class StoriesScreenHideStatusBarEffectLambdaInlinedOnDisposeClosure2x0x1(private val controller: WindowInsetsControllerCompat) :
    DisposableEffectResult {
    override fun dispose() {
        controller.show(WindowInsetsCompat.Type.statusBars())
    }
}
