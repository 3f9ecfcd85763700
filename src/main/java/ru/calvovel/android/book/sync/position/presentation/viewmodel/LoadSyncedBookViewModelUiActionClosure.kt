/*
 * Adapts a no-argument suspend action into a suspend function taking a coroutine scope; the scope
 * is ignored.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LoadSyncedBookViewModelUiActionClosure(
    private val action: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}
