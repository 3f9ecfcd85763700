package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * The start screen with a login tab and a phone tab; both inputs are kept while the user switches
 * between the tabs. authCommonType is the method of the last submit, null before one.
 */
data class TabAuthState(
    val authMethod: AuthMethod,
    val login: String,
    val phone: String,
    val countryCode: String,
    val step: Step,
    val authCommonType: AuthorizationCommonType?,
    val sourceInternal: SourceInternal,
    val socNetListState: SocNetListState,
) : AuthState.Progress {

    enum class AuthMethod { EmailOrLogin, Phone }

    sealed interface Step {
        /**
         * Each tab keeps its own error; cancelNotify asks the screen to tell that a social sign-in
         * was cancelled.
         */
        data class WaitingActions(
            val loginFailure: AuthInputLoginFailure?,
            val phoneFailure: AuthInputPhoneFailure?,
            val cancelNotify: Boolean = false,
        ) : Step, StepMayFail

        object CheckingLoginAvailable : Step {
            override fun toString(): String = "CheckingLoginAvailable"
        }

        data class CheckingPhoneAvailability(val phoneNumber: UserPhoneNumber) : Step

        data class RequestingAuthMethod(val phoneNumber: UserPhoneNumber) : Step

        data class RequestingOtp(val isPhoneAvailable: Boolean, val phoneNumber: UserPhoneNumber) : Step

        data class StartSocNetAuth(val socNet: SocNet) : Step

        object LoginBySaveCreds : Step {
            override fun toString(): String = "LoginBySaveCreds"
        }

        sealed interface ShowToast : Step {
            data class ShowFailureToast(val authFailure: AuthFailure) : ShowToast
            data class ShowSocialFailureToast(val networkFailure: NetworkFailure) : ShowToast
            data class ShowReloginToast(val sourceInternal: SourceInternal) : ShowToast
        }
    }

    sealed interface SocNetListState {
        object Loading : SocNetListState
        object Error : SocNetListState
        data class Loaded(val socNets: List<SocNet>) : SocNetListState
    }

    // The login and the phone are masked in logs
    override fun toString(): String =
        "TabAuthState(authMethod=$authMethod, login=${login.removeSensitiveInfo()}, " +
            "phone=${phone.removeSensitiveInfo()}, countryCode=$countryCode, step=$step)"
}
