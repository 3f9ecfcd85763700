/*
 * Watches the captcha status stream from construction onward and passes each change of status kind
 * to StatusCollector, which can open the captcha through the navigator. The navigator is internal
 * so that the collector can reach it.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase

class CheckYandexCaptchaViewModel(
    private val getCaptchaStatusFlowUseCase: GetCaptchaStatusFlowUseCase,
    internal val appNavigator: AppNavigator
) : ViewModel() {

    init {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            getCaptchaStatusFlowUseCase.invoke()
                // React only when the kind of status changes
                .distinctUntilChanged { old, new -> old::class == new::class }
                .collect(StatusCollector(this@CheckYandexCaptchaViewModel))
        }
    }

    fun initViewModel() {
    }

}
