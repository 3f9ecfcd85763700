package ru.calvovel.android.features.yandexcaptcha.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector so that any state still carrying a failure toast text is dropped instead of
 * forwarded downstream.
 */
class ErrorToastFilterCollector(
    private val collector: FlowCollector<YandexCaptchaUiState>,
) : FlowCollector<YandexCaptchaUiState> {
    override suspend fun emit(value: YandexCaptchaUiState) {
        // Only states without a pending failure toast are passed on.
        if (value.failureToastText != null) return

        collector.emit(value)
    }
}
