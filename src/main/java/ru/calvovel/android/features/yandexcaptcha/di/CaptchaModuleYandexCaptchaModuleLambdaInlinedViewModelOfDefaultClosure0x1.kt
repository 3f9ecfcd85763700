/*
 * Koin view-model definition for YandexCaptchaViewModel. It resolves the status-flow, check and
 * set-status use cases plus a dispatcher provider and a Logger from the scope.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.captcha.domain.CheckCaptchaUseCase
import ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase
import ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase

class CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> YandexCaptchaViewModel {
    /**
     * Each use case is a factory, so this view model gets its own instances. They still share the
     * single repository, so status changes it makes reach other view models. Parameters are
     * unused.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): YandexCaptchaViewModel = YandexCaptchaViewModel(
        scope.get<GetCaptchaStatusFlowUseCase>(),
        scope.get<CheckCaptchaUseCase>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<SetNewCaptchaStatusUseCase>(),
        scope.get<Logger>()
    )
}
