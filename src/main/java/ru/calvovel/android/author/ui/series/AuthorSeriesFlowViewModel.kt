/*
 * Loads an author's book sequences, publishes them through a state flow, and starts one background
 * job per sequence to fetch its top arts, keeping those jobs in a map keyed by sequence id. The
 * constructor registers the view model as an adult-content delegate, starts the first
 * non-refreshed load and opens a subscription to postponed-status updates, all on the io
 * dispatcher. A change to the adult-content setting cancels every arts job and reloads from the
 * refreshing use case. The delegate is removed again in onCleared.
 */
package ru.calvovel.android.author.ui.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.author.domain.GetRefreshedSequencesForAuthorUseCase
import ru.calvovel.android.author.domain.GetSequencesForAuthorUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

class AuthorSeriesFlowViewModel(private val authorId: String,
                                private val appNavigator: AppNavigator,
                                internal val getBooksFromSequenceUseCase: GetBooksFromSequenceUseCase,
                                private val getSequencesForAuthorUseCase: GetSequencesForAuthorUseCase,
                                internal val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
                                private val getRefreshedSequencesForAuthorUseCase: GetRefreshedSequencesForAuthorUseCase,
                                private val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
                                private val adultContentManager: AdultContentManager,
                                internal val artSliderItemMapper: ArtSliderItemMapper,
                                private val coroutineDispatcherProvider: CoroutineDispatcherProvider): ViewModel(), AdultContentManager.Delegate {

    /**
     * Starts as Loading; updateValue sets it to Data, and a failed load puts it back to Loading.
     */
    internal val mutableUiState: MutableStateFlow<AuthorSequenceUiState> = MutableStateFlow(AuthorSequenceUiState.Loading)
    val sequenceUiState: StateFlow<AuthorSequenceUiState>
        get() = mutableUiState

    /**
     * Arts default to an empty list; a null list stays null through mapPostponedStatusUpdate.
     */
    data class SequenceUiWrapper(val sequence: Sequence, val sequenceArts: List<ArtSliderTileItem>? = emptyList())

    /**
     * Read and written here only inside synchronized(topArtsActiveJobs), because loads and
     * relaunches run on io threads that can overlap.
     */
    internal val topArtsActiveJobs = mutableMapOf<Long, Job>()

    init {
        adultContentManager.addDelegate(this)
        /**
         * The initial load and the subscription are separate coroutines on the io dispatcher, so
         * which of them runs first is not fixed.
         */
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadSequences(false)
        }
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = AuthorSeriesFlowViewModelSubscribeToBookPostponedStatusUpdateClosure(this)
        )
    }
    private suspend fun loadSequences(refresh: Boolean) {
        // Cancelling and clearing first makes updateValue start a fresh arts job for every
        // sequence; entries left in the map would make it skip those ids.
        synchronized(topArtsActiveJobs) {
            topArtsActiveJobs.forEach { entry ->
                entry.value.cancel()
            }
            topArtsActiveJobs.clear()
        }
        val sequencesEither = if (refresh) getRefreshedSequencesForAuthorUseCase(authorId) else getSequencesForAuthorUseCase(authorId)
        when (sequencesEither) {
            is Either.Left -> {
                // A failure shows Loading instead of an error, and the job map stays empty until a
                // later load succeeds.
                mutableUiState.update { AuthorSequenceUiState.Loading }
            }
            is Either.Right -> {
                val sequences = sequencesEither.value
                // Each wrapper starts with an empty arts list.
                val sequenceUiWrappers = sequences.map { sequence -> SequenceUiWrapper(sequence) }
                updateValue(sequenceUiWrappers)
            }
        }
    }

    internal fun updateValue(sequenceUiWrappers: List<SequenceUiWrapper>) {
        // The sequences are published before any arts job starts, so they can be shown while their
        // arts are still loading.
        mutableUiState.value = AuthorSequenceUiState.Data(sequenceUiWrappers)
        synchronized(topArtsActiveJobs) { sequenceUiWrappers.forEach { sequenceUiWrapper ->
            val sequence = sequenceUiWrapper.sequence
            // Start loading top arts only for sequences that have no loading job yet
            if (!topArtsActiveJobs.keys.contains(sequence.id)) {
                // For example, with a job already stored for id 5 and wrappers for ids 5 and 7,
                // only id 7 gets a new job.
                topArtsActiveJobs[sequence.id] = viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = AuthorSeriesFlowViewModelLoadTopArtsForSequenceClosure(this, sequence)
                )
            }
        } }
    }

    internal fun mapPostponedStatusUpdate(
        sequenceUiWrappers: List<SequenceUiWrapper>,
        info: BookPostponedStatusUpdateInfo
    ): List<SequenceUiWrapper> {
        // Returns new wrappers and leaves the input unchanged. Every item whose hubId matches the
        // book is flipped, in every sequence that holds it, so applying the same info twice
        // restores the original flag.
        return sequenceUiWrappers.map { wrapper ->
            val arts = wrapper.sequenceArts?.map { item ->
                if (item.hubId == info.bookId) {
                    // Flip the postponed flag of the updated book
                    item.copy(postponedState = item.postponedState.copy(!item.postponedState.isPostponed))
                } else {
                    item
                }
            }
            wrapper.copy(sequenceArts = arts)
        }
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // Both arguments are ignored; any setting change triggers a refreshed reload.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadSequences(true)
        }
    }

    override fun onCleared() {
        // Removing the delegate keeps the manager from calling back into a cleared view model.
        adultContentManager.removeDelegate(this)
        super.onCleared()
    }

    fun onFavouriteToggleClick(item: ArtSliderTileItem) {
        // Unlike the loaders, this runs on viewModelScope's default dispatcher; the three trailing
        // arguments are passed as null.
        viewModelScope.launch {
            togglePostponedStatusForArtSliderItemScenario(item, SourceInternal.AuthorScreen, null, null, null)
        }
    }

    fun openBookCardFragment(artSliderTileItem: ArtSliderTileItem, sourceInternalHistory: SourceInternalHistory?) {
        // The caller's history becomes the tail of a new entry whose head is Series.
        appNavigator.openBookCardFragment(
            artSliderTileItem.hubId,
            false,
            artSliderTileItem.isAudio,
            artSliderTileItem.isAnyPodcast,
            "sequence",
            SourceInternalHistory(SourceInternal.Series, sourceInternalHistory),
            artSliderTileItem.isAdultContent
        )
    }

    fun openSequenceFragment(sequenceId: Long, sequenceName: String) {
        appNavigator.openSequence(sequenceId, sequenceName,SourceInternal.AuthorScreen)
    }

    companion object {
        @Deprecated("The restriction should be configured on the backend side")
        private const val TOP_ARTS_LOAD_LIMIT = 10
    }

}
