/*
 * Coroutine block that clears both items and loadingItems in the view model's UI state and keeps
 * every other field.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HomepageViewModelLoadTabsClosure2x1(private val model: HomepageViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        // update applies the copy atomically and retries if another writer changes the state at
        // the same time.
        model.mutableUiState.update { it.copy(items = null, loadingItems = null) }
    }
}
