package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonImageUrlUseCase

/**
 * Koin factory for GetWebtoonImageUrlUseCase, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x7 :
    (Scope, ParametersHolder) -> GetWebtoonImageUrlUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetWebtoonImageUrlUseCase =
        GetWebtoonImageUrlUseCase(scope.get(), scope.get())
}
