package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.domain.usecase.LoadWebtoonImageScenario

/**
 * Koin factory for LoadWebtoonImageScenario, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x4 :
    (Scope, ParametersHolder) -> LoadWebtoonImageScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): LoadWebtoonImageScenario =
        LoadWebtoonImageScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
