/*
 * Suspend function object that, when invoked, fires ForceDismiss through the model's shootEvent.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

internal class LoadSyncedBookViewModelClosure2x3(
    private val model: LoadSyncedBookViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.shootEvent(LoadSyncedBookEvents.ForceDismiss)
    }
}
