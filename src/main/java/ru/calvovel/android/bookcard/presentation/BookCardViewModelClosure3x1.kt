/*
 * Suspend function object that turns an additional-material click into a CreateFileEvent and sends
 * it through the model's shootEvent.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CreateFileEvent

internal class BookCardViewModelClosure3x1(
    private val model: BookCardViewModel,
    private val bookAction: BookAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requires an AdditionalMaterialClick; any other BookAction makes this cast throw
        // ClassCastException.
        val additionAction = bookAction as BookAction.AdditionalMaterialClick
        model.shootEvent(CreateFileEvent(additionAction.additionMaterial))
    }
}
