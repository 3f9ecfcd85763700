package ru.calvovel.android.webtoon.presentation.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Detaches the lifecycle observer when the effect leaves the composition.
class WebtoonScreenWebtoonScreenLambdaInlinedOnDisposeClosure6x0x1(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Must undo the addObserver call exactly once per effect, otherwise the old owner keeps
     * calling into the view model.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
