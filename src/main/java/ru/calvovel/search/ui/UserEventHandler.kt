/*
 * Routes user events from search result tiles to the view model. Each click kind launches a
 * matching handler closure in the view model's scope. Person, series and collection clicks also
 * navigate at once, without waiting for that coroutine. Art events differ: the job is kept in the
 * view model's pendingJob so a newer art event cancels the earlier one. Any other event is
 * ignored.
 */
package ru.calvovel.search.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Implements the function type (UserEvent) -> Unit, so an instance can be passed anywhere a plain
 * event-listener lambda is expected.
 */
class UserEventHandler(
    val viewModel: FilterableSearchViewModel
) : (UserEvent) -> Unit {

    override fun invoke(event: UserEvent) {
        when (event) {
            is UserEvent.PersonEvent -> {
                when (event) {
                    is UserEvent.PersonEvent.OnClick -> {
                        // launch returns at once, so the navigation below runs in the same call
                        // and does not wait for this closure to finish.
                        viewModel.viewModelScope.launch(
                            block = FilterableSearchViewModelHandleUserPersonEventClosure(viewModel, event)
                        )
                        // The author screen takes the id as a string, so it is converted here.
                        viewModel.appNavigator.openAuthorFragment(
                            event.item.id.toString()
                        )
                    }
                }
                return
            }
            is UserEvent.GenreEvent -> {
                when (event) {
                    is UserEvent.GenreEvent.OnClick -> {
                        viewModel.viewModelScope.launch(
                            block = FilterableSearchViewModelHandleUserGenreEventClosure(viewModel, event)
                        )
                    }
                }
                return
            }
            is UserEvent.SeriesEvent -> {
                when (event) {
                    is UserEvent.SeriesEvent.OnClick -> {
                        viewModel.viewModelScope.launch(
                            block = FilterableSearchViewModelHandleSeriesEventClosure(viewModel, event)
                        )
                        // The sequence screen receives id and title straight from the clicked
                        // item, tagged with Search as the source.
                        viewModel.appNavigator.openSequence(
                            event.item.id,
                            event.item.title,
                            SourceInternal.Search
                        )
                    }
                }

                return
            }
            is UserEvent.TagEvent -> {
                when (event) {
                    is UserEvent.TagEvent.OnClick -> {
                        viewModel.viewModelScope.launch(
                            block = FilterableSearchViewModelHandleUserTagEventClosure(viewModel, event)
                        )
                    }
                }
                return
            }
            is UserEvent.CollectionEvent -> {
                when (event) {
                    is UserEvent.CollectionEvent.OnClick -> {
                        viewModel.viewModelScope.launch(
                            block = FilterableSearchViewModelHandleCollectionEventClosure(viewModel, event)
                        )
                        // Opens the collection screen by its collectionId. The handler closure
                        // above runs on its own.
                        viewModel.appNavigator.openBookCollectionFragmentFromBanner(
                            event.item.collectionId
                        )
                    }
                }
                return
            }
            is UserEvent.OpenPromoArtInfo, is UserEvent.ArtEvent -> {
                // Cancelling before replacing keeps at most one art job alive. For example, with
                // two quick art taps, the first job is cancelled if still running and only the
                // second is stored.
                viewModel.pendingJob?.cancel()
                // Both OpenPromoArtInfo and ArtEvent use the same closure on the IO dispatcher, so
                // that closure receives the general UserEvent.
                viewModel.pendingJob =
                    viewModel.viewModelScope.launch(
                        viewModel.coroutineDispatcherProvider.io(),
                        block = FilterableSearchViewModelHandleUserArtEventClosure(viewModel, event)
                    )
                return
            }
            else -> EventHandledResult.Empty
        }
    }
}
