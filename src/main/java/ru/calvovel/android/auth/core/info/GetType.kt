/*
 * Works out which authorization method a progress state stands for. It returns an
 * AuthorizationCommonType built from the login, mail, phone or social network that state holds, or
 * null for states that map to no type. As in getFailureOrNull, the when has no else branch, so
 * every Progress subtype must be mapped.
 */
package ru.calvovel.android.auth.core.info

import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

internal fun AuthState.Progress.getTypeOrNull(): AuthorizationCommonType? {
    return when (this) {
        is AuthByLoginState.CreateProfileState -> {
            // Profile creation reports the mail, not a login, as its LoginOrMail value.
            AuthorizationCommonType.LoginOrMail(mail)
        }
        is AuthByLoginState.InputLoginState -> {
            AuthorizationCommonType.LoginOrMail(login)
        }
        is AuthByLoginState.RecoverPasswordState -> {
            AuthorizationCommonType.LoginOrMail(login)
        }
        is AuthByPhoneState.InputPhoneNumber -> {
            // Phone number entry and country selection both give null, so the phone flow has no
            // type here until code verification.
            null
        }
        is AuthByPhoneState.SelectionCountry -> {
            null
        }
        is AuthByPhoneState.VerifyOtp -> {
            AuthorizationCommonType.Otp(userAuthLogin)
        }
        is AuthPasswordState.ChangePasswordNoMail -> {
            null
        }
        is AuthPasswordState.ConfirmMailByOTP -> {
            // The confirmed mail is wrapped as a UserAuthLogin.LoginOrMail so that it fits the Otp
            // case, which takes a UserAuthLogin.
            AuthorizationCommonType.Otp(UserAuthLogin.LoginOrMail(mail))
        }
        is AuthPasswordState.PasswordConfirmationChoice -> {
            AuthorizationCommonType.LoginOrMail(authLogin.login)
        }
        is AuthPasswordState.SetPassword -> {
            // The type follows the stored login: a login or mail gives LoginOrMail, and a phone
            // gives PhoneWithPassword with its number.
            when (authLogin) {
                is UserAuthLogin.LoginOrMail -> AuthorizationCommonType.LoginOrMail(authLogin.login)
                is UserAuthLogin.Phone -> AuthorizationCommonType.PhoneWithPassword(authLogin.phoneNumber)
            }
        }
        is AuthPasswordState.VerifyPassword -> {
            when (authLogin) {
                is UserAuthLogin.LoginOrMail -> AuthorizationCommonType.LoginOrMail(authLogin.login)
                is UserAuthLogin.Phone -> AuthorizationCommonType.PhoneWithPassword(authLogin.phoneNumber)
            }
        }
        is LastAuthoriseState -> {
            // Maps the remembered last method one to one, so a saved social login gives Socnet
            // with its network.
            when (lastAuthorise) {
                is LastAuthoriseType.LoginOrEmail -> {
                    AuthorizationCommonType.LoginOrMail(lastAuthorise.login)
                }
                is LastAuthoriseType.PhoneAuthorise -> {
                    AuthorizationCommonType.PhoneWithPassword(lastAuthorise.userPhoneNumber)
                }
                is LastAuthoriseType.SocNetAuthorise -> {
                    AuthorizationCommonType.Socnet(lastAuthorise.socNet)
                }
            }
        }
        is SocialAuthState -> {
            // Only the StartAuth step yields a type, taken from its socNet, and every other social
            // step gives null.
            when (step) {
                is SocialAuthState.Step.StartAuth -> {
                    AuthorizationCommonType.Socnet(socNet = step.socNet)
                }
                else -> null
            }
        }
        is TabAuthState -> {
            // The tab state returns the type it already stores, unchanged.
            authCommonType
        }
    }
}
