/*
 * Turns the current state and one message into a new state plus the effects to run. Domain
 * messages go to the injected domain reducer, back ends in Terminal, and a submit starts Progress
 * with an attach effect. Merge accept and decline act only on the dialog state, and error reports
 * act only on Progress. Any other pairing keeps the state and emits an UnhandledCase effect
 * carrying it.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.tea.Reducer

class AttachLibraryReducer(
    private val domainReducer: AttachLibraryDomainReducer
) : Reducer<AttachLibraryState, AttachLibraryMsg, AttachLibraryEffect> {
    override fun invoke(
        state: AttachLibraryState,
        msg: AttachLibraryMsg
    ): Pair<AttachLibraryState, Set<AttachLibraryEffect>> {
        return when (msg) {
            is AttachLibraryDomainMsg -> domainReducer(state, msg)
            is AttachLibraryMsg.OnBackClicked -> AttachLibraryState.Terminal to emptySet()
            is AttachLibraryMsg.AttachLibrary -> {
                // Accepted from any state; step keeps its default WaitingActions() with no failure
                // while the attach effect does the request.
                AttachLibraryState.Progress(biblioLogin = msg.login, biblioPassword = msg.password) to
                    setOf(
                        AttachLibraryEffect.AttachLibrary(msg.login, msg.password)
                    )
            }
            is AttachLibraryMsg.AcceptMergeLibraryUser -> {
                if (state is AttachLibraryState.AttachLibraryDialog) {
                    // The login comes from the dialog and the password from the saved Progress,
                    // because the dialog itself stores only the login.
                    state.preState.copy(step = AttachLibraryState.Progress.Step.Loading) to setOf(
                        AttachLibraryEffect.AcceptMergeLibraryUser(
                            login = state.biblioLogin,
                            password = state.preState.biblioPassword
                        )
                    )
                } else {
                    state to setOf(AttachLibraryEffect.UnhandledCase(state, msg))
                }
            }
            is AttachLibraryMsg.SetErrorUniteLibUsers -> {
                if (state is AttachLibraryState.Progress) {
                    state.copy(
                        step = AttachLibraryState.Progress.Step.WaitingActions(
                            AttachLibraryState.Failure.AttachLibraryFailure(
                                msg.attachLibraryError
                            )
                        )
                    ) to emptySet()
                } else {
                    state to setOf(AttachLibraryEffect.UnhandledCase(state, msg))
                }
            }
            is AttachLibraryMsg.DeclineMerge -> {
                if (state is AttachLibraryState.AttachLibraryDialog) {
                    // Goes back to the saved form, and WaitingActions() with no argument clears
                    // any earlier failure.
                    state.preState.copy(step = AttachLibraryState.Progress.Step.WaitingActions()) to
                        emptySet()
                } else {
                    state to setOf(AttachLibraryEffect.UnhandledCase(state, msg))
                }
            }
        }
    }
}
