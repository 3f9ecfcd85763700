package ru.calvovel.android.news.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.news.data.NewsRepositoryImpl
import ru.calvovel.android.news.data.mapper.NewsDataMapper

class NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, NewsRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NewsRepositoryImpl =
        NewsRepositoryImpl(scope.get<NewsDao>(), scope.get<PushApi>(), scope.get<NewsDataMapper>())
}
