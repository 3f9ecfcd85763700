/*
 * Koin factory definition for SetNewCaptchaStatusUseCase. Each call wraps the scope's
 * CaptchaRepository, so statuses it sets reach every reader of that repository's flow.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository
import ru.calvovel.android.shared.captcha.domain.SetNewCaptchaStatusUseCase

class CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SetNewCaptchaStatusUseCase {
    /**
     * Parameters passed at injection are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SetNewCaptchaStatusUseCase = SetNewCaptchaStatusUseCase(
        scope.get<CaptchaRepository>()
    )
}
