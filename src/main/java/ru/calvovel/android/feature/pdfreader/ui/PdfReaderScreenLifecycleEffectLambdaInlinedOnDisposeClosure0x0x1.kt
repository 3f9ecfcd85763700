/*
 * Serves as a Compose DisposableEffect result whose dispose unregisters the observer from the
 * lifecycle, so the observer stops getting lifecycle events once the effect ends.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PdfReaderScreenLifecycleEffectLambdaInlinedOnDisposeClosure0x0x1(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
  override fun dispose() {
    lifecycle.removeObserver(observer)
  }
}
