package ru.calvovel.android.auth.navigation

/**
 * The screens of the sign-in flow; AuthViewModel picks one for each progress state and the host
 * shows it.
 */
enum class AuthScreen {
    StartAuth,
    TabAuth,
    AuthByPhone,
    SelectCountry,
    VerifyNumber,
    VerifyMail,
    SocialAuth,
    EnterPassword,
    SetPassword,
    RecoverPassword,
    CreateProfile,
    PasswordConfirmationChoice,
    ChangePasswordNoMail,
    LastAuthorise,
}
