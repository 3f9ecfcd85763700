/*
 * Wraps a UI state flow so that collectors receive only states whose failureToastText is null, by
 * routing each emission through ErrorToastFilterCollector.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class YandexCaptchaViewModelShowAndAwaitErrorToastInlinedFilterClosure(
    private val flow: Flow<YandexCaptchaUiState>,
) : Flow<YandexCaptchaUiState> {
    override suspend fun collect(collector: FlowCollector<YandexCaptchaUiState>) {
        flow.collect(ErrorToastFilterCollector(collector))
    }
}
