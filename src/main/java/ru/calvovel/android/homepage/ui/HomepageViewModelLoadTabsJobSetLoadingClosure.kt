/*
 * Coroutine block that waits 300 ms and then replaces the whole UI state with the shimmer state.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomepageViewModelLoadTabsJobSetLoadingClosure(private val model: HomepageViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        // If the coroutine is cancelled during this delay, the shimmer state is never set.
        delay(300L)
        model.mutableUiState.value = model.createShimmerState()
    }
}
