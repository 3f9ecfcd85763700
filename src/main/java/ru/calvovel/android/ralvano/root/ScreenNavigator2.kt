/*
 * Turns each state from the attach handler into a UI action on the view model. A Terminal state
 * becomes a Close carrying the result, and states that match a screen open that screen through
 * openScreen. A None state leaves the current action as it is. Since the target is a StateFlow, an
 * action equal to the current one is not delivered again.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.root.RalvaNoViewModel.UiAction
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class ScreenNavigator(private val model: RalvaNoViewModel) :
    FlowCollector<AttachUserPhoneState> {

    override suspend fun emit(value: AttachUserPhoneState) {
        val state = value
        when (state) {
            is AttachUserPhoneState.None -> { }

            is AttachUserPhoneState.Terminal -> {
                // afterBonusAnnounce comes from the screen arguments, not from the state: it is
                // true only when the source is BonusAnnounce.
                model.uiActionState.value = UiAction.Close(
                    state.success,
                    state.userPhoneNumber,
                    state.attachProcessType,
                    afterBonusAnnounce = model.args.sourceInternal == SourceInternal.BonusAnnounce
                )
            }

            is AttachUserPhoneState.ConfirmNumber -> {
                model.openScreen(
                    AttachUserPhoneScreen.ConfirmNumber(ralvaNoSource = model.args.ralvaNoSource)
                )
            }

            is AttachUserPhoneState.InputPhoneNumber -> {
                // This screen gets the full arguments as well as the source, unlike ConfirmNumber.
                model.openScreen(
                    AttachUserPhoneScreen.InputPhoneNumber(
                        ralvaNoSource = model.args.ralvaNoSource,
                        args = model.args
                    )
                )
            }

            is AttachUserPhoneState.SelectionCountry -> {
                model.openScreen(AttachUserPhoneScreen.SelectionCountry)
            }

            is AttachUserPhoneState.VerifyOtp -> {
                // The state's verifyMfaFlow is passed on under the screen's parameter name
                // veryMfaFlow.
                model.openScreen(
                    AttachUserPhoneScreen.VerifyOtp(veryMfaFlow = state.verifyMfaFlow)
                )
            }
        }
    }
}
