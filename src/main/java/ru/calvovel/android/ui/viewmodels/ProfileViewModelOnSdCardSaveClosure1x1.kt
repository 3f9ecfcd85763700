/*
 * Suspend function object that, when run in a coroutine, tells the callback whether a save result
 * exists.
 */
package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

internal class ProfileViewModelOnSdCardSaveClosure1x1(
    private val result: Unit?,
    private val onFinished: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Reports whether the save produced a result
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-null Unit gives true and null gives false.
        onFinished(result != null)
    }
}
