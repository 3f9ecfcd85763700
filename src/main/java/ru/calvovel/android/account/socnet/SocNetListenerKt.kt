/*
 * Helpers that wrap a raw token or code into SocNetAuthResult before calling onSuccess.
 */
@file:JvmName("SocNetListenerKt")

package ru.calvovel.android.account.socnet

fun SocNetListener.onSuccess(code: String, codeVerifier: String, redirectUrl: String) {
    onSuccess(SocNetAuthResult.Code(code, codeVerifier, redirectUrl))
}

fun SocNetListener.onSuccess(token: String) {
    onSuccess(SocNetAuthResult.AccessToken(token))
}
