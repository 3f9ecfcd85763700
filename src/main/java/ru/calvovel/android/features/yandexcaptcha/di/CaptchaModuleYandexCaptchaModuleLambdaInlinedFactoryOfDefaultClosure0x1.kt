/*
 * Koin factory definition for GetCaptchaStatusFlowUseCase. Each call builds a new use case around
 * the CaptchaRepository in the scope, so all of them read one shared status flow.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository
import ru.calvovel.android.shared.captcha.domain.GetCaptchaStatusFlowUseCase

class CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetCaptchaStatusFlowUseCase {
    /**
     * The parameters holder is ignored; nothing is taken from call-site parameters.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetCaptchaStatusFlowUseCase = GetCaptchaStatusFlowUseCase(
        scope.get<CaptchaRepository>()
    )
}
