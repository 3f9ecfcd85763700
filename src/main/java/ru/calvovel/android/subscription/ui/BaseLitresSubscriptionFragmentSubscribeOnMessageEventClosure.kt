/*
 * Wraps the fragment's message subscription as a suspend function object that is invoked with a
 * CoroutineScope, which it does not use; the gated collection keeps it suspended while messages
 * are shown.
 */
package ru.calvovel.android.subscription.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

// Shows each non-null message as a snack and then clears the message state.
class BaseLitresSubscriptionFragmentSubscribeOnMessageEventClosure(
    private val fragment: BaseLitresSubscriptionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nulls are filtered before the lifecycle gate, so a cleared state never produces a snack.
        fragment.litresSubscriptionViewModel.messageState.filterNotNull()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collectLatest {
                fragment.showSnack(it)
                // The clear runs only after showSnack returns, so the message stays set until it
                // has been shown.
                fragment.litresSubscriptionViewModel.clearMessageState()
            }
    }
}
