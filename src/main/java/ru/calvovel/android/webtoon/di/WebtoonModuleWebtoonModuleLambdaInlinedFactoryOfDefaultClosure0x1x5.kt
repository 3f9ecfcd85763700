package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.domain.usecase.IsDynamicImageUrlEnabledUseCase

/**
 * Koin factory for IsDynamicImageUrlEnabledUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x5 :
    (Scope, ParametersHolder) -> IsDynamicImageUrlEnabledUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): IsDynamicImageUrlEnabledUseCase =
        IsDynamicImageUrlEnabledUseCase(scope.get())
}
