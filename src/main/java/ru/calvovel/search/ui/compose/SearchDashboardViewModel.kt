/*
 * Loads the search dashboard into a state flow that moves from Loading to either Data or Error,
 * and reports a vitrina view for the home tab. Loading starts when the view model is built and can
 * be run again by calling load. Each run uses the io dispatcher from the provider and first resets
 * the state to Loading.
 */
package ru.calvovel.search.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.usecases.GetSearchDashBoardScenario

class SearchDashboardViewModel(
    private val getSearchDashBoardScenario: GetSearchDashBoardScenario,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val searchAnalytics: SearchAnalytics,
) : ViewModel() {

    /**
     * Only this class writes the state, and observers get the read-only view below.
     */
    private val mutableUiState: MutableStateFlow<SearchDashboardUiState> = MutableStateFlow(SearchDashboardUiState.Loading)
    val uiState: StateFlow<SearchDashboardUiState> = mutableUiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Emitting Loading first means a retry after Error shows the loading state again until
            // the scenario result arrives.
            mutableUiState.emit(SearchDashboardUiState.Loading)
            val searchResultDto = getSearchDashBoardScenario()
            when (searchResultDto) {
                is Either.Left -> {
                    // HTTP failures become DataLoadError and a missing connection becomes
                    // NoNetworkError.
                    mutableUiState.emit(
                        SearchDashboardUiState.Error(
                            when (searchResultDto.value) {
                                is NetworkFailure.HttpFailure -> CommonErrorStateType.DataLoadError
                                is NetworkFailure.NoConnection -> CommonErrorStateType.NoNetworkError
                            }
                        )
                    )
                }

                is Either.Right -> {
                    // No dashboard in the response is shown as a load error; null blocks are skipped.
                    val dashboard = searchResultDto.value
                    mutableUiState.emit(
                        if (dashboard == null) SearchDashboardUiState.Error(CommonErrorStateType.DataLoadError)
                        else SearchDashboardUiState.Data(
                            dashboard.contentBlockList.filterNotNull().toPersistentList(),
                            dashboard.dashboardData,
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the current state is Data and its homeTab is not null, so calling it
     * during Loading or Error sends no event.
     */
    fun setVitrinaView() {
        (mutableUiState.value as? SearchDashboardUiState.Data)?.homeTab?.let {
            searchAnalytics.sendVitrinaView(
                it.name,
                it.title,
                SourceInternal.Search,
            )
        }
    }
}
