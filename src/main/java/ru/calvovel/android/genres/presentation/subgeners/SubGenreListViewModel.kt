/*
 * Loads a genre's subgenres and tags into uiState, first as Loading and then as Content or Error.
 * It also turns taps on genres and tags into one-shot events on openGenreState, which the view
 * should clear with eventApplied once handled. The model registers with the content and interface
 * language observers when created and unregisters in onCleared. A change in either language
 * triggers retry, which reloads the data.
 */
package ru.calvovel.android.genres.presentation.subgeners

import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.baseui.events.UiStateEvent
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.currency.InterfaceLanguageCallback
import ru.calvovel.android.currency.InterfaceLanguageObserver
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.domain.scenario.RequestSubgenresAndTagScenario
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.ArtTypeFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver

class SubGenreListViewModel(
    private val params: SubGenresFragmentParams,
    private val requestSubgenresAndTagScenario: RequestSubgenresAndTagScenario,
    private val genreAnalytics: GenreAnalytics,
    private val tagsAnalytics: TagsAnalytics,
    private val logger: Logger,
    private val requestSubgenresScenario: RequestSubgenresScenario,
) : ViewModel(), ContentLanguageCallback, InterfaceLanguageCallback {

    /**
     * Starts as Loading so the view shows progress before the first request completes.
     */
    private val _uiState =
        MutableStateFlow<SubGenresListUiState>(SubGenresListUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Null means no pending event; a non-null value stays until eventApplied clears it, so a view
     * that collects again sees it again.
     */
    private val _openGenreState = MutableStateFlow<UiStateEvent<SubGenresListEvent>?>(null)
    val openGenreState = _openGenreState.asStateFlow()

    init {
        viewModelScope.launch {
            val result = requestSubgenresAndTagScenario.invoke(
                params.genreId,
                params.subgenreList,
                params.requiredParams,
                false
            )
            // The first load passes the subgenre list and required params taken from params.
            _uiState.value = result.toUiState(params.genreId, params.foundationType)
        }
        // Each registration here is paired with a removal in onCleared; without that, the
        // observers would keep calling this model after it is cleared.
        ContentLanguageObserver.addContentLanguageCallback(this)
        InterfaceLanguageObserver.addCallback(this)
    }

    /**
     * A Left result is logged, with its exception when one exists, and becomes Error; a Right
     * result becomes Content unchanged.
     */
    private fun Either<NetworkFailure, List<SubGenreListItem>>.toUiState(
        genreId: Long,
        foundation: ArtTypeFoundation
    ): SubGenresListUiState {
        return when(this) {
            is Either.Left -> {
                val errorMessage =
                    "Error when requesting SubGenres with Genre: $genreId"
                val exception = value.exception
                if (exception != null) {
                    logger.e(exception, "$errorMessage, type: ${foundation.code}")
                } else {
                    logger.e("$errorMessage, type: ${foundation.code}")
                }
                // The error message carries only the genre id; the foundation code goes only to
                // the log.
                SubGenresListUiState.Error(errorMessage)
            }

            is Either.Right -> {
                SubGenresListUiState.Content(value)
            }
        }
    }

    fun checkAndOpenSubGenre(genre: GenreDomain) {
        viewModelScope.launch {
            // A null result and a Left result both become an empty list, so the opened genre is
            // then marked as having no children.
            val subGenres = requestSubgenresScenario.invoke(
                genreId = genre.id,
                subgenreList = listOf(),
                requiredParams = params.requiredParams
            )?.rightOrNull() ?: listOf()

            // Tracked only after the subgenre request returns, whatever its outcome.
            genreAnalytics.trackGenreClicked(genre.id)
            _openGenreState.value = UiStateEvent(
                event = SubGenresListEvent.OpenSubGenre(
                    genre.copy(hasChildren = subGenres.isNotEmpty()),
                    GenreViewTab.BOOKS,
                    subGenres)
            )
        }
    }

    /**
     * Call after handling openGenreState so the same event is not handled twice.
     */
    fun eventApplied() {
        _openGenreState.value = null
    }

    override fun onCleared() {
        ContentLanguageObserver.removeContentLanguageCallback(this)
        InterfaceLanguageObserver.removeCallback(this)
        super.onCleared()
    }

    override fun onContentLanguageUpdated() {
        retry()
    }

    override fun onInterfaceLanguageUpdated() {
        retry()
    }

    fun retry() {
        // Loading is set before the request starts, so the view drops the old content at once.
        _uiState.value = SubGenresListUiState.Loading
        viewModelScope.launch {
            // Unlike the first load, this passes an empty subgenre list, an empty map and true as
            // the last argument.
            val result = requestSubgenresAndTagScenario.invoke(
                params.genreId,
                listOf(),
                mapOf(),
                true
            )
            _uiState.value = result.toUiState(params.genreId, params.foundationType)
        }
    }

    /**
     * Unlike checkAndOpenSubGenre, this sets its event at once, without a request.
     */
    fun tagClicked(tag: TagModel) {
        tagsAnalytics.tagClicked(tag.id)
        _openGenreState.value = UiStateEvent(event = SubGenresListEvent.OpenTag(tag))
    }
}
