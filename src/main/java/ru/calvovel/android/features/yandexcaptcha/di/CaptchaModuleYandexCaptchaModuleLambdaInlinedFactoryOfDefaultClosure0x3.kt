/*
 * Koin factory definition for CheckCaptchaUseCase. Each call creates a fresh use case around the
 * CaptchaRepository resolved from the scope, which runs the captcha check request.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository
import ru.calvovel.android.shared.captcha.domain.CheckCaptchaUseCase

class CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> CheckCaptchaUseCase {
    /**
     * The parameters holder is unused.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CheckCaptchaUseCase = CheckCaptchaUseCase(
        scope.get<CaptchaRepository>()
    )
}
