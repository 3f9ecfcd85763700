/*
 * Maps each attach-phone state to a UI reaction on the view model. Terminal sets a Close action in
 * uiActionState, None does nothing, and each remaining state opens its matching screen through
 * openScreen. Screen parameters come from the view model's args or from the state itself.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.core.models.analytic.SourceInternal

class StateScreenCollector(
    private val model: RalvaNoViewModel,
) : FlowCollector<AttachUserPhoneState> {
    override suspend fun emit(value: AttachUserPhoneState) {
        when (value) {
            is AttachUserPhoneState.None -> {
            }

            is AttachUserPhoneState.Terminal -> {
                // Assigning uiActionState.value replaces any earlier action, and
                // afterBonusAnnounce is true only when args.sourceInternal equals
                // SourceInternal.BonusAnnounce.
                model.uiActionState.value = RalvaNoViewModel.UiAction.Close(
                    success = value.success,
                    userPhoneNumber = value.userPhoneNumber,
                    attachProcessType = value.attachProcessType,
                    afterBonusAnnounce = model.args.sourceInternal == SourceInternal.BonusAnnounce,
                )
            }

            is AttachUserPhoneState.ConfirmNumber -> {
                model.openScreen(
                    AttachUserPhoneScreen.ConfirmNumber(
                        ralvaNoSource = model.args.ralvaNoSource,
                    ),
                )
            }

            is AttachUserPhoneState.InputPhoneNumber -> {
                // Unlike ConfirmNumber, this screen also receives the whole args object besides
                // ralvaNoSource.
                model.openScreen(
                    AttachUserPhoneScreen.InputPhoneNumber(
                        ralvaNoSource = model.args.ralvaNoSource,
                        args = model.args,
                    ),
                )
            }

            is AttachUserPhoneState.SelectionCountry -> {
                model.openScreen(
                    AttachUserPhoneScreen.SelectionCountry,
                )
            }

            is AttachUserPhoneState.VerifyOtp -> {
                // The state's verifyMfaFlow is passed through under the parameter name
                // veryMfaFlow.
                model.openScreen(
                    AttachUserPhoneScreen.VerifyOtp(
                        veryMfaFlow = value.verifyMfaFlow,
                    ),
                )
            }
        }
    }
}
