/*
 * Suspend action that updates a flag in a UiStorageOwner's uiStorage under a key built from key
 * and value by ConcatHashHelpers.g.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.ConcatHashHelpers
import kotlinx.coroutines.CoroutineScope

internal class SuspendStateUpdater(
    private val store: UiStorageOwner,
    private val key: String,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same built key is first passed to setFlag with true and then to clearFlag with
        // false, in that order.
        store.uiStorage.setFlag(ConcatHashHelpers.g(key, value), true)
        store.uiStorage.clearFlag(ConcatHashHelpers.g(key, value), false)
    }
}
