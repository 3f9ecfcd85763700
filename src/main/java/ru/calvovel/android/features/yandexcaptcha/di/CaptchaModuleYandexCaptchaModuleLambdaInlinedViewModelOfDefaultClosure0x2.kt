/*
 * Koin view-model definition for CheckYandexCaptchaViewModel, built from the status-flow use case
 * and AppNavigator.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.features.yandexcaptcha.presentation.CheckYandexCaptchaViewModel
import ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase

class CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> CheckYandexCaptchaViewModel {
    /**
     * The status-flow use case reads the shared repository flow, so this view model sees statuses
     * set elsewhere. Parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CheckYandexCaptchaViewModel = CheckYandexCaptchaViewModel(
        scope.get<GetCaptchaStatusFlowUseCase>(),
        scope.get<AppNavigator>()
    )
}
