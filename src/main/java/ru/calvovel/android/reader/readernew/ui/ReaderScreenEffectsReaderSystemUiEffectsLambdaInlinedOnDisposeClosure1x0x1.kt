/*
 * Disposal result that undoes the reader's window changes when the effect leaves composition,
 * restoring the system UI flags and orientation captured beforehand.
 */
package ru.calvovel.android.reader.readernew.ui

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.calvovel.android.shared.reader.data.updateScreenBrightness

internal class ReaderScreenEffectsReaderSystemUiEffectsLambdaInlinedOnDisposeClosure1x0x1(
    private val appActivity: AppCompatActivity,
    private val systemUiVisibility: Int,
    private val originalOrientation: Int,
    private val deps: ReaderScreenDeps,
) : DisposableEffectResult {
    override fun dispose() {
        // Clearing the decor view's insets listener first stops further insets callbacks while the
        // rest of the window state is reset.
        ViewCompat.setOnApplyWindowInsetsListener(appActivity.window.decorView, null)
        appActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Restores the flag value saved by the caller, then shows the system bars through the
        // insets controller.
        appActivity.window.decorView.systemUiVisibility = systemUiVisibility
        val controller = WindowInsetsControllerCompat(appActivity.window, appActivity.window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        appActivity.requestedOrientation = originalOrientation
        // Brightness is reset with -1 only on devices that are not e-ink; e-ink configurations
        // skip this step.
        if (!deps.appConfigurationProvider.isEink) {
            updateScreenBrightness(appActivity, -1)
        }
    }
}
