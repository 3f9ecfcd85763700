/*
 * The disposal result for a Compose disposable effect, which removes the given observer from the
 * given lifecycle when the effect leaves composition or restarts.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PdfReaderScreenReadReportEffectLambdaInlinedOnDisposeClosure7x0x1(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        //dispose for lifecycle state
        lifecycle.removeObserver(observer)
    }
}
