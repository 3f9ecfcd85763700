/*
 * Disposal result for the host's keep-screen-on effect. When the composition is disposed, it
 * clears FLAG_KEEP_SCREEN_ON from the window the effect set it on.
 */
package ru.calvovel.android.webtoon.presentation.ui

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

internal class WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x3x0x1(
    private val window: Window
): DisposableEffectResult {
    override fun dispose() {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }
}
