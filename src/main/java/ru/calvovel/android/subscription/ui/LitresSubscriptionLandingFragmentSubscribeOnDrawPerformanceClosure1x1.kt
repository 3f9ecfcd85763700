package ru.calvovel.android.subscription.ui

import android.view.View
import ru.calvovel.android.subscription.presentation.LitresSubscriptionScreenState
import ru.calvovel.android.core.utils.OneShotDrawListener

/**
 * Collector of the landing screen states: each Data or Error state reports after the next draw of
 * the view; Loading reports nothing.
 */
class LitresSubscriptionLandingFragmentSubscribeOnDrawPerformanceClosure1x1(
    private val view: View,
    private val fragment: LitresSubscriptionLandingFragment
) : suspend (LitresSubscriptionScreenState) -> Unit {

    override suspend fun invoke(state: LitresSubscriptionScreenState) {
        when (state) {
            is LitresSubscriptionScreenState.Data -> {
                OneShotDrawListener.add(view) {
                    fragment.litresSubscriptionViewModel.onDrawingSuccessState()
                }
            }
            LitresSubscriptionScreenState.Error -> {
                OneShotDrawListener.add(view) {
                    fragment.litresSubscriptionViewModel.onDrawingErrorState()
                }
            }
            LitresSubscriptionScreenState.Loading -> Unit
        }
    }
}
