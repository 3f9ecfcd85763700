/*
 * Restores the screen when a Compose disposable effect ends. Phones are locked back to portrait,
 * while tablets and a null activity keep their orientation. Brightness goes back to the system
 * unless it was meant to be kept. The keep-screen-on flag is cleared so the screen can sleep
 * again.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.shared.reader.data.updateScreenBrightness

class PdfReaderScreenScreenLaunchedEffectsLambdaInlinedOnDisposeClosure5x0x1(
    private val activity: AppCompatActivity?,
    private val keepScreenBrightness: Boolean,
    private val window: Window?
): DisposableEffectResult {
    override fun dispose() {
        if (activity != null && !activity.isTablet()) {
            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        if (!keepScreenBrightness) {
            // -1 hands brightness control back to the system
            updateScreenBrightness(activity, -1)
        }
        window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}
