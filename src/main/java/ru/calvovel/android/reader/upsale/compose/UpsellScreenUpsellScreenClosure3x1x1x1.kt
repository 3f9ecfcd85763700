/*
 * Wraps a close callback as a suspend function of a CoroutineScope, for places expecting a
 * coroutine block.
 */
package ru.calvovel.android.reader.upsale.compose

import kotlinx.coroutines.CoroutineScope

internal class UpsellScreenUpsellScreenClosure3x1x1x1(
    private val onCloseClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored; each invocation calls the callback once.
        onCloseClick()
    }
}
