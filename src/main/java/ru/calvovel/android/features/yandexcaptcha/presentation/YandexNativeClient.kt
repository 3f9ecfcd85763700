/*
 * Object exposed to page JavaScript under NAME. Each annotated method forwards one page event
 * (challenge hidden, challenge visible, token received) to the listener. Only the annotated
 * methods are callable from script.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import android.webkit.JavascriptInterface

class YandexNativeClient(
    val listener: YandexCaptchaListener,
) {

    @JavascriptInterface
    fun onChallengeHidden() {
        listener.onChallengeHidden()
    }

    @JavascriptInterface
    fun onChallengeVisible() {
        listener.onChallengeVisible()
    }

    @JavascriptInterface
    fun onGetToken(
        token: String
    ) {
        listener.onGetToken(token = token)
    }

    companion object {
        const val NAME = "NativeClient"
    }
}
