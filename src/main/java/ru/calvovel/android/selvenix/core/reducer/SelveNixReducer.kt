/*
 * Turns goal-setting, main-screen and achieved-screen messages into a new state plus a set of
 * effects for something else to run, and passes domain messages unchanged to
 * SelveNixDomainReducer. Each message group is matched against the current state, and any pair not
 * listed returns the state as is with no effects. Goal entry has two steps: typing builds or
 * updates an InputSelveNix, and ContinueClick turns its stored digits into a set-goal effect.
 */
package ru.calvovel.android.selvenix.core.reducer

import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.selvenix.core.effect.SelveNixEffect
import ru.calvovel.android.selvenix.core.msg.SelveNixDomainMsg
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.AchievedSelveNixState
import ru.calvovel.android.selvenix.core.states.SelveNixMainScreenState
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.android.selvenix.core.states.SetSelveNixState
import ru.calvovel.android.strings.R
import ru.calvovel.tea.Reducer

class SelveNixReducer(
    private val selveNixDomainReducer: SelveNixDomainReducer,
    private val resourceManager: ResourceManager,
) : Reducer<SelveNixState, SelveNixMsg, SelveNixEffect> {

    /**
     * Loading, saving and resetting are only requested through the returned effects; this method
     * itself just builds or copies state objects and reads strings.
     */
    override fun invoke(
        state: SelveNixState,
        msg: SelveNixMsg,
    ): Pair<SelveNixState, Set<SelveNixEffect>> = when (msg) {
        is SelveNixMsg.SetSelveNix -> {
            when {
                // The first typed goal from an empty state opens the input screen; the None branch
                // of createInputSelveNixState builds it.
                state is SelveNixState.None && msg is SelveNixMsg.SetSelveNix.EnteringGoal -> {
                    createInputSelveNixState(state, msg)
                }

                // Later typing stores the digits and asks for validation.
                state is SetSelveNixState.InputSelveNix && msg is SelveNixMsg.SetSelveNix.EnteringGoal -> {
                    createInputSelveNixState(state, msg)
                }

                state is SetSelveNixState.InputSelveNix && msg is SelveNixMsg.SetSelveNix.ContinueClick -> {
                    createSelveNixState(state, msg)
                }

                // A failed validation changes only the hint: the books text for a yearly goal, the
                // minutes text otherwise. The digits stay as typed.
                state is SetSelveNixState.InputSelveNix && msg is SelveNixMsg.SetSelveNix.InvalidEnteringGoal -> {
                    state.copy(
                        hint = resourceManager.getString(
                            if (state.isYearSelveNix) {
                                R.string.read_goal_invalid_quantity_hint_books
                            } else {
                                R.string.read_goal_invalid_quantity_hint_minutes
                            }
                        )
                    ) to emptySet()
                }

                else -> state to emptySet()
            }
        }

        is SelveNixMsg.SelveNixMainScreenMsg -> {
            when {
                // Starting a load from None, or from already loaded data in the next branch, goes
                // to Loading and requests the data plus the mini art block subscription. A start
                // request while already Loading reaches else and is ignored.
                state is SelveNixState.None && msg is SelveNixMsg.SelveNixMainScreenMsg.StartLoadingSelveNixMainScreenData -> {
                    SelveNixMainScreenState.Loading to setOf(
                        SelveNixEffect.StartLoadingDataForMainScreenSelveNix,
                        SelveNixEffect.SubscribeToMiniArtBlock
                    )
                }

                state is SelveNixMainScreenState.LoadedSelveNixMainScreenState && msg is SelveNixMsg.SelveNixMainScreenMsg.StartLoadingSelveNixMainScreenData -> {
                    SelveNixMainScreenState.Loading to setOf(
                        SelveNixEffect.StartLoadingDataForMainScreenSelveNix,
                        SelveNixEffect.SubscribeToMiniArtBlock
                    )
                }

                // The shown data stays as it is; the reset itself is left to the ResetGoal effect.
                state is SelveNixMainScreenState.LoadedSelveNixMainScreenState && msg is SelveNixMsg.SelveNixMainScreenMsg.ResetSelveNix -> {
                    state to setOf(SelveNixEffect.ResetGoal)
                }

                else -> state to emptySet()
            }
        }

        is SelveNixMsg.SelveNixAchievedScreenMsg.StartLoadingAchievedBookData -> {
            // Achieved data loads only from None; any other state, including an earlier Loading,
            // ignores the request.
            when (state) {
                is SelveNixState.None -> {
                    AchievedSelveNixState.Loading to setOf(SelveNixEffect.StartLoadingAchievedBooksData)
                }

                else -> {
                    state to emptySet()
                }
            }
        }

        is SelveNixMsg.SelveNixAchievedScreenMsg.ResetKonfetti -> {
            when (state) {
                is AchievedSelveNixState.LoadedAchievedSelveNixState -> {
                    // The flag is cleared in the same step that emits ResetKonfetti, and the
                    // message does nothing in any other state.
                    state.copy(shouldShowAction = false) to setOf(SelveNixEffect.ResetKonfetti)
                }

                else -> {
                    state to emptySet()
                }
            }
        }

        is SelveNixDomainMsg -> selveNixDomainReducer.invoke(state, msg)
    }

    /**
     * Called only with None or InputSelveNix. From None it builds the screen with calculatedCount
     * 0, the initial hint, a year or day title and the clock icon, and emits no effect, so the
     * digits in that first message are neither stored nor validated.
     */
    private fun createInputSelveNixState(
        state: SelveNixState,
        msg: SelveNixMsg.SetSelveNix.EnteringGoal
    ): Pair<SelveNixState, Set<SelveNixEffect>> {
        return if (state is SetSelveNixState.InputSelveNix) {
            state.copy(
                digits = msg.digits,
                isYearSelveNix = msg.isYearSelveNix,
            )
                .let { inputState ->
                    // validation uses the goal type carried by this input
                    inputState to setOf(
                        SelveNixEffect.ValidateSelveNixDigits(
                            digits = msg.digits,
                            isYearSelveNix = inputState.isYearSelveNix,
                        )
                    )
                }
        } else {
            when (state) {
                SelveNixState.None -> {
                    val hint = resourceManager.getString(R.string.read_goal_set_initial_hint)
                    val mainTitle = if (msg.isYearSelveNix) {
                        resourceManager.getString(R.string.read_goal_set_year_main_title)
                    } else {
                        resourceManager.getString(R.string.read_goal_set_day_main_title)
                    }
                    val drawableRes = ru.calvovel.android.selvenix.R.drawable.ic_clock_hint
                    SetSelveNixState.InputSelveNix(
                        calculatedCount = 0,
                        hint = hint,
                        mainTitle = mainTitle,
                        icon = drawableRes,
                        isYearSelveNix = msg.isYearSelveNix,
                        isFirstTime = msg.isFirstTime
                    )
                }

                else -> state
            } to emptySet()
        }
    }

    /**
     * The state comes back unchanged; only the effect set depends on the inputs.
     */
    private fun createSelveNixState(
        state: SetSelveNixState.InputSelveNix,
        msg: SelveNixMsg.SetSelveNix.ContinueClick
    ): Pair<SelveNixState, Set<SelveNixEffect>> {
        val effect = run {
            // Because run is inline, this return leaves createSelveNixState itself, so Continue
            // does nothing until some digits have been entered.
            val digits = state.digits ?: return state to emptySet()

            when {
                // First-time setup sets both goals at once and passes calculatedCount along,
                // whatever goal type the click carries.
                state.isFirstTime -> setOf(
                    SelveNixEffect.SetYearlyAndDailySelveNix(
                        digits = digits,
                        calculatedDigits = state.calculatedCount
                    )
                )

                // Otherwise the goal type comes from the click message, not from the state.
                // Example: isFirstTime false plus a yearly click gives the unchanged state and one
                // SetYearlySelveNix with the stored digits.
                msg.isYearSelveNix -> setOf(SelveNixEffect.SetYearlySelveNix(digits = digits))
                else -> setOf(SelveNixEffect.SetDailySelveNix(digits = digits))
            }
        }

        return state to effect
    }
}
