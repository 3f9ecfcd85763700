/*
 * Drives the achievements fakedoor dialog: it logs analytics for each user choice, and on
 * agreement picks a finish state or a no-goal state from whether a yearly goal exists. A
 * background lookup started at construction records that fact, and the agree handler joins it
 * before reading the flag, so taps made before the lookup ends still get its result. The UI
 * observes uiState and sends taps to handleEvent; navigation to goal setup goes through the
 * navigator.
 */
package ru.calvovel.android.achievements.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.achievements.analytics.AchievementsAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class AchievementsFakedoorViewModel(
    private val navigator: SelveNixNavigator,
    private val analytics: AchievementsAnalytics,
    private val repository: SelveNixRepository,
    dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    /**
     * A lookup whose rightOrNull gives null leaves this false, which later yields NotHaveGoal.
     */
    private var hasYearlyGoal: Boolean = false
    private val goalLookup: Job
    init {
        // Logged once per view model instance, as soon as it is created.
        analytics.trackAchievementsEvent("achievements_banner_click",
            emptyMap()
        )
        // Runs on the IO dispatcher; the handle is kept so IWantClick can wait for it.
        goalLookup = viewModelScope.launch(dispatcherProvider.io()) {
            hasYearlyGoal = repository.getYearlySelveNix(false).rightOrNull() != null
        }
    }

    private val mutableUiState = MutableStateFlow<AchievementsUIState>(AchievementsUIState.Initial)
    val uiState: StateFlow<AchievementsUIState> = mutableUiState.asStateFlow()

    fun handleEvent(event: AchievementsUIEvent) {
        when (event) {
            AchievementsUIEvent.CloseAgreeClick -> {
                analytics.trackAchievementsEvent("achievements_modal_close",
                    mapOf("status" to "agree")
                )
            }
            AchievementsUIEvent.CloseDisagreeClick -> {
                analytics.trackAchievementsEvent("achievements_modal_close",
                    mapOf("status" to "disagree")
                )
            }
            AchievementsUIEvent.IWantClick -> {
                analytics.trackAchievementsEvent("achievements_modal_agree",
                    emptyMap()
                )
                // If the user taps before the lookup completes, the state waits for its result.
                viewModelScope.launch {
                    // join returns after the lookup ends, and its completion makes the IO-thread
                    // write to hasYearlyGoal visible here.
                    goalLookup.join()
                    if (hasYearlyGoal) {
                        mutableUiState.value = AchievementsUIState.Finish(true)
                    } else {
                        mutableUiState.value = AchievementsUIState.NotHaveGoal
                    }
                }
            }
            AchievementsUIEvent.IWasNotClick -> {
                analytics.trackAchievementsEvent("achievements_modal_disagree",
                    emptyMap()
                )
                // Declining needs no lookup, so the state is set at once.
                mutableUiState.value = AchievementsUIState.Finish(false)
            }
            AchievementsUIEvent.SetGoalClick -> {
                // Logs the same event and status as CloseAgreeClick.
                analytics.trackAchievementsEvent("achievements_modal_close",
                    mapOf("status" to "agree")
                )
                navigator.navigateToSetSelveNixScreen(true, true)
            }
            AchievementsUIEvent.CloseWithoutChoice -> {
                analytics.trackAchievementsEvent("achievements_modal_close",
                    mapOf("status" to "null")
                )
            }
        }
    }
}
