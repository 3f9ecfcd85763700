/*
 * Turns the results of user loading, pin-code requests and social-network attach or detach into
 * the next screen state. Its only effect is an UnhandledCase report. UnRegUser and UserResult
 * build a fresh Progress state whatever the current state is. Every other message needs the
 * current state to already be Progress, and then only copies it with a new step and sometimes new
 * data. Every branch lands in WaitingActions, carrying a failure or null, so after any result the
 * screen waits for the next user action.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.core.utils.getRandId
import ru.calvovel.tea.Reducer

class InfoForLoginDomainReducer : Reducer<InfoForLoginState, InfoForLoginDomainMsg, InfoForLoginEffect> {
    override fun invoke(
        state: InfoForLoginState,
        msg: InfoForLoginDomainMsg
    ): Pair<InfoForLoginState, Set<InfoForLoginEffect>> {
        // The when is used as a value and has no else branch, so it must cover every subtype of
        // the message type.
        return when (msg) {
            is InfoForLoginDomainMsg.UnRegUser -> {
                // Visibility flags, socnet list and uuid are left at their defaults here; only
                // UserResult fills them (a failure gives a fresh uuid).
                InfoForLoginState.Progress(
                    step = InfoForLoginState.Progress.Step.WaitingActions(null),
                    user = msg.user
                ) to emptySet()
            }
            is InfoForLoginDomainMsg.UserResult -> {
                val actions = InfoForLoginState.Progress.Step.WaitingActions(null)
                val user = msg.user
                val socnetList = msg.socnetList
                val libLoginVisible = msg.isLibLoginVisible
                val socialsVisible = msg.isSocialsVisible
                // A new random id on each user result makes every loaded state differ from the
                // previous one, even when the data is the same.
                val randId = getRandId()

                InfoForLoginState.Progress(
                    step = actions,
                    user = user,
                    isLibLoginVisible = libLoginVisible,
                    isSocialsVisible = socialsVisible,
                    socnetList = socnetList,
                    uuid = randId
                ) to emptySet()
            }

            is InfoForLoginDomainMsg.GetPinCodeResult.Failure -> {
                // A result that arrives when the state is not Progress is not applied, for example
                // before any user message. The state is kept as it is, and UnhandledCase reports
                // the pair.
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // copy keeps the user, pin code and socnet list; only the step changes, so a
                    // failed request does not clear an earlier pin code. A fresh uuid makes a
                    // repeated failure a new state, which the screen shows again.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(msg.failure),
                        uuid = getRandId()
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.GetPinCodeResult.Success -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // A success clears any failure shown by WaitingActions and stores the new
                    // code. The uuid stays, unlike in the failure branches.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(null),
                        pinCode = msg.code
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.SocialAttachResult.Cancelled -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // A cancellation clears any failure and keeps the socnet list, with no new
                    // uuid.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(null),
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.SocialAttachResult.Failure -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // The raw failure is wrapped in AttachSocNetFailure, which lets the screen
                    // tell an attach error from a detach error. The pin-code branch passes its
                    // failure without a wrapper.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(
                            InfoForLoginState.Failure.AttachSocNetFailure(msg.failure)
                        ),
                        uuid = getRandId()
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.SocialAttachResult.Success -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // The list from the result replaces the whole socnet list, so the message has
                    // to carry every item, not only the one that changed.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(null),
                        socnetList = msg.socials
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.SocialDetachResult.Failure -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(
                            failure = InfoForLoginState.Failure.DetachSocNetFailure(msg.failure)
                        ),
                        uuid = getRandId()
                    ) to emptySet()
                }
            }
            is InfoForLoginDomainMsg.SocialDetachResult.Success -> {
                if (state !is InfoForLoginState.Progress) {
                    state to setOf(InfoForLoginEffect.UnhandledCase(state, msg))
                } else {
                    // As with an attach success, the full list from the result replaces the
                    // current one.
                    state.copy(
                        step = InfoForLoginState.Progress.Step.WaitingActions(null),
                        socnetList = msg.socials
                    ) to emptySet()
                }
            }
        }
    }
}
