package ru.calvovel.android.news.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.news.analytics.NewsAnalyticsImpl

class NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, NewsAnalyticsImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NewsAnalyticsImpl =
        NewsAnalyticsImpl(scope.get<AnalyticManager>())
}
