/*
 * Body of a DisposableEffect for the reader: on entry it clears any fixed orientation request and
 * sets the keep-screen-on window flag. It then returns the dispose closure, which is built from
 * the same activity, flag and window.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Unlocks the screen orientation and keeps the screen on while the reader is shown.
 */
class KeepScreenOnEffect(
    val activity: AppCompatActivity?,
    val keepScreenOn: Boolean,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(`$this$DisposableEffect`: DisposableEffectScope): DisposableEffectResult {
        // With a null activity, both this step and the flag below are skipped, and only the
        // dispose result is built.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val window: Window? = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return PdfReaderScreenScreenLaunchedEffectsLambdaInlinedOnDisposeClosure5x0x1(activity, keepScreenOn, window)
    }
}
