package ru.calvovel.android.bonusannounce.presentation

import kotlinx.coroutines.CoroutineScope

// Forwards every UI action emitted by the view model to the fragment.
class BonusAnnounceHostFragmentOnCreateViewClosure1x1x1x1(
    private val fragment: BonusAnnounceHostFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the launching composition is cancelled, so actions are handled
        // only while the view exists.
        fragment.viewModel.uiActionFlow.collect(fragment::handleUiAction)
    }
}
