package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.core.WebtoonEffectHandlerImpl

/**
 * Koin factory for WebtoonEffectHandlerImpl, a new instance per request: each constructor argument
 * is resolved from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> WebtoonEffectHandlerImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): WebtoonEffectHandlerImpl =
        WebtoonEffectHandlerImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
