/*
 * Callbacks for changes in challenge visibility and for a received token.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

interface YandexCaptchaListener {
    fun onChallengeVisible()

    fun onChallengeHidden()

    fun onGetToken(token: String)
}
