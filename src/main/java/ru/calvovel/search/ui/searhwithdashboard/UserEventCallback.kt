package ru.calvovel.search.ui.searhwithdashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Acts as a plain function value, so it can be passed wherever a (UserEvent) -> Unit callback is
 * expected. Events go to the tiles user events handler with SourceInternal.Search.
 */
class UserEventCallback(
    val viewModel: FilterableSearchViewModelForAb
) : (UserEvent) -> Unit {

    override fun invoke(event: UserEvent) {
        if (event is UserEvent.CollectionEvent) {
            viewModel.viewModelScope.launch(
                block = FilterableSearchViewModelForAbHandleCollectionEventClosure(viewModel, event)
            )
            return
        }
        viewModel.viewModelScope.launch(viewModel.coroutineDispatcherProvider.io()) {
            val result = viewModel.userEventsHandler.handle(
                event,
                TilesActionScreen.SEARCH,
                SourceInternal.Search
            ) ?: return@launch
            result.uiEffect?.let { viewModel.sendEffect(it) }
            viewModel.updateStateForEventResult(result)
        }
    }
}
