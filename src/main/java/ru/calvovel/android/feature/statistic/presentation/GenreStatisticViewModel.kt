/*
 * Keeps a growing list of per-genre statistics and publishes it through uiState as list items.
 * Each load asks for five more genres, starting after the ones already held, and adds them to the
 * end. Only one genre card is unfolded at a time, and its id is kept in foldedGenreId. Loads run
 * on viewModelScope and a flag blocks overlapping loads. Genre lookups for navigation run on a
 * separate background scope, which onCleared cancels.
 */
package ru.calvovel.android.feature.statistic.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.feature.statistic.domain.GenreTopArts
import ru.calvovel.android.feature.statistic.domain.LoadStatisticUseCase
import ru.calvovel.android.feature.statistic.domain.UserStatictic
import ru.calvovel.android.genre.RequestGenreByIdUseCase

class GenreStatisticViewModel(
    private val loadStatisticUseCase: LoadStatisticUseCase,
    private val appConfiguration: AppConfigurationProvider,
    private val appNavigator: AppNavigator,
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
    private val analytics: AppAnalytics
) : ViewModel(), GenreCardListener, LoadMoreListener {
    /**
     * Background scope used only by openGenre; SupervisorJob stops one failed lookup from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val mutableUiState = MutableStateFlow<GenreStatisticUiState>(GenreStatisticUiState.Empty)
    val uiState = mutableUiState as StateFlow<GenreStatisticUiState>

    private var statistic = UserStatictic(mutableListOf())
    /**
     * A value of -1 means no card has been unfolded yet, so checkInitalFoldness unfolds the first
     * loaded genre.
     */
    private var foldedGenreId = -1L

    /**
     * This flag is read and written only inside viewModelScope coroutines, so a load requested
     * while another is running returns without a second request.
     */
    private var isLoading = false

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    private fun checkInitalFoldness() {
        if (foldedGenreId == -1L && statistic.genres.isNotEmpty()) {
            foldedGenreId = statistic.genres[0].genreId
            // This sets the flag on the stored first genre itself, so the list that
            // loadMoreStatistic publishes next shows it unfolded.
            statistic.genres[0].folded = false
        }
    }

    private fun mergeData(newData: UserStatictic) {
        // This builds a new list with the held genres first. For example, 5 held plus 5 loaded
        // gives 10.
        statistic = UserStatictic(statistic.genres + newData.genres)
    }

    private fun transformData(statistic: UserStatictic, addLoadMore: Boolean): List<StatisticItem> {
        val statisticItems = mutableListOf<StatisticItem>()
        statistic.genres.forEach { genre ->
            statisticItems.add(StatisticItem.GenreItem(genre))
        }
        // The LoadMore footer goes last, after every genre item.
        if (addLoadMore) {
            statisticItems.add(StatisticItem.LoadMore())
        }
        return statisticItems
    }

    override fun changeFoldness(genreId: Long) {
        if (genreId == foldedGenreId) {
            return
        }

        // Only the chosen genre (set to folded = false) and the previously unfolded one (set to
        // folded = true) are copied, and the rest are reused. For example, going from id 3 to id 7
        // changes just those two entries.
        val updatedGenres = statistic.genres.mapTo(ArrayList<GenreTopArts>()) { genre ->
            if (genre.genreId == genreId || genre.genreId == foldedGenreId) {
                genre.copy(folded = genre.genreId != genreId)
            } else {
                genre
            }
        }
        foldedGenreId = genreId
        viewModelScope.launch {
            val newStatistic = UserStatictic(updatedGenres)
            // The footer stays while fewer than 30 genres are held. statistic is replaced only
            // after the emit.
            mutableUiState.emit(GenreStatisticUiState.Success(transformData(newStatistic, statistic.genres.size < 30)))
            statistic = newStatistic
        }
        analytics.trackStatisticExpandGenreCardClick(genreId)
    }

    fun initData() {
        // Loads only when nothing is held yet, so calling it again does not fetch again.
        if (statistic.genres.size == 0) {
            loadMoreStatistic()
        }
    }

    override fun loadMore() {
        loadMoreStatistic()
        analytics.trackStatisticLoadMoreGenresClick()
    }

    fun loadMoreStatistic() {
        val types = when (appConfiguration.appConfiguration) {
            is AppConfiguration.Litres -> litresTypes
            AppConfiguration.Listen -> listenTypes
            AppConfiguration.School -> schoolTypes
            AppConfiguration.ReadFree -> readFreeTypes
        }
        viewModelScope.launch {
            if (isLoading) {
                return@launch
            }
            isLoading = true

            mutableUiState.emit(GenreStatisticUiState.Loading)
            // The offset is the number of genres already held and the page size is 5, so after two
            // full pages the request starts at 10.
            when (val result = loadStatisticUseCase(statistic.genres.size, 5, types)) {
                is Either.Left -> {
                    val (code, message) = result.value
                    mutableUiState.emit(GenreStatisticUiState.Error(code, message))
                }
                is Either.Right -> {
                    // An empty page means there is nothing more to load. With nothing held the
                    // Empty state is shown; otherwise the held list is shown again without the
                    // footer.
                    if (result.value.genres.isEmpty()) {
                        if (statistic.genres.isEmpty()) {
                            mutableUiState.emit(GenreStatisticUiState.Empty)
                        } else {
                            mutableUiState.emit(GenreStatisticUiState.Success(transformData(statistic, false)))
                        }
                    } else {
                        mergeData(result.value)
                        checkInitalFoldness()
                        mutableUiState.emit(GenreStatisticUiState.Success(transformData(statistic, true)))
                    }
                }
            }
            isLoading = false
        }
    }

    fun navigateEmptyState() {
        appNavigator.openStore()
    }

    override fun openGenre(genreId: Long) {
        // The lookup runs in the background. Navigation switches to viewModelScope's context, and
        // an error or a null genre leads to no navigation. The analytics event below is sent
        // whatever the lookup returns.
        scope.launch {
            val result = requestGenreByIdUseCase(genreId)
            if (result is Either.Right) {
                result.value?.let { genre ->
                    withContext(viewModelScope.coroutineContext) {
                        appNavigator.openGenreFragment(genre, GenreFragmentTab.NEW)
                    }
                }
            }
        }
        analytics.trackStatisticOpenGenreClick(genreId)
    }

    companion object {
        /**
         * Type lists passed to loadStatisticUseCase, picked by app configuration in
         * loadMoreStatistic.
         */
        private val readFreeTypes = listOf(1)
        private val litresTypes = listOf(1,2,10,11)
        private val listenTypes = listOf(2,11,10)
        private val schoolTypes = listOf(1,2,10,11)
    }
}
