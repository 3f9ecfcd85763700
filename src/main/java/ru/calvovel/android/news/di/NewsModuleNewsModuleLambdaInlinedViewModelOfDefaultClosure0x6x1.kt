package ru.calvovel.android.news.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.news.analytics.NewsAnalytics
import ru.calvovel.android.news.presentation.NewsViewModel
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase

class NewsModuleNewsModuleLambdaInlinedViewModelOfDefaultClosure0x6x1 :
    Function2<Scope, ParametersHolder, NewsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NewsViewModel =
        NewsViewModel(
            scope.get(),
            scope.get(),
            scope.get<AppNavigator>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<NewsDependencyProvider>(),
            scope.get<AnalyticWrapper>(),
            scope.get<SendNotificationEventUseCase>(),
            scope.get<NewsAnalytics>(),
        )
}
