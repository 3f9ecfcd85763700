/*
 * Wraps the fragment's item subscription as a suspend function object; invoking it suspends while
 * it forwards emissions to BaseLitresSubscriptionFragmentSubscribeOnListItemsChangedClosure1x1.
 */
package ru.calvovel.android.subscription.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Collects subscription items while the fragment's view is at least STARTED.
class BaseLitresSubscriptionFragmentSubscribeOnListItemsChangedClosure(
    private val fragment: BaseLitresSubscriptionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler still running for an older item list when a newer list
        // arrives.
        fragment.litresSubscriptionViewModel.subscriptionItems
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest(BaseLitresSubscriptionFragmentSubscribeOnListItemsChangedClosure1x1(fragment))
    }
}
