/*
 * Disposal result that detaches a lifecycle observer from its owner when the surrounding effect
 * leaves composition.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ReaderScreenEffectsReaderLifecycleEffectsLambdaInlinedOnDisposeClosure0x0x1(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
