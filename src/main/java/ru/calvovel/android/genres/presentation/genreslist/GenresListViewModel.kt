/*
 * Turns results from the genre-list scenario into GenresListUiState values and turns user actions
 * into one-shot navigation events. The state starts as Loading. showGenres loads only while no
 * content is present, whereas refresh and any language change always reload with the refresh flag
 * set. Events sit in one nullable slot, which the screen clears with eventApplied. Handlers also
 * report to analytics, and slider-scroll reports are deduplicated by genre id.
 */
package ru.calvovel.android.genres.presentation.genreslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.baseui.events.UiStateEvent
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.InterfaceLanguageCallback
import ru.calvovel.android.currency.InterfaceLanguageObserver
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver
import ru.calvovel.android.shared.author.presentation.AuthorAdapterItem
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic

class GenresListViewModel(
    private val requestGenreListItemsScenario: RequestGenreListItemsScenario,
    private val genreAnalytics: GenreAnalytics,
    private val tagsAnalytics: TagsAnalytics,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val homepageAnalytic: HomepageAnalytic,
) : ViewModel(), ContentLanguageCallback, InterfaceLanguageCallback {

    /**
     * The initial value of Loading lets the first showGenres call pass its Content check and start
     * the request.
     */
    private val mutableUiState = MutableStateFlow<GenresListUiState>(GenresListUiState.Loading)
    val uiState: StateFlow<GenresListUiState> = mutableUiState.asStateFlow()

    /**
     * Holds at most one pending event, and null means nothing to handle. A new event overwrites
     * one not yet cleared.
     */
    private val mutableEventState = MutableStateFlow<UiStateEvent<GenresListEvent>?>(null)
    val eventState: StateFlow<UiStateEvent<GenresListEvent>?> = mutableEventState.asStateFlow()

    /**
     * Genre ids already reported as scrolled. The set is never cleared, so each id is reported at
     * most once per ViewModel.
     */
    private val trackedGenreIds = mutableSetOf<Long>()

    /**
     * Registers for both kinds of language change, so either one triggers refresh. These are
     * paired with the removals in onCleared.
     */
    init {
        ContentLanguageObserver.addContentLanguageCallback(this)
        InterfaceLanguageObserver.addCallback(this)
    }

    fun showGenres() {
        // Loading or Error states start a new request, while existing content is kept as it is.
        if (mutableUiState.value !is GenresListUiState.Content) {
            mutableUiState.value = GenresListUiState.Loading
            // Requests with refresh = false on the provider's io dispatcher and replaces Loading
            // with the mapped result.
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                mutableUiState.value = requestGenreListItemsScenario.invoke(refresh = false).toUiState()
            }
        }
    }
    /**
     * Unlike showGenres, this always drops current content to Loading and requests with refresh =
     * true, on viewModelScope's default Main dispatcher.
     */
    fun refresh() {
        mutableUiState.value = GenresListUiState.Loading
        viewModelScope.launch {
            mutableUiState.value = requestGenreListItemsScenario.invoke(refresh = true).toUiState()
        }
    }
    /**
     * A Left failure is logged, with its exception when one is present, and becomes Error. A Right
     * list becomes Content.
     */
    private fun Either<NetworkFailure, List<GenresListItem>>.toUiState(): GenresListUiState {
        return when (this) {
            is Either.Left -> {
                val exception = this.value.exception
                if (exception != null) {
                    logger.e(exception, "Error when try to show genres")
                } else {
                    logger.e("Error when try to show genres")
                }
                // The message is null when the failure carries no exception.
                GenresListUiState.Error(message = this.value.exception?.message)
            }

            is Either.Right -> {
                GenresListUiState.Content(genres = this.value)
            }

        }
    }
    override fun onContentLanguageUpdated() {
        refresh()
    }
    override fun onInterfaceLanguageUpdated() {
        refresh()
    }
    /**
     * Removes the callbacks added in init, so language changes stop calling refresh on a cleared
     * ViewModel.
     */
    override fun onCleared() {
        ContentLanguageObserver.removeContentLanguageCallback(this)
        InterfaceLanguageObserver.removeCallback(this)
        super.onCleared()
    }
    /**
     * For example, calls with ids 3, 3, 7 send two analytics events, one for 3 and one for 7.
     */
    fun trackScrolled(genreId: Long) {
        if (!trackedGenreIds.contains(genreId)) {
            trackedGenreIds.add(genreId)
            genreAnalytics.trackGenreSliderScrolled(genreId)
        }
    }
    /**
     * fromTitle chooses which click is tracked. Both paths then emit OpenGenre with the BOOKS tab.
     */
    fun checkAndOpenSubGenre(genre: BaseGenre, fromTitle: Boolean) {
        viewModelScope.launch {
            if (fromTitle) {
                genreAnalytics.trackGenreTitleClicked(genre.id)
            } else {
                genreAnalytics.trackGenreClicked(genre.id)
            }
            mutableEventState.update {
                UiStateEvent(event = GenresListEvent.OpenGenre(genre, GenreFragmentTab.BOOKS))
            }
        }
    }

    fun showPopularTags() {
        tagsAnalytics.popularTagsClicked()
        mutableEventState.update {
            UiStateEvent(event = GenresListEvent.OpenPopularTags)
        }
    }
    /**
     * Emits OpenAuthor without any analytics call, unlike the tag and genre handlers.
     */
    fun authorClicked(authorAdapterItem: AuthorAdapterItem) {
        mutableEventState.update {
            UiStateEvent(event = GenresListEvent.OpenAuthor(authorAdapterItem))
        }
    }
    fun tagClicked(tag: TagModel) {
        tagsAnalytics.tagClicked(tag.id)
        mutableEventState.update {
            UiStateEvent(event = GenresListEvent.OpenTag(tag))
        }
    }
    /**
     * Called after the screen consumes an event, so a re-collected StateFlow does not deliver the
     * same event again.
     */
    fun eventApplied() {
        mutableEventState.update { null }
    }
    fun sendGenreListViewEvent() {
        homepageAnalytic.sendMainGenresListView()
    }
}
