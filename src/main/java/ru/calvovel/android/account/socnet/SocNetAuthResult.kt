/*
 * Login success holds either a ready token, or a code with its verifier and redirect URL.
 */
package ru.calvovel.android.account.socnet

sealed class SocNetAuthResult {

    data class AccessToken(val token: String) : SocNetAuthResult()

    data class Code(val code: String, val codeVerifier: String, val redirectUrl: String) : SocNetAuthResult()
}
