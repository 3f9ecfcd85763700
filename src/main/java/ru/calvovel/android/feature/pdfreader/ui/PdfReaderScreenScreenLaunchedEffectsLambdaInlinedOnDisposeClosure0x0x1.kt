/*
 * The disposal result for a Compose disposable effect that sets both system bars to transparent
 * when the effect leaves composition.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class PdfReaderScreenScreenLaunchedEffectsLambdaInlinedOnDisposeClosure0x0x1(
    private val controller: SystemUiController,
    private val darkIcons: Boolean
) : DisposableEffectResult {
    /**
     * The darkIcons value is fixed when this object is created and is not read again here.
     */
    override fun dispose() {
        // Reset system bars to transparent
        controller.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = darkIcons
        )
    }
}
