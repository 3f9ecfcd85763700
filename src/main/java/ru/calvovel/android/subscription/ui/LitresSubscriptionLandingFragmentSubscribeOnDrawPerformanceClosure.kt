/*
 * Wraps the landing fragment's collection of subscription items in a suspend function that takes a
 * scope, so it can be passed where a coroutine block is expected.
 */
package ru.calvovel.android.subscription.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LitresSubscriptionLandingFragmentSubscribeOnDrawPerformanceClosure(
    private val view: View,
    private val fragment: LitresSubscriptionLandingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.litresSubscriptionViewModel.subscriptionItems
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(LitresSubscriptionLandingFragmentSubscribeOnDrawPerformanceClosure1x1(view, fragment))
    }
}
