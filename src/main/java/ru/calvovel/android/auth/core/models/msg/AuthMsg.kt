/*
 * Defines the closed set of messages that drive the authorization flow: user actions, screen
 * events and navigation requests, each one a subtype of one sealed root. Messages are grouped into
 * nested sealed classes by the screen or step that sends them, so a consumer can use an exhaustive
 * when at either level. Several subtypes that carry typed text override toString and route the
 * text through removeSensitiveInfo, so logging a message does not print the entered value.
 * Subtypes that carry no data are objects, so they are compared by identity and need no fields.
 */
package ru.calvovel.android.auth.core.models.msg

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.removeSensitiveInfo
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

/**
 * Because the hierarchy is sealed, adding a subtype makes every exhaustive when over AuthMsg or
 * over one of its nested groups fail to compile until the new case is handled.
 */
sealed class AuthMsg {

    data class PrepareDataBeforeAuth(val startAuthArgs: StartAuthArgs): AuthMsg()

    /**
     * The lastLoginType property is nullable, so handlers must treat a missing previous login type
     * as a valid case.
     */
    data class StartAuth(
        val startAuthArgs: StartAuthArgs,
        val lastLoginType: LastAuthoriseType?
    ): AuthMsg()

    data object AddMail: AuthMsg()

    data object OnMailClicked : AuthMsg()
    data object OnPasswordClicked : AuthMsg()

    data class ShowGoogleCredMsg(
        val sourceInternal: SourceInternal
    ) : AuthMsg()

