/*
 * Koin definition that creates CaptchaRepositoryImpl from the scope's CaptchaApi. It is registered
 * with single, so it runs once, and the repository and its status flow are shared.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.features.yandexcaptcha.data.CaptchaRepositoryImpl
import ru.calvovel.android.network.foundation.api.CaptchaApi

class CaptchaModuleYandexCaptchaModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CaptchaRepositoryImpl {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CaptchaRepositoryImpl = CaptchaRepositoryImpl(
        scope.get<CaptchaApi>()
    )
}
