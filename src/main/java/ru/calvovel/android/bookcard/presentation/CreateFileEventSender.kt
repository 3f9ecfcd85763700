/*
 * A suspending block that, when run, fires a create-file event for the action's additional
 * material through the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CreateFileEvent

class CreateFileEventSender(
    private val model: BookCardViewModel,
    private val bookAction: BookAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scope is unused; any action other than AdditionalMaterialClick throws
        // ClassCastException.
        model.shootEvent(
            CreateFileEvent(
                (bookAction as BookAction.AdditionalMaterialClick).additionMaterial,
            )
        )
    }
}
