package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Collects UI actions of the view model and hands each one to the fragment
 * for as long as the launching coroutine stays active.
 */
class BonusScoreHostFragmentOnCreateViewClosure1x1x1x1(
    private val fragment: BonusScoreHostFragment,
    private val isTablet10: Boolean,
    private val verticalScrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each action runs on the caller's scope, so the collection stops and any scroll launched by
     * handleUiAction is cancelled once that scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiActionFlow.collect { action ->
            fragment.handleUiAction(action, scope, isTablet10, verticalScrollState)
        }
    }
}
