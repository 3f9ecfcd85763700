/*
 * Routes tile user events from the search screen to the view model. Clicks on people, genres,
 * series, tags and collections each start a coroutine in the view model's scope to process the
 * event. Person, series and collection clicks also navigate at once, without waiting for that
 * coroutine. Art and promo-art events share one pending job that runs on the IO dispatcher.
 */
package ru.calvovel.search.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Implements the function type so it can be passed wherever a (UserEvent) -> Unit callback is
 * expected.
 */
internal class SearchUserEventHandler(private val viewModel: FilterableSearchViewModel) :
    (UserEvent) -> Unit {

    override fun invoke(event: UserEvent) {
        when (event) {
            is UserEvent.PersonEvent -> {
                // The inner when handles only OnClick; any other person event does nothing.
                when (event) {
                    is UserEvent.PersonEvent.OnClick -> {
                        viewModel.viewModelScope.launch {
                            viewModel.handleUserPersonEvent(event)
                        }
                        // Navigation runs as soon as launch returns, so it can happen before
                        // handleUserPersonEvent finishes.
                        viewModel.appNavigator.openAuthorFragment(event.item.id.toString())
                    }
                }
            }
            is UserEvent.GenreEvent -> {
                when (event) {
                    is UserEvent.GenreEvent.OnClick -> {
                        viewModel.viewModelScope.launch {
                            viewModel.handleUserGenreEvent(event)
                        }
                    }
                }
            }
            is UserEvent.SeriesEvent -> {
                when (event) {
                    is UserEvent.SeriesEvent.OnClick -> {
                        viewModel.viewModelScope.launch {
                            // Series and collection clicks go through handler functions that take
                            // the view model, not through view model methods.
                            handleSeriesEvent(viewModel, event)
                        }
                        // The series screen gets the series id and title, with Search as its
                        // source.
                        viewModel.appNavigator.openSequence(
                            event.item.id,
                            event.item.title,
                            SourceInternal.Search
                        )
                    }
                }
            }
            is UserEvent.TagEvent -> {
                when (event) {
                    is UserEvent.TagEvent.OnClick -> {
                        viewModel.viewModelScope.launch {
                            viewModel.handleUserTagEvent(event)
                        }
                    }
                }
            }
            is UserEvent.CollectionEvent -> {
                when (event) {
                    is UserEvent.CollectionEvent.OnClick -> {
                        viewModel.viewModelScope.launch {
                            handleCollectionEvent(viewModel, event)
                        }
                        viewModel.appNavigator.openBookCollectionFragmentFromBanner(
                            event.item.collectionId
                        )
                    }
                }
            }
            is UserEvent.OpenPromoArtInfo, is UserEvent.ArtEvent -> {
                // Only the latest art event is processed; a pending one is cancelled
                viewModel.pendingJob?.cancel()
                // Handling runs on the IO dispatcher instead of the scope's default, and the job
                // is kept so a later art event can cancel it.
                viewModel.pendingJob = viewModel.viewModelScope.launch(
                    viewModel.dispatcherProvider.io()
                ) {
                    handleUserArtEvent(viewModel, event)
                }
            }
            else -> EventHandledResult.Empty
        }
    }
}
