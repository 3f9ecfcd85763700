// Stand-in for the Mail.ru sign-in SDK's error codes (see MailRuAuthSdk).
package ru.mail.auth.sdk.api

object OAuthRequestErrorCodes {
    const val CANCELLED = 1
    const val NETWORK_ERROR = 2

    @JvmStatic
    fun toReadableString(code: Int): String = when (code) {
        CANCELLED -> "Cancelled"
        NETWORK_ERROR -> "Network error"
        else -> "Error $code"
    }
}
