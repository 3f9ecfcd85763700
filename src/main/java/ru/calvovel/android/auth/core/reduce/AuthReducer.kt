/*
 * Routes each auth message to the one injected reducer that handles its type and returns that
 * reducer's state and effects as they are. A start message goes to the same start reducer whether
 * it comes as AuthMsg.StartAuth or as the domain's outgoing start; only the last authorise type
 * passed differs. Every other domain message reaches the domain reducer only while the current
 * state is an AuthState.Progress.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthDomainMsg
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.tea.Reducer

class AuthReducer(
    private val domainReducer: AuthDomainReducer,
    private val startAuthMsgReducer: StartAuthMsgReducer,
    private val socialAuthStateMsgReducer: SocialAuthStateMsgReducer,
    private val closeAuthFlowReducer: CloseAuthFlowUseMsgReducer,
    private val inputPhoneMsgReducer: InputPhoneMsgReducer,
    private val selectCountryMsgReducer: SelectCountryMsgReducer,
    private val verifyOtpMsgReducer: VerifyOtpMsgReducer,
    private val verifyPasswordMsgReducer: VerifyPasswordMsgReducer,
    private val setPasswordMsgReducer: SetPasswordMsgReducer,
    private val inputLoginMsgReducer: InputLoginMsgReducer,
    private val tabAuthMsgReducer: TabAuthMsgReducer,
    private val createProfileMsgReducer: CreateProfileMsgReducer,
    private val showSocialAuthMsgReducer: ShowSocialAuthMsgReducer,
    private val showAuthByPhoneMsgReducer: AuthByPhoneMsgReducer,
    private val openPrevScreenMsgReducer: OpenPrevScreenMsgReducer,
    private val onMailClickedMsgReducer: OnMailClickedMsgReducer,
    private val onPasswordClickedMsgReducer: OnPasswordClickedMsgReducer,
    private val addMailMsgReducer: AddMailMsgReducer,
    private val prepareDataReducer: PrepareDataBeforeAuthorisationMsgReducer,
    private val lastAuthoriseMsgReducer: LastAuthoriseMsgReducer,
    private val showGoogleCredentialsMsgReducer: ShowGoogleCredentialsMsgReducer,
) : Reducer<AuthState, AuthMsg, AuthEffect> {

    /**
     * With no else branch, this when must stay exhaustive, so each new AuthMsg subtype needs its
     * own branch here.
     */
    override fun invoke(state: AuthState, msg: AuthMsg): Pair<AuthState, Set<AuthEffect>> {
        return when (msg) {
            is AuthMsg.StartAuth -> startAuthMsgReducer.invoke(state, msg.startAuthArgs, null)
            is AuthMsg.PrepareDataBeforeAuth -> prepareDataReducer.invoke(state, msg.startAuthArgs)
            is AuthMsg.CloseAuthFlow -> closeAuthFlowReducer.invoke(state, msg)
            is AuthMsg.InputPhoneMsg -> inputPhoneMsgReducer.invoke(state, msg)
            is AuthMsg.SelectCountryMsg -> selectCountryMsgReducer.invoke(state, msg)
            is AuthMsg.VerifyOtpMsg -> verifyOtpMsgReducer.invoke(state, msg)
            is AuthMsg.SocialAuthMsg -> socialAuthStateMsgReducer.invoke(state, msg)
            is AuthMsg.VerifyPasswordMsg -> verifyPasswordMsgReducer.invoke(state, msg)
            is AuthMsg.SetPasswordMsg -> setPasswordMsgReducer.invoke(state, msg)
            is AuthMsg.InputLoginMsg -> inputLoginMsgReducer.invoke(state, msg)
            is AuthMsg.TabAuthMsg -> tabAuthMsgReducer.invoke(state, msg)
            is AuthMsg.CreateProfileMsg -> createProfileMsgReducer.invoke(state, msg)
            is AuthMsg.ShowSocialAuth -> showSocialAuthMsgReducer.invoke(state, msg)
            is AuthMsg.ShowAuthByPhone -> showAuthByPhoneMsgReducer.invoke(state, msg)
            is AuthMsg.OpenPrevScreen -> openPrevScreenMsgReducer.invoke(state, msg)
            is AuthMsg.OnMailClicked -> onMailClickedMsgReducer.invoke(state, msg)
            is AuthMsg.OnPasswordClicked -> onPasswordClickedMsgReducer.invoke(state, msg)
            is AuthMsg.AddMail -> addMailMsgReducer.invoke(state, msg)
            is AuthMsg.LastAuthoriseMsg -> lastAuthoriseMsgReducer.invoke(state, msg)
            is AuthDomainMsg -> {
                // Domain messages split in two: the outgoing start is handled like a plain start,
                // and everything else goes to the domain reducer.
                when (msg) {
                    is AuthDomainMsg.OutDomainMsg -> when (msg) {
                        is AuthDomainMsg.OutDomainMsg.StartAuth -> {
                            // Uses the same start reducer as AuthMsg.StartAuth but forwards
                            // msg.lastAuthoriseType instead of null.
                            startAuthMsgReducer.invoke(
                                state,
                                msg.startAuthArgs,
                                msg.lastAuthoriseType
                            )
                        }
                    }
                    else -> {
                        // The domain reducer takes only AuthState.Progress, so a domain message
                        // that arrives in any other state is ignored: the state is unchanged and
                        // no effects are produced.
                        if (state !is AuthState.Progress) return state to emptySet()
                        // The check above smart-casts state to AuthState.Progress for this call.
                        domainReducer.invoke(state, msg)
                    }
                }
            }
            is AuthMsg.ShowGoogleCredMsg -> showGoogleCredentialsMsgReducer.invoke(state, msg)
        }
    }

    companion object {
        /**
         * Password length limit of 100, held as a compile-time constant on the companion so it can
         * be read without an AuthReducer instance.
         */
        const val MAX_PASSWORD_LENGTH = 100
    }
}
