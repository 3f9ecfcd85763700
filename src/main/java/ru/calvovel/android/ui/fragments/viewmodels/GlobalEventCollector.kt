/*
 * Forwards each GlobalEvent collected from a flow to the review view model's handleGlobalEvent,
 * one call per emitted value.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.delegate.GlobalEvent

class GlobalEventCollector(private val viewModel: UserProfileReviewViewModel) : FlowCollector<GlobalEvent> {
    override suspend fun emit(value: GlobalEvent) {
        viewModel.handleGlobalEvent(value)
    }
}
