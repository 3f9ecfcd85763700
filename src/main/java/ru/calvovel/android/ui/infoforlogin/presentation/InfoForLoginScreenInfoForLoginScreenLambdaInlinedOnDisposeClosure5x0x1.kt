/*
 * Disposal result that detaches the given observer from the owner's lifecycle when the enclosing
 * effect ends or restarts.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InfoForLoginScreenInfoForLoginScreenLambdaInlinedOnDisposeClosure5x0x1(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
