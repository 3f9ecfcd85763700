package ru.calvovel.android.webtoon.di

import kotlinx.coroutines.cancel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.reader.navigation.WebtoonNavigator
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.android.webtoon.analytics.WebtoonAnalyticsImpl
import ru.calvovel.android.webtoon.core.WebtoonEffectHandler
import ru.calvovel.android.webtoon.core.WebtoonStateHandler
import ru.calvovel.android.webtoon.core.WebtoonStateHandlerImpl
import ru.calvovel.android.webtoon.core.WebtoonStateHandlerLogger
import ru.calvovel.android.webtoon.core.analyticsWrapper
import ru.calvovel.android.webtoon.data.WebtoonFileRepositoryImpl
import ru.calvovel.android.webtoon.data.WebtoonManifestRepositoryImpl
import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository
import ru.calvovel.android.webtoon.domain.repo.WebtoonFileRepository
import ru.calvovel.android.webtoon.domain.repo.WebtoonReadProgressRepository
import ru.calvovel.android.webtoon.domain.repository.WebtoonManifestRepository
import ru.calvovel.android.webtoon.domain.usecase.GetImagesFromLocalStorageUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetWebtoonChapterFilesByArtFilesIdUseCase
import ru.calvovel.android.webtoon.domain.usecase.LoadDataForWebtoonChapterScenario
import ru.calvovel.android.webtoon.domain.usecase.UpdateWebtoonLastReadChapterUseCase
import ru.calvovel.android.webtoon.navigation.WebtoonNavigatorImpl
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/** The webtoon reader: its definitions live in the scope that WebtoonScopeHolder opens. */
// Written out from BookmarkRenameDialogCardContent(9) (SwitchFunction2(8), LambdaDispatcher9(10) and
// app.lambdas4.LambdaDispatcher2(7) as their constructor calls). Closures typed Any are cast to the
// type they are registered under.
fun webtoonModule(): Module = module {
    // The navigator that opens the reader stands at the root, where the launchers reach it.
    factory<WebtoonNavigator> { WebtoonNavigatorImpl(get()) }
    // The reader's screen and view model open and close its scope through the one holder.
    single { WebtoonScopeHolder() }
    scope(named(WEBTOON_SCOPE_NAME)) {
        // Parameters by position: 0 = the art id, 1 = the second id.
        factory { params ->
            WebtoonViewModel(
                params.elementAt<Long>(0, Long::class),
                params.elementAt<Long>(1, Long::class),
                savedStateHandle = get(),
                currentTimeProvider = get(),
                webtoonAnalytics = get(),
                snackbarDependencyProvider = get(),
                webtoonScopeHolder = get(),
                preferences = get(),
                coroutineDispatcherProvider = get(),
                requestLocalWebtoonAutoBookmarkUseCase = get(),
                selveNixTimer = get(),
                readersLoadPerformanceTrack = get(),
            )
        }
        // The reader's analytics, which its view model and the state handler's wrapper report to.
        factory<WebtoonAnalytics> { WebtoonAnalyticsImpl(get(), get()) }
        // One StateHandlerScope per open scope; closing the scope cancels its coroutines.
        scoped<StateHandlerScope> { StateHandlerScope() } onClose { it?.cancel() }
        scoped<WebtoonStateHandler> {
            WebtoonStateHandlerImpl(get<WebtoonEffectHandler>(), get(), get<StateHandlerLogger>(), get<StateHandlerScope>())
                .analyticsWrapper(get<WebtoonAnalytics>(), get<StateHandlerScope>())
        }
        scoped<WebtoonStateHandlerLogger> { params ->
            WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x1().invoke(this, params) as WebtoonStateHandlerLogger
        } bind StateHandlerLogger::class
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()) bind WebtoonEffectHandler::class
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x2())
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x3())
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x4())
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x5())
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x6())
        factory(definition = WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x7())
        factory<LoadDataForWebtoonChapterScenario> { params ->
            WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x8().invoke(this, params) as LoadDataForWebtoonChapterScenario
        }
        factory<SelveNixTimer> { params ->
            WebtoonModuleWebtoonModuleLambdaInlinedFactoryOfDefaultClosure0x1x9().invoke(this, params) as SelveNixTimer
        }
        factory { GetImagesFromLocalStorageUseCase(androidApplication(), get<Logger>()) }
        scoped<WebtoonManifestRepositoryImpl> { params ->
            WebtoonModuleWebtoonModuleLambdaInlinedScopedOfDefaultClosure0x1x2().invoke(this, params) as WebtoonManifestRepositoryImpl
        } bind WebtoonManifestRepository::class
    }
}

/** The webtoon repositories and use cases shared outside the reader. */
// Written out from w4_2(11): the two repositories are singletons bound to their interfaces.
fun sharedWebtoonModule(): Module = module {
    single(definition = WebtoonModuleSingleOf1()) bind DownloadedWebtoonRepository::class
    factory(definition = WebtoonModuleFactoryOf1())
    factory(definition = WebtoonModuleFactoryOf2())
    factory(definition = WebtoonModuleFactoryOf3())
    factory(definition = WebtoonModuleFactoryOf4())
    single(definition = WebtoonModuleSingleOf2()) bind WebtoonReadProgressRepository::class
    factory(definition = WebtoonModuleFactoryOf5())
    factory(definition = WebtoonModuleFactoryOf6())
    factory(definition = WebtoonModuleFactoryOf7())
    factory<WebtoonFileRepository> { WebtoonFileRepositoryImpl(get(), get()) }
    factory { GetWebtoonChapterFilesByArtFilesIdUseCase(get(), get()) }
    // The reader's effect handler records the last chapter read with it.
    factory { UpdateWebtoonLastReadChapterUseCase(get(), get()) }
}
