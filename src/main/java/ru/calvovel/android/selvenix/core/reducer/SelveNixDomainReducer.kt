/*
 * Applies domain results to the current screen state as a pure function. Each message changes only
 * the state subtype it targets; in any other state it returns that state unchanged, so late or
 * mismatched results are dropped silently. Loading states are replaced by their loaded forms, and
 * loaded states are patched through copy. Every branch returns an empty effect set.
 */
package ru.calvovel.android.selvenix.core.reducer

import ru.calvovel.android.selvenix.core.effect.SelveNixEffect
import ru.calvovel.android.selvenix.core.msg.SelveNixDomainMsg
import ru.calvovel.android.selvenix.core.states.AchievedSelveNixState
import ru.calvovel.android.selvenix.core.states.SelveNixMainScreenState
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.android.selvenix.core.states.SetSelveNixState
import ru.calvovel.tea.Reducer

class SelveNixDomainReducer : Reducer<SelveNixState, SelveNixDomainMsg, SelveNixEffect> {
    override fun invoke(
        state: SelveNixState,
        msg: SelveNixDomainMsg
    ): Pair<SelveNixState, Set<SelveNixEffect>> = when (msg) {
        is SelveNixDomainMsg.SelveNixValidationResultMsg -> {
            // Validation results apply only while the input screen is shown. The copy replaces
            // hint, count and icon and keeps every other field of the input state.
            if (state is SetSelveNixState.InputSelveNix) {
                state.copy(
                    hint = msg.hint,
                    calculatedCount = msg.calculatedCount,
                    icon = msg.icon
                ) to emptySet()
            } else {
                state to emptySet()
            }
        }

        is SelveNixDomainMsg.SelveNixDataLoadedMainScreenMsg -> {
            // Only a Loading main screen turns into the loaded form, so a repeated load result
            // cannot overwrite a screen that is already loaded. The mini art block starts visible.
            if (state is SelveNixMainScreenState.Loading) {
                SelveNixMainScreenState.LoadedSelveNixMainScreenState(
                    goalAchievePerYear = msg.goalAchievePerYear,
                    goalAchievePerDay = msg.goalAchievePerDay,
                    coverList = msg.coverList,
                    year = msg.year,
                    bookInfo = msg.bookInfo,
                    isMiniArtBlockVisible = true
                ) to emptySet()
            } else {
                state to emptySet()
            }
        }

        is SelveNixDomainMsg.SelveNixDataLoadedAchievedScreenMsg -> {
            if (state is AchievedSelveNixState.Loading) {
                // The message's goalAchievePerDay fills the differently named
                // goalAchieveProgressPerDay field.
                AchievedSelveNixState.LoadedAchievedSelveNixState(
                    goalAchievePerYear = msg.goalAchievePerYear,
                    goalAchieveProgressPerDay = msg.goalAchievePerDay,
                    coverList = msg.coverList,
                    year = msg.year,
                    shouldShowAction = msg.shouldShowAction
                ) to emptySet()
            } else {
                state to emptySet()
            }
        }

        is SelveNixDomainMsg.SelveNixIsMiniArtBlockVisibleMsg -> {
            // Visibility changes that arrive before loading finishes are discarded, not queued.
            if (state is SelveNixMainScreenState.LoadedSelveNixMainScreenState) {
                state.copy(isMiniArtBlockVisible = msg.isVisible) to emptySet()
            } else {
                state to emptySet()
            }
        }

        is SelveNixDomainMsg.SelveNixResetGoalMsg -> {
            // A reset replaces only the two goal values and keeps covers, year, book info and
            // visibility.
            if (state is SelveNixMainScreenState.LoadedSelveNixMainScreenState) {
                state.copy(
                    goalAchievePerYear = msg.goalAchievePerYear,
                    goalAchievePerDay = msg.goalAchievePerDay
                ) to emptySet()
            } else {
                state to emptySet()
            }
        }
    }
}
