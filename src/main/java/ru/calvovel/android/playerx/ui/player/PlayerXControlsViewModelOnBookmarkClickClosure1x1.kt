/*
 * Suspend coroutine block that, when run, hands the captured Boolean flag to the captured
 * callback.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.CoroutineScope

internal class PlayerXControlsViewModelOnBookmarkClickClosure1x1(
    private val callback: (Boolean) -> Unit,
    private val isAdded: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is fixed at construction, so each run reports the same value.
        callback.invoke(isAdded)
    }
}
