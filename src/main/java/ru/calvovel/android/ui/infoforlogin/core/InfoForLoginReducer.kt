/*
 * A pure TEA reducer that maps a state and a message to a new state plus a set of effects to run.
 * Domain messages are handed to InfoForLoginDomainReducer. Most other messages need a Progress
 * state, and in any other state they return the state unchanged with an UnhandledCase effect. Of
 * the branches here, only LoadData, ResetPin and OnBackClicked change the state, and the rest only
 * emit effects.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.tea.Reducer

class InfoForLoginReducer(private val infoForLoginDomainReducer: InfoForLoginDomainReducer) :
	Reducer<InfoForLoginState, InfoForLoginMsg, InfoForLoginEffect> {

	override fun invoke(
		state: InfoForLoginState,
		msg: InfoForLoginMsg
	): Pair<InfoForLoginState, Set<InfoForLoginEffect>> =
		when (msg) {
			is InfoForLoginDomainMsg -> infoForLoginDomainReducer.invoke(state, msg)
			is InfoForLoginMsg.Init -> state to setOf(InfoForLoginEffect.LoadData)
			is InfoForLoginMsg.LoadData -> {
				// Sets the Progress step to Loading alongside the LoadData effect. Init emits the
				// same effect but leaves the state as it is.
				when (state) {
					is InfoForLoginState.Progress -> state.copy(step = InfoForLoginState.Progress.Step.Loading) to
						setOf(InfoForLoginEffect.LoadData)

					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}

			is InfoForLoginMsg.StartRalvaNo -> {
				when (state) {
					is InfoForLoginState.Progress -> state to
						setOf(
							InfoForLoginEffect.StartRalvaNo(
								state.user,
								true
							)
						)

					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}

			is InfoForLoginMsg.ChangePassword -> {
				when (state) {
					is InfoForLoginState.Progress -> state to setOf(InfoForLoginEffect.ChangePassword(state.user))

					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}

			is InfoForLoginMsg.StartAttachMail -> {
				when (state) {
					is InfoForLoginState.Progress -> state to
						setOf(
							InfoForLoginEffect.StartAttachMail(
								state.user, true
							)
						)

					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}

			is InfoForLoginMsg.OnInfoClicked -> {
				when (state) {
					is InfoForLoginState.Progress -> state to setOf(
						state.user?.let { user ->
							when {
								// A confirmed non-empty phone with a confirmed non-empty mail
								// gives UnhandledCase. A confirmed phone without a confirmed mail
								// gives StartAttachMail. An empty, null or unconfirmed phone gives
								// StartRalvaNo whatever the mail is. A null user also gives
								// UnhandledCase.
								!user.phone.isNullOrEmpty() && user.isPhoneConfirmed -> when {
									!user.email.isNullOrEmpty() && user.isMailConfirmed ->
										InfoForLoginEffect.UnhandledCase(state, msg)

									else -> InfoForLoginEffect.StartAttachMail(user, true)
								}
								else -> InfoForLoginEffect.StartRalvaNo(user, true)
							}
						} ?: InfoForLoginEffect.UnhandledCase(state, msg)
					)

					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}

			is InfoForLoginMsg.OnBackClicked -> InfoForLoginState.Terminal to emptySet()

			is InfoForLoginMsg.AttachSocNet -> when (state) {
				is InfoForLoginState.Progress -> state to setOf(
					InfoForLoginEffect.AttachSocNet(
						msg.socnet,
						state.socnetList
					)
				)

				else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
			}

			is InfoForLoginMsg.DetachSocNet -> when (state) {
				is InfoForLoginState.Progress -> state to setOf(
					InfoForLoginEffect.DetachSocNet(
						msg.socnet,
						state.socnetList
					)
				)

				else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
			}

			// Unlike the other actions, GetPinCode is accepted in any state, including Terminal.
			InfoForLoginMsg.GetPinCode -> {
				state to setOf(InfoForLoginEffect.GetPinCode)
			}

			InfoForLoginMsg.ResetPin -> {
				// Clearing the pin to an empty string emits no effect, and outside Progress the
				// message is reported as UnhandledCase.
				when (state) {
					is InfoForLoginState.Progress -> state.copy(pinCode = "") to emptySet()
					else -> state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
				}
			}
		}
}
