/*
 * Disposal result with nothing to undo, so dispose does nothing.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.DisposableEffectResult

internal class ReaderScreenEffectsReaderSystemUiEffectsLambdaInlinedOnDisposeClosure2x0x1 : DisposableEffectResult {
override fun dispose() {}
}
