package ru.calvovel.android.bookcard.presentation.ui.otherversions

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.event.UiEffect

// Coroutine body that pushes a single UI effect into the view model's effect flow
internal class OtherBookVersionsViewModelPostEffectClosure(
    private val model: OtherBookVersionsViewModel,
    private val effect: UiEffect
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the effect flow accepts the value, so a full buffer delays this coroutine
     * instead of dropping the effect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableUiEffects.emit(effect)
    }
}
