package ru.calvovel.android.news.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.news.data.mapper.NewsDataMapper

class NewsModuleNewsModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, NewsDataMapper> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NewsDataMapper = NewsDataMapper()
}
