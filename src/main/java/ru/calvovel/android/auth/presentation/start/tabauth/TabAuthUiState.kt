package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Immutable

/**
 * What the start screen with the login and phone tabs draws; TabAuthViewModel maps TabAuthState
 * into it. The empty state is the screen before the first state arrives.
 */
@Immutable
data class TabAuthUiState(
    val authMethod: TabAuthMethodUi = TabAuthMethodUi.EmailOrLogin,
    val login: String = "",
    val phone: String = "",
    val countryCode: String = "",
    val loginInputError: TabAuthEmailInputError? = null,
    val phoneInputError: TabAuthPhoneInputError? = null,
    val isLoading: Boolean = false,
    val socialUiState: TabAuthSocialState = TabAuthSocialState.Loading,
    val isEnabledContinue: Boolean = false,
    val cancelled: Boolean = false,
    val showSocialsBlock: Boolean = true,
)
