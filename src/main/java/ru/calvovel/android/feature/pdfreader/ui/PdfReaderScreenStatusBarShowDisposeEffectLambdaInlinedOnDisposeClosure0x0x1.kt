/*
 * When the effect is disposed, shows both the status bar and the navigation bar again through the
 * insets controller. With a null controller it does nothing.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class PdfReaderScreenStatusBarShowDisposeEffectLambdaInlinedOnDisposeClosure0x0x1(
    private val compat: WindowInsetsControllerCompat?
) : DisposableEffectResult {
    override fun dispose() {
        compat?.show(WindowInsetsCompat.Type.statusBars())
        compat?.show(WindowInsetsCompat.Type.navigationBars())
    }
}
