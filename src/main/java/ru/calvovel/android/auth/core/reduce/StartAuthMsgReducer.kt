/*
 * Builds the first auth screen state and its start-up effects from a start request. A new state is
 * only built when the current state is None or LastAuthoriseState. The choice depends on three
 * inputs: a remembered last authorisation type, the default state in StartAuthArgs, and whether
 * the tab screen is available. buildTabAuthState makes the shared tab screen, which the Login and
 * LoginByPhone branches both use. Each result pairs the state with effects such as loading the
 * country or social network lists, requesting a credential, or setting a password after a mail was
 * attached.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.auth.domain.IsTabAuthAvailableScenario
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

/**
 * Both scenarios are called inside invoke and nowhere else here. FormattedPhoneScenario is only
 * needed when a phone login starts without the tab screen.
 */
class StartAuthMsgReducer(
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val isTabAuthAvailableScenario: IsTabAuthAvailableScenario
) {
    /**
     * Only None or LastAuthoriseState lead to a new screen. Any other state comes back unchanged
     * with no effects, so a repeated start message in the middle of a flow does not reset it.
     */
    operator fun invoke(
        state: AuthState,
        startAuthArgs: StartAuthArgs,
        lastAuthoriseType: LastAuthoriseType?
    ): Pair<AuthState, Set<AuthEffect>> =
        when (state) {
            is AuthState.None, is LastAuthoriseState -> {
                // The last authorisation screen is used only when a previous type exists and the
                // default is Login. For example, a non-null lastAuthoriseType with a SocNet
                // default still falls through to the social screen below.
                if (lastAuthoriseType != null && startAuthArgs.defaultState is AuthDefaultState.Login) {
                    LastAuthoriseState(
                        sourceInternal = startAuthArgs.sourceInternal,
                        step = LastAuthoriseState.Step.WaitingActions,
                        lastAuthorise = lastAuthoriseType,
                        startAuthArgs = startAuthArgs,
                    ) to emptySet()
                } else {
                    // This is computed once before the branch and read only by the Login and
                    // LoginByPhone cases. It is still evaluated for the other defaults.
                    val isTabAuthEnabled = isTabAuthAvailableScenario(startAuthArgs)
                    when (val defaultState = startAuthArgs.defaultState) {
                        is AuthDefaultState.Login -> {
                            // The country list is loaded for every Login start, on both the tab
                            // screen and the plain login screen.
                            val effects = mutableSetOf<AuthEffect>(
                                AuthEffect.LoadCountryList,
                            )
                            if (isTabAuthEnabled) {
                                effects += AuthEffect.LoadSocNetLists
                            }
                            // No credential request is made while the relogin message is shown. A
                            // null additionalInfo counts as not shown because the check is !=
                            // true. For example, needRequestCredential true with additionalInfo
                            // null adds GetCredentialRequest.
                            if (startAuthArgs.needRequestCredential && startAuthArgs.additionalInfo?.showReloginMessage != true) {
                                effects += AuthEffect.GetCredentialRequest(startAuthArgs.sourceInternal)
                            }
                            // The tab screen shows the relogin message as a toast through
                            // buildTabAuthState, while the plain screen below shows it as a
                            // snackbar. Both receive the same effect set.
                            if (isTabAuthEnabled) {
                                buildTabAuthState(startAuthArgs) to effects
                            } else {
                                AuthByLoginState.InputLoginState(
                                    login = startAuthArgs.login.orEmpty(),
                                    step = when {
                                        // Only an explicit true shows the snackbar. A false value
                                        // or a null additionalInfo starts in WaitingActions with
                                        // no failure.
                                        startAuthArgs.additionalInfo?.showReloginMessage == true -> AuthByLoginState.InputLoginState.Step.ShowSnackBar.ShowReloginMessage(
                                            startAuthArgs.sourceInternal
                                        )

                                        else -> AuthByLoginState.InputLoginState.Step.WaitingActions(
                                            null
                                        )
                                    },
                                    additionalInfo = startAuthArgs.additionalInfo,
                                    userCountry = null,
                                    sourceInternal = startAuthArgs.sourceInternal,
                                    authCommonType = AuthorizationCommonType.LoginOrMail(startAuthArgs.login.orEmpty()),
                                ) to effects
                            }
                        }
                        is AuthDefaultState.SocNet -> {
                            // The social screen starts with an empty list and a loading step. It
                            // relies on the LoadSocNetLists effect to fill the list.
                            SocialAuthState(
                                step = SocialAuthState.Step.LoadingSocNetList,
                                prevState = null,
                                sourceInternal = startAuthArgs.sourceInternal,
                                socLists = emptyList(),
                            ) to setOf(AuthEffect.LoadSocNetLists)
                        }
                        is AuthDefaultState.Password -> {
                            // Password entry starts with an empty password, no previous state and
                            // no effects. A null login becomes an empty string in both authLogin
                            // and authCommonType.
                            AuthPasswordState.VerifyPassword(
                                authLogin = UserAuthLogin.LoginOrMail(startAuthArgs.login.orEmpty()),
                                password = "",
                                step = AuthPasswordState.VerifyPassword.Step.WaitingActions(
                                    null
                                ),
                                prevState = null,
                                sourceInternal = startAuthArgs.sourceInternal,
                                authCommonType = AuthorizationCommonType.LoginOrMail(startAuthArgs.login.orEmpty()),
                            ) to emptySet()
                        }
                        is AuthDefaultState.PasswordForgot -> {
                            AuthByLoginState.RecoverPasswordState(
                                login = startAuthArgs.login.orEmpty(),
                                prevState = null,
                                sourceInternal = startAuthArgs.sourceInternal,
                            ) to emptySet()
                        }
                        is AuthDefaultState.ChangePassword -> {
                            // This uses the same state class as the Password default. It differs
                            // only in authCommonType, which wraps the login in ChangePassword.
                            AuthPasswordState.VerifyPassword(
                                authLogin = UserAuthLogin.LoginOrMail(startAuthArgs.login.orEmpty()),
                                password = "",
                                step = AuthPasswordState.VerifyPassword.Step.WaitingActions(
                                    null
                                ),
                                prevState = null,
                                sourceInternal = startAuthArgs.sourceInternal,
                                authCommonType = AuthorizationCommonType.ChangePassword(
                                    UserAuthLogin.LoginOrMail(
                                        startAuthArgs.login.orEmpty()
                                    )
                                )
                            ) to emptySet()
                        }
                        is AuthDefaultState.ChangePasswordByMail -> {
                            // The confirmation choice needs only the login and source, and it
                            // starts no effect.
                            AuthPasswordState.PasswordConfirmationChoice(
                                authLogin = UserAuthLogin.LoginOrMail(startAuthArgs.login.orEmpty()),
                                sourceInternal = startAuthArgs.sourceInternal
                            ) to emptySet()
                        }
                        is AuthDefaultState.SetPasswordAfterMailAttached -> {
                            // Both password fields start empty with NoUser. The effect carries the
                            // same login, so a null login is sent as an empty string.
                            AuthPasswordState.SetPassword(
                                password = "",
                                confirmPassword = "",
                                step = AuthPasswordState.SetPassword.Step.WaitingActions(
                                    null
                                ),
                                prevState = null,
                                sourceInternal = startAuthArgs.sourceInternal,
                                authCommonType = AuthorizationCommonType.ChangePassword(
                                    UserAuthLogin.LoginOrMail(
                                        startAuthArgs.login.orEmpty()
                                    )
                                ),
                                user = AuthPasswordState.SetPassword.UserState.NoUser,
                                authLogin = UserAuthLogin.LoginOrMail(startAuthArgs.login.orEmpty()),
                            ) to setOf(AuthEffect.SetPasswordAfterMailAttached(startAuthArgs.login.orEmpty(), startAuthArgs.sourceInternal))
                        }
                        is AuthDefaultState.LoginByPhone -> {
                            // The tab screen switches to the Phone method with the given country
                            // code and number. The step is forced to WaitingActions, so a relogin
                            // toast set by buildTabAuthState is replaced. Unlike the Login branch,
                            // no credential request is added here.
                            if (isTabAuthEnabled) {
                                buildTabAuthState(startAuthArgs).copy(
                                    authMethod = TabAuthState.AuthMethod.Phone,
                                    countryCode = defaultState.countryCode,
                                    phone = defaultState.phoneNumber.toString(),
                                    step = TabAuthState.Step.WaitingActions(
                                        loginFailure = null,
                                        phoneFailure = null
                                    )
                                ) to setOf(AuthEffect.LoadCountryList, AuthEffect.LoadSocNetLists)
                            } else {
                                // If formatting fails, the phone screen still opens with the
                                // default user number, and the number from the arguments is
                                // dropped.
                                val number = formattedPhoneScenario(
                                    defaultState.countryCode,
                                    defaultState.phoneNumber.toString()
                                ).rightOrNull()
                                    ?: UserPhoneNumber.createDefaultUserNumber()
                                // OTP is always marked available on this screen, and only the
                                // country list is loaded.
                                AuthByPhoneState.InputPhoneNumber(
                                    country = number.country,
                                    isOtpAvailable = true,
                                    phoneNumber = number.nationalNumber,
                                    step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(
                                        null
                                    ),
                                    prevState = null,
                                    sourceInternal = startAuthArgs.sourceInternal,
                                    authCommonType = AuthorizationCommonType.PhoneWithPassword(number),
                                ) to setOf(AuthEffect.LoadCountryList)
                            }
                        }
                    }
                }
            }
            else -> state to setOf()
        }

    companion object {

        /**
         * Builds the tab screen in login mode with an empty phone and the country code "RU". The
         * list state starts as Loading until the lists arrive. The step is the relogin toast only
         * when additionalInfo.showReloginMessage is true. A false value, or a null additionalInfo
         * caught by the elvis, gives WaitingActions with both failures null.
         */
        fun buildTabAuthState(startAuthArgs: StartAuthArgs): TabAuthState {
            return TabAuthState(
                authMethod = TabAuthState.AuthMethod.EmailOrLogin,
                login = startAuthArgs.login ?: "",
                phone = "",
                countryCode = "RU",
                step = startAuthArgs.additionalInfo?.let { info ->
                    when (info.showReloginMessage) {
                        true -> TabAuthState.Step.ShowToast.ShowReloginToast(startAuthArgs.sourceInternal)
                        else -> TabAuthState.Step.WaitingActions(loginFailure = null, phoneFailure = null)
                    }
                } ?: TabAuthState.Step.WaitingActions(loginFailure = null, phoneFailure = null),
                authCommonType = AuthorizationCommonType.LoginOrMail(startAuthArgs.login.orEmpty()),
                sourceInternal = startAuthArgs.sourceInternal,
                socNetListState = TabAuthState.SocNetListState.Loading,
            )
        }
    }
}
