package ru.calvovel.android.webtoon.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.webtoon.core.WebtoonDomainReducer

/**
 * Koin factory for WebtoonDomainReducer: a new instance per request, from its no-argument
 * constructor.
 */
class WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 :
    (Scope, ParametersHolder) -> WebtoonDomainReducer {

    override fun invoke(scope: Scope, holder: ParametersHolder): WebtoonDomainReducer =
        WebtoonDomainReducer()
}
