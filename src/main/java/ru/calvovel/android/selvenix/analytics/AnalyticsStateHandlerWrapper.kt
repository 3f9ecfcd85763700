/*
 * Wraps a SelveNixStateHandler so that state changes and messages also send analytics, while
 * handle, msgFlow and stateFlow pass straight through to the wrapped handler. Building the wrapper
 * launches two coroutines in the given scope. One feeds states into StateAnalyticsCollector and
 * the other feeds messages into MsgAnalyticsCollector, and each calls back into one of the two
 * sendAnalytics overloads.
 */
package ru.calvovel.android.selvenix.analytics

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.SelveNixMainScreenState
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.android.selvenix.core.states.SetSelveNixState
import ru.calvovel.tea.StateHandlerScope

internal class AnalyticsStateHandlerWrapper(
    private val handler: SelveNixStateHandler,
    scope: StateHandlerScope,
    private val analytics: SelveNixAnalytics
) : SelveNixStateHandler {

    init {
        scope.launch {
            // As a result, a new state with changed fields but the same class sends nothing. For
            // example, two InputSelveNix states in a row with different digits trigger only one
            // settings-open event.
            stateFlow
                // states of the same class count as equal
                .distinctUntilChanged { old, new -> old::class == new::class }
                .collect(StateAnalyticsCollector(this@AnalyticsStateHandlerWrapper))
        }
        scope.launch {
            msgFlow
                .collect(MsgAnalyticsCollector(this@AnalyticsStateHandlerWrapper))
        }
    }

    override suspend fun handle(msg: SelveNixMsg) {
        handler.handle(msg)
    }

    override val msgFlow: SharedFlow<SelveNixMsg>
        get() = handler.msgFlow
    override val stateFlow: StateFlow<SelveNixState>
        get() = handler.stateFlow

    /**
     * Only two state kinds send events, and every other state is ignored. For InputSelveNix, a
     * first-time state reports settings open, and otherwise isYearSelveNix picks the yearly or
     * daily change event.
     */
    fun sendAnalytics(selveNixState: SelveNixState) {
        when {
            selveNixState is SelveNixMainScreenState.LoadedSelveNixMainScreenState -> {
                analytics.goalOpen()
            }
            selveNixState is SetSelveNixState.InputSelveNix -> {
                if (selveNixState.isFirstTime) {
                    analytics.goalSettingsOpen()
                } else {
                    if (selveNixState.isYearSelveNix) {
                        analytics.changeYearlyGoalSettingsOpen()
                    } else {
                        analytics.changeDailyGoalSettingsOpen()
                    }
                }
            }
        }
    }

    /**
     * Only ContinueClick while the state is InputSelveNix reports goalInstalled. The first time,
     * digits go in as books and calculatedCount as minutes, with isFirstGoal 1. On later edits,
     * digits go in as books for a yearly goal or as minutes for a daily one, the other count is
     * null, and isFirstGoal is 0. Null digits give a null count.
     */
    fun sendAnalytics(msg: SelveNixMsg, state: SelveNixState) {
        when {
            msg is SelveNixMsg.SetSelveNix.ContinueClick && state is SetSelveNixState.InputSelveNix -> {
                if (state.isFirstTime) {
                    analytics.goalInstalled(
                        booksCount = state.digits?.toInt(),
                        minutesCount = state.calculatedCount,
                        isFirstGoal = 1
                    )
                } else {
                    if (state.isYearSelveNix) {
                        analytics.goalInstalled(
                            booksCount = state.digits?.toInt(),
                            minutesCount = null,
                            isFirstGoal = 0
                        )
                    } else {
                        analytics.goalInstalled(
                            booksCount = null,
                            minutesCount = state.digits?.toInt(),
                            isFirstGoal = 0
                        )
                    }
                }
            }
        }
    }
}
