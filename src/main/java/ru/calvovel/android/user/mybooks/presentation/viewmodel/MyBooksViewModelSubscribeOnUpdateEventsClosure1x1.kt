/*
 * Adapts the model's handleUpdateEvent to a suspend function type taking an UpdateEvent, passing
 * each event straight through.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent

internal class MyBooksViewModelSubscribeOnUpdateEventsClosure1x1(
    private val model: MyBooksViewModel
) : suspend (UpdateEvent) -> Unit {

    override suspend fun invoke(it: UpdateEvent) {
        model.handleUpdateEvent(it)
    }
}
