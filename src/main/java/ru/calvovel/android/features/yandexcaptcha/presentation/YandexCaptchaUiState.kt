/*
 * Captcha screen state in two variants that share a site key, an invisibility flag and an optional
 * failure toast. changeToast and changeVisibility return a copy of the same variant with one field
 * replaced.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import android.net.Uri
import ru.calvovel.android.design.compose.components.models.TextUi

sealed interface YandexCaptchaUiState {
    val siteKey: String
    val isInvisible: Boolean
    val failureToastText: TextUi?
    val url: String get() {
        return Uri.Builder()
            .scheme("https")
            .authority("smartcaptcha.cloud.yandex.ru")
            .path("webview")
            .appendQueryParameter("sitekey", siteKey)
            .appendQueryParameter("invisible", "true")
            .build()
            .toString()
    }

    /**
     * Each variant needs its own branch so that its data-class copy is called; a new variant needs
     * a branch here and in changeVisibility.
     */
    fun changeToast(toastText: TextUi?) = when (this) {
        is Init -> copy(failureToastText = toastText)
        is CheckingCaptcha -> copy(failureToastText = toastText)
    }

    fun changeVisibility(invisible: Boolean) = when (this) {
        is Init -> copy(isInvisible = invisible)
        is CheckingCaptcha -> copy(isInvisible = invisible)
    }

    data class Init(
        override val siteKey: String,
        override val isInvisible: Boolean,
        override val failureToastText: TextUi?,
    ) : YandexCaptchaUiState

    data class CheckingCaptcha(
        override val siteKey: String,
        override val isInvisible: Boolean,
        override val failureToastText: TextUi?,
    ) : YandexCaptchaUiState
}
