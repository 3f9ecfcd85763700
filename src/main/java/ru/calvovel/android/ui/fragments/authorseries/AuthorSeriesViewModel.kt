/*
 * Publishes an author's sequence list through LiveData and adds top-art slider tiles to single
 * entries when they are requested. The Factory builds the ViewModel and calls initRepository,
 * which registers for network changes, clears the published value, starts the first load, and
 * collects MyBooksToSequenceCount.count so that each emission asks for another load. Loads run in
 * a SupervisorJob scope on Dispatchers.Default, and list updates go through updateValue on the
 * Main dispatcher. Top arts are cached by sequence id and cleared when the adult-content setting
 * changes; onCleared cancels the scope and unregisters both listeners.
 */
package ru.calvovel.android.ui.fragments.authorseries

import android.util.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.author.ui.SequenceUiWrapper
import ru.calvovel.android.author.ui.series.AuthorSequencesData
import ru.calvovel.android.author.ui.series.SequenceError
import ru.calvovel.android.author.ui.series.SequenceResult
import ru.calvovel.android.ralvifen.MyBooksToSequenceCount
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

class AuthorSeriesViewModel(internal val authorId: String) : ViewModel(),
    NetworkAvailabilityReceiver.NetworkStateReceiverListener,
    AdultContentManager.Delegate {

    companion object

    object ViewModelsProvider {
        fun provideAuthorSeriesViewModel(authorId: String): AuthorSeriesViewModel.Factory =
            AuthorSeriesViewModel.Factory(authorId)
    }

    /**
     * create ignores modelClass and returns this ViewModel through an unchecked cast, so the
     * factory suits only AuthorSeriesViewModel requests. Calling initRepository here starts
     * loading right after construction.
     */
    class Factory(val authorId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = AuthorSeriesViewModel(authorId)
            model.initRepository()
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
    }

    val sequenceLiveData: LiveData<AuthorSequencesData>
        get() = sequenceData

    internal val sequenceData = MutableLiveData<AuthorSequencesData>()
    /**
     * With SupervisorJob, a failing load or top-art job does not cancel its siblings; onCleared
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val networkReceiver: NetworkAvailabilityReceiver by inject(NetworkAvailabilityReceiver::class.java)
    internal val getBooksFromSequenceUseCase: GetBooksFromSequenceUseCase by inject(GetBooksFromSequenceUseCase::class.java)
    internal val sequenceRepository: SequenceRepository by inject(SequenceRepository::class.java)
    private val adultContentManager: AdultContentManager by inject(AdultContentManager::class.java)
    internal val artSliderItemMapper: ArtSliderItemMapper by inject(ArtSliderItemMapper::class.java)

    // Map sequence id to list of top arts
    private val topArtsBySequence = LongSparseArray<List<ArtSliderTileItem>>()
    /**
     * Holds the ids of sequences whose top arts are being fetched. It is guarded by its own
     * monitor and lets duplicate requests be dropped.
     */
    internal val topArtsLoadingActive = LinkedHashSet<Long>()

    init {
        adultContentManager.addDelegate(this)
    }

    internal var loadStarted = false

    /**
     * While loadStarted is true, every later call returns at once, including refresh,
     * network-restore and count-flow triggers. The work itself is handed to
     * AuthorSeriesViewModelLoadDataClosure together with the reload flag.
     */
    fun loadData(reload: Boolean) {
        if (loadStarted) return
        loadStarted = true

        scope.launch(block = AuthorSeriesViewModelLoadDataClosure(reload, this))
    }

    fun actionRefresh() {
        loadData(reload = true)
    }

    /**
     * Reattaches cached arts by sequence id. For an id not yet cached, LongSparseArray.get returns
     * null, so sequenceArts becomes null for that entry rather than an empty list.
     */
    internal fun addCachedTopArts(list: List<SequenceUiWrapper>): List<SequenceUiWrapper> =
        list.map { it.copy(sequenceArts = synchronized(topArtsBySequence) { topArtsBySequence.get(it.sequence.id) }) }

    /**
     * Switches to the main thread so that sequenceData is set there;
     * AuthorSeriesViewModelUpdateValueClosure2 does the update with the list and the count map.
     */
    internal suspend fun updateValue(list: List<SequenceUiWrapper>, map: Map<Long, Int>) {
        withContext(Dispatchers.Main, AuthorSeriesViewModelUpdateValueClosure2(this, list, map))
    }

    fun initRepository() {
        networkReceiver.addListener(this)
        // Publishing null first gives observers an empty state until the first load result
        // arrives.
        sequenceData.value = null
        loadData(reload = false)

        scope.launch {
            MyBooksToSequenceCount.count.collect(CountFlowCollector(this@AuthorSeriesViewModel))
        }
    }

    fun loadTopArtsForSequenceIfNeeded(sequence: Sequence) {
        // The id is claimed on the caller's thread before the coroutine starts, so a second quick
        // call for the same sequence does not start another load.
        if (synchronized(topArtsLoadingActive) { topArtsLoadingActive.add(sequence.id) }) {
            // top arts for this sequence are not being loaded yet
            scope.launch {
                // The value is read from a background thread. If it is not a SequenceResult, or no
                // longer contains this sequence, nothing is fetched and only the claim is
                // released.
                val data = sequenceData.value
                val sequenceIndex = (data as? SequenceResult)?.sequences
                    ?.indexOfFirst { it.sequence.id == sequence.id } ?: -1

                if (data is SequenceResult && sequenceIndex >= 0) {
                    // A left result from the use case becomes null. That null is cached as is and
                    // shown as an empty list.
                    val arts =
                        getBooksFromSequenceUseCase(sequence.id, 10).rightOrNull()
                            ?.map { artSliderItemMapper.map(it) }

                    synchronized(topArtsBySequence) { topArtsBySequence.put(sequence.id, arts) }
                    // Only the entry at sequenceIndex changes. For example, with three sequences
                    // and sequenceIndex 1, entries 0 and 2 stay as they were and entry 1 gets the
                    // arts, or an empty list when arts is null.
                    val newSequenceList = data.sequences.mapIndexed { index, current ->
                        if (index == sequenceIndex) {
                            current.copy(sequenceArts = arts.orEmpty())
                        } else {
                            current
                        }
                    }
                    // The new list is built from the snapshot read when the coroutine started,
                    // together with the current count map.
                    updateValue(newSequenceList, MyBooksToSequenceCount.count.value)
                }
                // The claim is released whether or not a fetch happened, so a later call can load
                // this sequence again.
                synchronized(topArtsLoadingActive) { topArtsLoadingActive.remove(sequence.id) }
            }
        }
    }

    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // Clearing before the reload means addCachedTopArts finds no arts for any sequence until
        // they are fetched again.
        synchronized(topArtsBySequence) { topArtsBySequence.clear() }
        loadData(reload = true)
    }

    override fun onCleared() {
        // Cancelling first stops running loads before the listeners are removed.
        scope.cancel()
        networkReceiver.removeListener(this)
        adultContentManager.removeDelegate(this)
        super.onCleared()
    }

    override fun onNetworkAvailable() {
        val currentValue = sequenceLiveData.value
        // Retries only when the shown state is an error caused by a missing connection. Other
        // errors and loaded data are left untouched.
        if (currentValue is SequenceError && currentValue.networkFailure is NetworkFailure.NoConnection) {
            loadData(reload = false)
        }
    }

    override fun onNetworkUnavailable() {
    }

}
