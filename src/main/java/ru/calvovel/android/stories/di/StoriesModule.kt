package ru.calvovel.android.stories.di

import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.api.StoryApi
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.analytics.StoriesAnalyticsImpl
import ru.calvovel.android.stories.data.StoriesRepositoryImpl
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.stories.domain.GetStoriesFromCacheUseCase
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.domain.GetStoriesUseCase
import ru.calvovel.android.stories.domain.SendClickStoryUseCase
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.stories.domain.StoryPreloadUtil
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder
import ru.calvovel.android.stories.ui.compose.StoriesViewModel
import ru.calvovel.android.stories.ui.compose.StoryFlowHolder
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider
import ru.calvovel.android.stories.ui.compose.StoryRootEventProvider
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel

/** The stories feature (LazyStateLambdaDispatcher index 9): DAOs, repository, use cases, and the stories scope. */
@Suppress("UNCHECKED_CAST")
fun storiesModule(): LazyModule = lazyModule {
    single<StoryDao> { get<AppRoomDatabase>().storyDao() }
    // Same database as the story DAO, so both DAOs come from one database instance.
    single<StoryElementsDao> { get<AppRoomDatabase>().storyElementsDao() }
    factory<StoryPreloadUtil> { StoryPreloadUtil(androidApplication()) }
    // Registered once as a single and bound to StoriesRepository; the cache lives 4 hours.
    single<StoriesRepositoryImpl> {
        StoriesRepositoryImpl(
            get<StoryDao>(), get<StoryElementsDao>(), get<TimeUtils>(), get<LTPreferences>(),
            TimeUnit.HOURS.toMillis(4L), get<StoryPreloadUtil>(), get<CoroutineDispatcherProvider>(), get<StoryApi>()
        )
    } bind StoriesRepository::class
    factory<GetStoriesUseCase> { GetStoriesUseCase(get()) }
    factory<GetStoriesFromCacheUseCase> { GetStoriesFromCacheUseCase(get<StoriesRepository>()) }
    factory<SendClickStoryUseCase>(definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<SendClickStoryUseCase>).onOptions(null)
    factory<SendViewedStoryUseCase>(definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<SendViewedStoryUseCase>).onOptions(null)
    factory<ClearStoriesUseCase> { ClearStoriesUseCase(get<StoriesRepository>()) }
    factory<GetStoriesScenario> {
        GetStoriesScenario(getStoriesFromCacheUseCase = get<GetStoriesFromCacheUseCase>(), getStoriesUseCase = get<GetStoriesUseCase>())
    }
    single<StoriesWatchingStatusHolder>(definition = StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<StoriesWatchingStatusHolder>).onOptions(null)
    factory<StoriesAnalytics> { StoriesAnalyticsImpl(get()) }
    single<StoriesScopeHolder>(definition = StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<StoriesScopeHolder>).onOptions(null)
    // The scope is looked up by this exact string name.
    scope(named("Stories_scope_holder")) {
        // One StoryFlowHolder per open scope; the providers and view models are factories.
        scoped<StoryFlowHolder>(definition = StoriesModuleStoriesModuleLambdaInlinedScopedOfDefaultClosure0x12x1() as Definition<StoryFlowHolder>).onOptions(null)
        factory<StoryItemEventProvider>(definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x1() as Definition<StoryItemEventProvider>).onOptions(null)
        factory<StoryRootEventProvider>(definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x12x2() as Definition<StoryRootEventProvider>).onOptions(null)
        // The Story comes as injection parameter 0; all other dependencies from the scope.
        factory<StoryItemViewModel> { params ->
            StoryItemViewModel(
                params.elementAt<Story>(0, Story::class), get<SavedStateHandle>(), get<StoryItemEventProvider>(),
                get<SendClickStoryUseCase>(), get<SendViewedStoryUseCase>(), get<StoriesAnalytics>(),
                get<ImageManager>(), get<CurrentActivityProvider>()
            )
        }
        // The first injection parameter must be the Int story id.
        factory<StoriesViewModel> { params ->
            StoriesViewModel(
                selectedId = params.component1<Int>(),
                savedStateHandle = get<SavedStateHandle>(),
                appNavigator = get<AppNavigator>(),
                storyRootEventProvider = get<StoryRootEventProvider>(),
                storiesWatchingStatusHolder = get<StoriesWatchingStatusHolder>(),
                getStoriesScenario = get<GetStoriesScenario>(),
                coroutineDispatcherProvider = get<CoroutineDispatcherProvider>()
            )
        }
    }
}