    /**
     * Messages from the screen where a new password and its confirmation are entered. The two text
     * values arrive as separate messages, one per field.
     */
    sealed class SetPasswordMsg : AuthMsg() {
        /**
         * Equality and hashCode still use the full text. Only the printed form passes through
         * removeSensitiveInfo.
         */
        data class ConfirmPasswordEntered(val text: String) : SetPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.SetPasswordMsg.ConfirmPasswordEntered(text=${text.removeSensitiveInfo()})"
            }
        }
        data class PasswordEntered(val text: String) : SetPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.SetPasswordMsg.PasswordEntered(text=${text.removeSensitiveInfo()})"
            }
        }
        /**
         * Unlike data object, a plain object has no generated toString, so the override supplies a
         * readable name for logs.
         */
        object ContinueClick : SetPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.SetNewPasswordMsg.ContinueClick"
            }
        }
    }

    object ShowSocialAuth : AuthMsg() {
        override fun toString(): String {
            return "AuthMsg.ShowSocialAuth"
        }
    }

    object ShowAuthByPhone : AuthMsg() {
        override fun toString(): String {
            return "AuthMsg.ShowAuthByPhone"
        }
    }


    /**
     * Messages from the step that checks an existing password, including the request to start
     * password recovery.
     */
    sealed class VerifyPasswordMsg : AuthMsg() {
        data class PasswordEntered(val text: String) : VerifyPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.VerifyPasswordMsg.PasswordEntered(text=${text.removeSensitiveInfo()})"
            }
        }
        object ContinueClick : VerifyPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.VerifyPasswordMsg.ContinueClick"
            }
        }

        /**
         * A data object already generates a toString. The override replaces it with the fully
         * qualified form used by the other messages.
         */
        data object ForgotPassword : VerifyPasswordMsg() {
            override fun toString(): String {
                return "AuthMsg.VerifyPasswordMsg.ForgotPassword"
            }
        }
    }

    sealed class VerifyOtpMsg : AuthMsg() {
        /**
         * The printed form shows only the masked code. The mailSubscriptionsAllowed flag is left
         * out of toString but still counts in equals and copy.
         */
        data class OtpEntered(val code: String, val mailSubscriptionsAllowed: Boolean) : VerifyOtpMsg() {
            override fun toString(): String {
                return "VerifyOtpMsg.OtpEntered(code=${code.removeSensitiveInfo()})"
            }
        }

        object EditMail : VerifyOtpMsg() {
            override fun toString(): String {
                return "AuthMsg.VerifyCodeMsg.EditMail"
            }
        }

        object SendOtpAgain : VerifyOtpMsg() {
            override fun toString(): String {
                return "AuthMsg.VerifyCodeMsg.SendOtpAgain"
            }
        }
    }

    sealed class CreateProfileMsg : AuthMsg() {
        object EditClick : CreateProfileMsg() {
            override fun toString(): String {
                return "AuthMsg.CreateProfileMsg.EditClick"
            }
        }
        /**
         * The consent flag is part of the data class, so two clicks that differ only in consent
         * are not equal. Its toString is the generated one and shows the flag.
         */
        data class ContinueClick(val agreeProcessingPersonalData: Boolean) : CreateProfileMsg()
    }

    /**
     * Events from the tabbed auth screen, which combines login or phone input, country choice,
     * social buttons and method switching in one place.
     */
    sealed class TabAuthMsg : AuthMsg() {
        data class LoginChanged(val text: String) : TabAuthMsg()
        data object PersonalDataClick : TabAuthMsg()
        data object PublicOfferClick : TabAuthMsg()

        data object OtherMethodClick : TabAuthMsg()
        data object ContinueClick : TabAuthMsg()
        data class SocialClick(val socNet: SocNet) : TabAuthMsg()
        data class PhoneChanged(val phone: String) : TabAuthMsg()
        /**
         * Sent when the timer that keeps a phone input error on screen runs out.
         */
        data object PhoneErrorTimerFinished : TabAuthMsg()
        data object ChangeCountry : TabAuthMsg()
        data object CancelNotifyConsumed: TabAuthMsg()
        data class MethodSelected(val method: TabAuthState.AuthMethod) : TabAuthMsg()
    }

    sealed class SelectCountryMsg : AuthMsg() {
        data class CountryChanged(val country: CountryModel) : SelectCountryMsg()
    }

    sealed class InputLoginMsg : AuthMsg() {
        /**
         * The default of false lets callers that collect no consent send the click without passing
         * the flag. The custom toString hides the flag value.
         */
        data class ContinueClick(val agreeProcessingPersonalData: Boolean = false)
            : InputLoginMsg() {
            override fun toString(): String {
                return "AuthMsg.InputLoginMsg.ContinueClick"
            }
        }
        data class LoginEntered(val text: String) : InputLoginMsg() {
            override fun toString(): String {
                return "AuthMsg.InputLoginMsg.LoginEntered(text=${text.removeSensitiveInfo()})"
            }
        }
    }

    sealed class InputPhoneMsg : AuthMsg() {
        data class PhoneChanged(val phone: String) : InputPhoneMsg() {
            override fun toString(): String {
                return "AuthMsg.InputPhoneMsg.PhoneChanged(phone=${phone.removeSensitiveInfo()})"
            }
        }
        object ChangeCountry : InputPhoneMsg() {
            override fun toString(): String {
                return "AuthMsg.InputPhoneMsg.ChangeCountry"
            }
        }
        object ContinueClick : InputPhoneMsg() {
            override fun toString(): String {
                return "AuthMsg.InputPhoneMsg.ContinueClick"
            }
        }
    }

    sealed class SocialAuthMsg : AuthMsg() {
        data object PersonalDataClick : SocialAuthMsg()
        data object PublicOfferClick : SocialAuthMsg()
        /**
         * The printed form relies on the toString of the SocNet value.
         */
        data class MethodSelected(val socNet: SocNet) : SocialAuthMsg() {
            override fun toString(): String {
                return "MethodSelected(socNet=${socNet})"
            }
        }
        object CancelNotifyConsumed: SocialAuthMsg() {
            override fun toString(): String {
                return "AuthMsg.SocialAuthMsg.CancelNotifyConsumed"
            }
        }
    }

    /**
     * Messages from the prompt that offers the previously used login method or another way to log
     * in.
     */
    sealed class LastAuthoriseMsg : AuthMsg() {
        data object OnLastAuthoriseClick: LastAuthoriseMsg()
        data object OnOtherWayAuthorise: LastAuthoriseMsg()
    }

    /**
     * The last two messages are top-level navigation requests: step back one screen or leave the
     * whole flow.
     */
    object OpenPrevScreen: AuthMsg() {
        override fun toString(): String {
            return "AuthMsg.OpenPrevScreen"
        }
    }

    object CloseAuthFlow: AuthMsg() {
        override fun toString(): String {
            return "AuthMsg.CloseAuthFlow"
        }
    }
}
