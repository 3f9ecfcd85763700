/*
 * Koin factory definition for AwaitCompleteCaptchaUseCase. Every resolution yields a new instance
 * wrapping the scope's CaptchaRepository, whose status flow it can observe with the other use
 * cases.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.captcha.domain.AwaitCompleteCaptchaUseCase
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository

class CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> AwaitCompleteCaptchaUseCase {
    /**
     * Call-site parameters are ignored here.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AwaitCompleteCaptchaUseCase = AwaitCompleteCaptchaUseCase(
        scope.get<CaptchaRepository>()
    )
}
