/*
 * Coroutine body that collects the activity's book-id flow into NewBookIdCollector, suspending
 * until the flow completes or the coroutine is cancelled.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.CoroutineScope

internal class MainActivitySubScribeToNewBookIdInPlayerClosure(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.subscribeToBookIdPlayingLastChapterInPlayerChangedScenario().collect(NewBookIdCollector(activity))
    }
}
