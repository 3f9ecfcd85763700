/*
 * Reacts to later changes in whether offline mode should be shown by forcing a reload with the
 * inverted flag.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

internal class MyBooksViewModelSubscribeOnOfflineModeClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses collect, not collectLatest, so each forceLoad finishes before the next emission is
        // handled; for example, an emitted true passes false to forceLoad.
        model.shouldShowOfflineModeByAppConnectionScenario
            .invokeAsFlow()
            // Skip the current value, react only to later changes.
            .drop(1)
            .collect { shouldShowOffline ->
                model.forceLoad(!shouldShowOffline)
            }
    }
}
