package ru.calvovel.android.news.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.news.domain.UpdateNewsUseCase

class NewsModuleNewsModuleLambdaInlinedScopedOfDefaultClosure0x6x1 :
    Function2<Scope, ParametersHolder, UpdateNewsUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UpdateNewsUseCase =
        UpdateNewsUseCase(scope.get<NewsRepository>())
}
