package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Applies a global event to the book tiles currently shown; nothing happens before the detail
 * content is loaded.
 */
internal class EditorialDetailViewModelHandleGlobalEventClosure(
    private val model: EditorialDetailViewModel,
    private val event: GlobalEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = model.currentStateValue as? EditorialState.Detail ?: return
        val artContents = state.data.filterIsInstance<TilesBookItem>().map { it.artContent }
        val result = model.globalEventsHandler.handle(event, artContents, TilesActionScreen.EDITORIAL)
            ?: return
        model.updateByEventResult(result)
    }
}
