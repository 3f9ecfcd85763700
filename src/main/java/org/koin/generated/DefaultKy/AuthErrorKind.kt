package org.koin.generated.DefaultKy

/**
 * How the SSO page is opened: normally, for a re-login, or after a failed login.
 */
enum class AuthErrorKind {
    DEFAULT,
    RE_LOGIN,
    LOGIN_FAILURE,
}
