/*
 * Keeps a paged list of the user's genre statistics and publishes it through uiState as Loading,
 * Error, Empty or Success, where Success holds genre cards plus a load-more item while below the
 * cap. loadMoreStatistic asks loadStatisticUseCase for the next page and appends it to statistic.
 * changeFoldness folds the open card and unfolds the tapped one, tracked by openedGenreId. A login
 * delegate registered in init resets all paging state and reloads, and onCleared unregisters it.
 * openGenre resolves a tapped genre by id and opens its book tab.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.feature.statistic.domain.LoadStatisticUseCase
import ru.calvovel.android.profile.domain.UserStatistic
import ru.calvovel.android.profile.presentation.profilestatistic.StatisticItem.GenreItem
import ru.calvovel.android.profile.presentation.profilestatistic.StatisticItem.LoadMore

class GenreStatisticViewModel(
    private val appConfiguration: AppConfigurationProvider,
    private val appNavigator: AppNavigator,
    private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
    private val analytics: AppAnalytics,
    private val authProvider: AuthProvider,
    private val loadStatisticUseCase: LoadStatisticUseCase
) : ViewModel(), GenreCardListener, LoadMoreListener {

    /**
     * Separate from viewModelScope and cancelled in onCleared; openGenre hops back to
     * viewModelScope's context only to navigate.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val mutableUiState = MutableStateFlow<GenreStatisticUiState>(GenreStatisticUiState.Empty)

    /**
     * Exposes the same flow read-only, so only this class emits states.
     */
    val uiState = mutableUiState as StateFlow<GenreStatisticUiState>

    private var statistic = UserStatistic(genres = mutableListOf())
    /**
     * -1 means no card is open yet; the first loaded page then opens its first genre.
     */
    private var openedGenreId: Long = -1L

    /**
     * Guards against overlapping page requests, so two taps cannot fetch the same offset twice.
     */
    private var isLoading = false
    private var loadJob: Job? = null

    private val accountManagerDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            // A fresh list drops the previous account's genres, so the next page is requested from
            // offset 0; a page still in flight for the previous account is cancelled.
            loadJob?.cancel()
            loadJob = null
            // Reset here because the cancelled coroutine never reaches its own isLoading = false
            // line.
            isLoading = false
            statistic = UserStatistic(mutableListOf())
            openedGenreId = -1L
            loadMoreStatistic()
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        }

        override fun userDidLogout(loginUser: User?) {
        }
    }

    init {
        authProvider.addDelegate(accountManagerDelegate)
    }

    override fun changeFoldness(genreId: Long) {
        // Tapping the card that is already open does nothing, so a card only closes when another
        // one opens.
        if (genreId == openedGenreId) return
        val genres = statistic.genres.map {
            var newGenre = it
            if (it.genreId == genreId || it.genreId == openedGenreId) {
                // Example: with genre 3 open and genre 7 tapped, 7 gets isFolded false and 3 gets
                // isFolded true; all other genres are kept as they are.
                newGenre = it.copy(isFolded = it.genreId == openedGenreId)
            }
            return@map newGenre
        }
        openedGenreId = genreId

        viewModelScope.launch {
            val newStatistic = UserStatistic(genres = genres)

            val items = newStatistic.genres.map { GenreItem(topGenre = it) }.toMutableList<StatisticItem>()
            // Example: 30 genres held gives no LoadMore item; 25 held keeps it.
            if (statistic.genres.size < STATISTIC_REQUESTED_MAX_SIZE)
                items.add(LoadMore())

            mutableUiState.emit(GenreStatisticUiState.Success(items))
            statistic = newStatistic
        }
        // Reports the newly opened id, since openedGenreId was already updated above.
        analytics.trackStatisticExpandGenreCardClick(openedGenreId)
    }

    fun initData() {
        // Loads only on first use, so returning to the screen keeps the pages already fetched.
        if (statistic.genres.size == 0) loadMoreStatistic()
    }

    override fun loadMore() {
        loadMoreStatistic()
        analytics.trackStatisticLoadMoreGenresClick()
    }

    fun loadMoreStatistic() {
        // The app configuration picks which genre-type list is sent with each page request.
        val genres = when (val configuration = appConfiguration.getAppConfiguration()) {
            AppConfiguration.Listen -> listenGenreTypes
            AppConfiguration.ReadFree -> readFreeGenreTypes
            is AppConfiguration.Litres -> litresGenreTypes
        }

        viewModelScope.launch {
            // viewModelScope runs on the main thread, so this check and the set below do not
            // interleave with another load.
            if (isLoading) return@launch
            isLoading = true
            // Recorded so userDidLogin can cancel this exact request.
            loadJob = coroutineContext[Job]
            mutableUiState.emit(GenreStatisticUiState.Loading)
            // The first argument is the number of genres already held, so each call fetches the
            // page after them.
            val result = loadStatisticUseCase(statistic.genres.size, 5, genres)
            // A page cancelled by a login is dropped; the callback bridge resumes even after cancel.
            ensureActive()
            when (result) {
                is Either.Left -> {
                    val catalitFailure = result.value
                    mutableUiState.emit(
                        GenreStatisticUiState.Error(
                            catalitFailure.errorCode,
                            catalitFailure.errorMessage
                        )
                    )
                }

                is Either.Right -> {
                    val newStatistic = result.value
                    if (newStatistic.genres.isEmpty()) {
                        if (statistic.genres.isEmpty()) {
                            mutableUiState.emit(GenreStatisticUiState.Empty)
                        } else {
                            // An empty page means no more data, so the list is re-emitted without
                            // the LoadMore item.
                            val items = statistic.genres.map { GenreItem(topGenre = it) }
                            mutableUiState.emit(
                                GenreStatisticUiState.Success(items)
                            )
                        }
                    } else {
                        // Appends the new page after the genres already held.
                        statistic = statistic.copy(genres = statistic.genres + newStatistic.genres)

                        if (openedGenreId == -1L && statistic.genres.size != 0) {
                            openedGenreId = statistic.genres[0].genreId
                            // This changes the first genre object in place rather than copying it,
                            // so the open card shows expanded in the emitted items.
                            statistic.genres[0].isFolded = false
                        }

                        val items = statistic.genres.map { GenreItem(topGenre = it) }.toMutableList<StatisticItem>()
                        if (statistic.genres.size < STATISTIC_REQUESTED_MAX_SIZE)
                            items.add(LoadMore())
                        mutableUiState.emit(GenreStatisticUiState.Success(items))
                    }
                }
            }
            isLoading = false
        }
    }

    fun navigateEmptyState() {
        appNavigator.openStore()
    }

    override fun onCleared() {
        authProvider.removeDelegate(accountManagerDelegate)
        // Stops any openGenre lookup still running; viewModelScope is cancelled by ViewModel
        // itself.
        scope.cancel()
        super.onCleared()
    }

    override fun openGenre(genreId: Long) {
        scope.launch {
            val result = requestGenreByIdUseCase(genreId)
            when (result) {
                is Either.Left -> {
                    //TODO catch error
                }

                is Either.Right -> {
                    // A successful lookup with no genre ends without navigating.
                    val genre = result.value ?: return@launch
                    withContext(viewModelScope.coroutineContext) {
                        appNavigator.openGenreFragment(genre, GenreFragmentTab.BOOKS)
                    }
                }
            }

        }
        // Tracked at tap time, whatever the lookup returns.
        analytics.trackStatisticOpenGenreClick(genreId)
    }

    companion object {
        /**
         * Caps the list: once this many genres are held, the LoadMore item is no longer added.
         */
        private const val STATISTIC_REQUESTED_MAX_SIZE = 30

        private val litresGenreTypes = listOf(1, 2, 10, 11)
        private val listenGenreTypes = listOf(2, 11, 10)
        private val schoolGenreTypes = listOf(1, 2, 10, 11)
        private val readFreeGenreTypes = listOf(1)
    }
}
