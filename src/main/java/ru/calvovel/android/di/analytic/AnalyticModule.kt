/*
 * Declares the analytics Koin module as singletons: a connection-state tracker, an event holder, a
 * List definition, the analytic manager, an AppMetrica lifecycle provider, the wrapper, and global
 * and local event providers. Five of them come from prebuilt function objects cast to Definition.
 * analyticModuleLazy wraps the module in another module that includes it.
 */
package ru.calvovel.android.di.analytic

import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher
import app.lambdas3.IndexedFunction2
import app.lambdas3.KoinDefinitions
import app.lambdas3.LambdaDispatcher6
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytic.services.holder.EventHolder
import ru.calvovel.android.analytic.services.holder.EventHolderImpl
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.core.analytics.AppMetricaLifeCycleProvider

/**
 * The wrapping module is created only when the Lazy's value is first read, and later reads return
 * that same module.
 */
val analyticModuleLazy =
    lazy {
        module {
            includes(newAnalyticModule)
        }
    }
/**
 * Empty map, so the local event provider below gets no entries.
 */
val analyticStringMap =
    buildMap<String, String> {
    }
val newAnalyticModule: Module =
    module {
        // As a singleton the tracker is built once per Koin container, when first resolved, so its
        // collection starts then; nothing in this module requests it.
        single {
            AppConnectionAnalyticsTracker(
                appConnectionStateRepository = get<AppConnectionStateRepository>(),
                analyticManager = get(),
                applicationScopeProvider = get(),
                coroutineDispatcherProvider = get(),
            )
        }
        // The rest of the module's body (the merged hub's case, c0_2 7): the event holder, the
        // analytics services of this app flavour, the manager over them, the wrapper and the event
        // lists.
        single<EventHolder> { EventHolderImpl() }
        // The List type argument is erased, so this definition answers any unqualified List lookup
        // in the container.
        @Suppress("UNCHECKED_CAST")
        single<List<*>>(definition = IndexedFunction2(10) as Definition<List<*>>)
        @Suppress("UNCHECKED_CAST")
        single<AnalyticManager>(definition = KoinDefinitions(10) as Definition<AnalyticManager>)
        @Suppress("UNCHECKED_CAST")
        single<AppMetricaLifeCycleProvider>(definition = LambdaDispatcher6(6) as Definition<AppMetricaLifeCycleProvider>)
        @Suppress("UNCHECKED_CAST")
        single<AnalyticWrapper>(definition = DispatchingFunction2(9) as Definition<AnalyticWrapper>)
        @Suppress("UNCHECKED_CAST")
        single<GlobalEventListProvider>(definition = LambdaDispatcher(10) as Definition<GlobalEventListProvider>)
        single { LocalEventMapProvider(analyticStringMap) }
    }
