package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.core.WebtoonReducer

/**
 * Koin factory for WebtoonReducer, a new instance per request: its constructor argument is resolved
 * from the scope by type.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 :
    (Scope, ParametersHolder) -> WebtoonReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): WebtoonReducer =
        WebtoonReducer(scope.get())
}
