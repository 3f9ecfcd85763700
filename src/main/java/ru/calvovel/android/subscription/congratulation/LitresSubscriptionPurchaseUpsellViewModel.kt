/*
 * Loads the upsell dashboard for one source and exposes the result as a single UI state flow.
 * Creating the view model starts the first load, which runs the scenario on the IO dispatcher and
 * maps its Either result to Error or Data. Calling load again retries. The analytics method reads
 * the same state, so a tab view is reported only after Data has arrived.
 */
package ru.calvovel.android.subscription.congratulation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPurchaseUpsellDashboardScenario

class LitresSubscriptionPurchaseUpsellViewModel(
    private val sourceInternal: SourceInternal,
    private val getDashboardScenario: GetLitresSubscriptionPurchaseUpsellDashboardScenario,
    private val homepageAnalytic: HomepageAnalytic,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * Starts at Loading and is written only by load; the public flow is a read-only view of it.
     */
    private val mutableUiState: MutableStateFlow<LitresSubscriptionPurchaseUpsellUiState> =
        MutableStateFlow(LitresSubscriptionPurchaseUpsellUiState.Loading)
    val uiState: StateFlow<LitresSubscriptionPurchaseUpsellUiState> = mutableUiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Each call launches a separate coroutine that is cancelled when the view model is
        // cleared. The state is not set back to Loading first, so a retry keeps showing the
        // previous state until its result arrives.
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = getDashboardScenario.invoke(sourceInternal)) {
                is Either.Left -> {
                    mutableUiState.emit(
                        LitresSubscriptionPurchaseUpsellUiState.Error(
                            errorType = CommonErrorStateType.DataLoadError
                        )
                    )
                }
                is Either.Right -> {
                    val dashboard = result.value
                    // Null blocks are dropped, so a list of [a, null, b] becomes [a, b], and the
                    // dashboard data becomes the home tab.
                    mutableUiState.emit(
                        LitresSubscriptionPurchaseUpsellUiState.Data(
                            blocks = dashboard.contentBlockList.filterNotNull().toPersistentList(),
                            homeTab = dashboard.dashboardData
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the current state is Data; otherwise it reports a view of that tab's
     * name and title under the upsell source.
     */
    fun sendVitrinaViewEvent() {
        (mutableUiState.value as? LitresSubscriptionPurchaseUpsellUiState.Data)?.homeTab
            ?.let {
                homepageAnalytic.sendTabView(
                    it.name,
                    it.title,
                    SourceInternal.LitresSubscriptionUpsell,
                    ""
                )
            }
    }
}
