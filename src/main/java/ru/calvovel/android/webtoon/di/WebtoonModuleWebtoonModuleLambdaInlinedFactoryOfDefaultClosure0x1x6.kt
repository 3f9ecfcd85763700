package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonManifestUseCase

/**
 * Koin factory for GetWebtoonManifestUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x6 :
    (Scope, ParametersHolder) -> GetWebtoonManifestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetWebtoonManifestUseCase =
        GetWebtoonManifestUseCase(scope.get())
}
