/*
 * Asks the state handler to load achieved-goal data once the view model is created, then turns
 * each loaded achieved state from the handler's state flow into a UIState for the screen. Any
 * other state on that flow is skipped. Share clicks only report analytics. The confetti callback
 * sends a reset message back through the same handler, so its effect can only reach the UI through
 * uiStateFlow.
 */
package ru.calvovel.android.selvenix.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.analytics.GoalStatus
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.AchievedSelveNixState
import ru.calvovel.android.selvenix.domain.models.SelveNixEntity
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

class GoalAchievedViewModel(
    private val selveNixStateHandler: SelveNixStateHandler,
    private val selveNixFactory: SelveNixFactory,
    private val selveNixAnalytics: SelveNixAnalytics
) : ViewModel() {
    /**
     * Nothing is emitted until the handler publishes a LoadedAchievedSelveNixState, and the map
     * chain runs again for each collector of this flow.
     */
    val uiStateFlow: Flow<UIState> = selveNixStateHandler.stateFlow
        .filterIsInstance<AchievedSelveNixState.LoadedAchievedSelveNixState>()
        .map {
            mapToUiState(it)
        }

    data class UIState(
        val list: List<SelveNixDelegateAdapterItem>,
        val year: Int,
        val goalAchieveProgressPerYear: GoalAchieveProgressPerYear,
        val listOfAchievedBooks: List<SelveNixListItem>,
        val shouldShowAction: Boolean,
    )

    /**
     * This runs once per view model instance, so a configuration change that keeps the instance
     * does not request the data again.
     */
    init {
        viewModelScope.launch {
            selveNixStateHandler.handle(SelveNixMsg.SelveNixAchievedScreenMsg.StartLoadingAchievedBookData)
        }
    }

    /**
     * Screen rows and the achieved-book list are both built from one SelveNixEntity, so both
     * reflect the same emitted state.
     */
    private fun mapToUiState(state: AchievedSelveNixState.LoadedAchievedSelveNixState): UIState {
        val selveNixEntity = SelveNixEntity(
            state.goalAchievePerYear,
            state.goalAchieveProgressPerDay,
            state.coverList,
            state.year
        )
        val list = selveNixFactory.create(selveNixEntity)
        // The cover list given here is state.coverList, passed through the entity, so the book
        // list matches the rows built on the line above.
        val coverList = selveNixFactory.createGoalAchievedBookListItem(selveNixEntity.coverList)
        return UIState(
            list = list,
            year = state.year,
            goalAchieveProgressPerYear = state.goalAchievePerYear,
            listOfAchievedBooks = coverList,
            shouldShowAction = state.shouldShowAction,
        )
    }

    /**
     * Only reports the click with a fixed GoalRead source. No handler message is sent, so the
     * screen state stays the same.
     */
    fun onShareClick(goalStatus: GoalStatus) {
        selveNixAnalytics.onGoalShareClick(goalStatus, SourceInternal.GoalRead)
    }

    /**
     * Nothing is returned here; any state the handler produces for ResetKonfetti reaches the
     * screen only as a new loaded state on uiStateFlow.
     */
    fun onShowKonfetti() {
        viewModelScope.launch {
            selveNixStateHandler.handle(SelveNixMsg.SelveNixAchievedScreenMsg.ResetKonfetti)
        }
    }
}
