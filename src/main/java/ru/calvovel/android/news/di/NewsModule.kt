package ru.calvovel.android.news.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.news.analytics.NewsAnalytics
import ru.calvovel.android.news.domain.GetCurrentUnreadJavaUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.remoteconfig.RemoteConfig

/** The news feed: its storage, repository, use cases and view model. */
// The module's declarations (d3 index 5; LambdaDispatcher10(3), LambdaDispatcher11(2),
// DefinitionDispatcher6(3) and LambdaDispatcher13(1) written as their constructor calls).
fun newsModule(): Module = module {
    single { get<AppRoomDatabase>().newsDao() }
    single(definition = NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind NewsRepository::class
    factory { GetCurrentUnreadJavaUseCase(get<NewsRepository>()) }
    factory { LoadNewsUseCase(get<NewsRepository>()) }
    factory { NewsNotificationLabelEnabledUseCase(get<RemoteConfig>()) }
    factory(definition = NewsModuleNewsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind NewsAnalytics::class
    scope<NewNewsFragment> {
        scoped(definition = NewsModuleNewsModuleLambdaInlinedScopedOfDefaultClosure0x6x1())
        factory(definition = NewsModuleNewsModuleLambdaInlinedViewModelOfDefaultClosure0x6x1())
    }
}
