// Koin module internals are used directly by the expanded definitions below
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.lambdas3

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.r3
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.sqlite.SQLiteConnection

import com.vk.id.internal.api.VKIDApiService
import com.vk.id.network.http.HttpResponse

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

import ru.calvovel.android.auth.di.AuthModuleAuthFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.auth.di.authStateHandlerModule
import ru.calvovel.android.auth.di.authVMModule
import ru.calvovel.android.auth.domain.IsTabAuthAvailableScenario
import ru.calvovel.android.auth.root.AuthScopeHolder
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.commons.compose.navigation.FeatureGraphsProvider
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x1
import ru.calvovel.android.di.MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x2
import ru.calvovel.android.di.dialogmanager.EventForDialogManagerObserver
import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.homepage.di.HomepageFragmentProvider
import ru.calvovel.android.navbar.NavBarViewModel
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.playerx.downloader.service.AudioDownloadAnalyticsTracker
import ru.calvovel.android.playerx.ui.player.compose.components.player.applySyncButtonSemantics
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.readreport.datasource.ReadReportLocalDataSource
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.readreport.di.ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.repository.ReadReportRepositoryImpl
import ru.calvovel.android.readreport.usecase.AggregateReadReportUseCase
import ru.calvovel.android.readreport.usecase.ClearReadReportUseCase
import ru.calvovel.android.readreport.usecase.GetReadReportStoragePeriodUseCase
import ru.calvovel.android.readreport.usecase.IsChapterStatisticsEnabledUseCase
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase
import ru.calvovel.android.readreport.usecase.SendAggregateReadReportUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.navigation.DynamicFeaturesNavGraphProviderImpl
import ru.calvovel.android.ui.navigation.FeatureGraphsProviderImpl
import ru.calvovel.android.utils.FragNavHelper
import ru.calvovel.android.utils.MyBooksScreensAnalytics

/**
 * Runs one of fourteen numbered actions, or a fallback, on a single argument, choosing the branch
 * from selector on every call. Four branches fill a Koin Module with definitions: a named scope,
 * the read-report bindings, the main-screen bindings together with a MainActivity scope, and the
 * auth bindings. The other branches act on a Compose draw or semantics receiver, count rows
 * through an SQLite connection, transform a single value, or add a secondary type to a
 * BeanDefinition. Every branch casts arg to the type it expects, so each selector must be paired
 * with a matching argument. Since selector is the only state, one instance can be called any
 * number of times.
 */
class MultiActionLambda(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * The when returns the branch value: Unit from the registration branches, Boolean from 4, Int
     * from 3 and 13, and whatever the called function returns elsewhere. A null or wrongly typed
     * arg fails the cast and throws before any side effect, and any selector outside 0 to 13 falls
     * to the BeanDefinition branch at the end.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            val scoped = arg as Module
            // Module.scope adds the "chapters" qualifier to the module's scope set and runs
            // ScopeDeclarationLambda(0) as the body that declares the definitions inside that
            // scope.
            scoped.scope(named("chapters"), ScopeDeclarationLambda(0))
            Unit
        }

        1 -> {
            // Cuts off drawing above the top edge, horizontal overflow stays visible
            val scope = arg as ContentDrawScope
            // The rectangle is left -MAX, top 0, right MAX, bottom MAX, so only the top edge is
            // really bounded; the bottom is open as well. For example, a shadow pixel at y = -8 is
            // dropped, while one at y = height + 8 is still drawn.
            scope.clipRect(
                -Float.MAX_VALUE,
                0f,
                Float.MAX_VALUE,
                Float.MAX_VALUE,
                ClipOp.Intersect
            ) {
                // drawContent must run inside the clipRect block, because the clip only applies to
                // drawing issued within it; calling it outside would draw the content unclipped.
                scope.drawContent()
            }
        }

        2 -> {
            (arg as SemanticsPropertyReceiver).dialog()
        }

        3 -> {
            // Counts pending works that have content URI triggers
            val connection = arg as SQLiteConnection
            // LENGTH of an empty value is 0 and LENGTH of NULL is NULL, so rows with no triggers
            // fail the <> 0 test in both cases and are not counted.
            val statement = connection.prepare(
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
            )
            try {
                // COUNT(*) returns exactly one row even when nothing matches, so step() normally
                // yields a row holding 0; the else branch only covers a statement that produces no
                // row. The Long count is narrowed with toInt.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                // The finally block closes the statement even when step or getLong throws, so the
                // prepared statement is released on every path.
                statement.close()
            }
        }

        4 -> {
            // The result is true only for the colon character; every other Char gives false.
            arg as Char == ':' || false
        }

        5 -> {
            val scoped = arg as Module
            // SingleInstanceFactory creates the instance on first request and then returns that
            // same instance. indexPrimaryType stores the factory in the module under
            // ReadReportRepositoryImpl, so lookups by that exact class find it.
            val repositoryFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReadReportRepositoryImpl::class,
                    null,
                    ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            // Only when the module was declared createdAtStart is the singleton queued for eager
            // creation while Koin starts; otherwise it is built on first use.
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(repositoryFactory)
            }
            // bind adds ReadReportRepository as a secondary type, so callers that ask for the
            // interface get the same cached implementation instance.
            KoinDefinition(scoped, repositoryFactory) bind ReadReportRepository::class

            val localDataSourceFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReadReportLocalDataSource::class,
                    null,
                    ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x2(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(localDataSourceFactory)
            }
            // Passing null to onOptions applies no extra options, so the definition keeps the
            // primary-type indexing already done above.
            KoinDefinition(scoped, localDataSourceFactory).onOptions(null)

            val remoteDataSourceFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReadReportRemoteDataSource::class,
                    null,
                    ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x3(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(remoteDataSourceFactory)
            }
            KoinDefinition(scoped, remoteDataSourceFactory).onOptions(null)

            // FactoryInstanceFactory builds a new use case on every request, unlike the three
            // singletons above, which are shared for the lifetime of the root scope.
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ClearReadReportUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SaveReadReportUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SaveReadReportsUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x3(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AggregateReadReportUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x4(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SendAggregateReadReportUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x5(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        IsChapterStatisticsEnabledUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x6(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetReadReportStoragePeriodUseCase::class,
                        null,
                        ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x7(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            // The sync helper is also registered as a factory, so each request gets a new helper.
            // No onOptions call follows, and since onOptions with null applies nothing, the
            // registration ends up the same as for the use cases.
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ReadReportSyncHelper::class,
                        null,
                        r3(3),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            )
            // The registration branches return Unit because the module is changed in place and no
            // value is needed.
            Unit
        }

        6 -> {
            val matchValue = arg as Int
            // Wraps the Int in the EmojiSupportMatch value class; an argument that is not an Int
            // fails the cast first.
            EmojiSupportMatch(matchValue)
        }

        7 -> {
            // The cast throws for anything that is not an HttpResponse.
            VKIDApiService.f(arg as HttpResponse)
        }

        8 -> {
            val scoped = arg as Module
            // The dependency provider is a root-scope factory, so every request creates a new
            // instance.
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        DialogManagerDependencyProvider::class,
                        null,
                        r3(11),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            )

            // The observer is a root singleton that is queued for eager creation under the same
            // createdAtStart rule as the other singletons.
            val observerFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    EventForDialogManagerObserver::class,
                    null,
                    MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(observerFactory)
            }
            KoinDefinition(scoped, observerFactory).onOptions(null)

            // The MainActivity class acts as the scope key, so definitions placed under it are
            // only resolvable from a scope opened with that qualifier.
            val activityQualifier = TypeQualifier(MainActivity::class)
            // ScopeDSL writes into the same module it is given, so the definitions below are
            // stored in this module but tagged with the activity qualifier instead of the root
            // one.
            val activityScope = ScopeDSL(activityQualifier, scoped)
            // ScopedInstanceFactory keeps one instance for each open scope, so each MainActivity
            // scope gets its own use case, which is dropped when that scope closes.
            val unreadNewsFactory = ScopedInstanceFactory(
                BeanDefinition(
                    activityScope.scopeQualifier,
                    GetCountUnreadNewsUseCase::class,
                    null,
                    DefinitionLambda(9),
                    Kind.Scoped,
                    emptyList(),
                )
            )
            // Indexing through activityScope.module keys the definition under both its type and
            // the activity qualifier, which keeps it apart from any root definition of the same
            // type.
            activityScope.module.indexPrimaryType(unreadNewsFactory)
            KoinDefinition(activityScope.module, unreadNewsFactory)

            // Both view models are factories within the activity scope, so each request creates a
            // new view model; the scope bounds where they can be resolved, not how many are made.
            val navBarModule = activityScope.module
            KoinDefinition(
                navBarModule,
                FactoryInstanceFactory(                    BeanDefinition(
                        activityScope.scopeQualifier,
                        NavBarViewModel::class,
                        null,
                        MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x1(),
                        Kind.Factory,
                        emptyList(),
                    )).also { navBarModule.indexPrimaryType(it) },
            ).onOptions(null)

            val dialogManagerModule = activityScope.module
            KoinDefinition(
                dialogManagerModule,
                FactoryInstanceFactory(                    BeanDefinition(
                        activityScope.scopeQualifier,
                        DialogManagerViewModel::class,
                        null,
                        MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x2(),
                        Kind.Factory,
                        emptyList(),
                    )).also { dialogManagerModule.indexPrimaryType(it) },
            ).onOptions(null)
            // Adding the qualifier to the module's scope set is what declares the MainActivity
            // scope to Koin; the definitions indexed under it above are only reachable once it is
            // declared.
            scoped.scopes.add(activityQualifier)

            // The feature graphs provider is a root singleton that is created by
            // WindowInsetsBottomCaseFunction2(11) and then exposed through its interface by the
            // bind below.
            val featureGraphsFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FeatureGraphsProviderImpl::class,
                    null,
                    WindowInsetsBottomCaseFunction2(11),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(featureGraphsFactory)
            }
            // After this bind, a request for FeatureGraphsProvider and a request for
            // FeatureGraphsProviderImpl return the same cached instance.
            KoinDefinition(scoped, featureGraphsFactory) bind FeatureGraphsProvider::class

            val navGraphFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DynamicFeaturesNavGraphProviderImpl::class,
                    null,
                    MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x2(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(navGraphFactory)
            }
            // The nav graph provider follows the same pattern, being a singleton reachable under
            // both its implementation class and DynamicFeaturesNavGraphProvider.
            KoinDefinition(scoped, navGraphFactory) bind DynamicFeaturesNavGraphProvider::class

            // The analytics helper is a factory, so each screen that requests it receives its own
            // instance.
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        MyBooksScreensAnalytics::class,
                        null,
                        MainModuleMainModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)

            // FragNavHelper is a root singleton, so every consumer shares one helper instance.
            val fragNavFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FragNavHelper::class,
                    null,
                    MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x3(),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(fragNavFactory)
            }
            KoinDefinition(scoped, fragNavFactory).onOptions(null)
            Unit
        }

        9 -> {
            // The cast throws unless arg is a Throwable; the return value is whatever causeOf
            // returns.
            AudioDownloadAnalyticsTracker.causeOf(arg as Throwable)
        }

        10 -> {
            // Applies the sync button semantics to the receiver; the cast throws for any other
            // argument type.
            applySyncButtonSemantics(arg as SemanticsPropertyReceiver)
        }

        11 -> {
            // Only the cast is performed, so the branch does nothing except throw on an argument
            // that is not a SearchHit.
            arg as SearchHit
            Unit
        }

        12 -> {
            val scoped = arg as Module
            // The holder is a root singleton, so every consumer shares one AuthScopeHolder
            // instance, and it is created at start only when the module is createdAtStart.
            val holderFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AuthScopeHolder::class,
                    null,
                    r3(21),
                    Kind.Singleton,
                    emptyList(),
                )).also { scoped.indexPrimaryType(it) }
            if (scoped._createdAtStart) {
                scoped.prepareForCreationAtStart(holderFactory)
            }
            KoinDefinition(scoped, holderFactory)
            // The scenario is a factory, so each request creates it again and it can read the
            // current auth state at that moment.
            KoinDefinition(
                scoped,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        IsTabAuthAvailableScenario::class,
                        null,
                        AuthModuleAuthFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                        Kind.Factory,
                        emptyList(),
                    )).also { scoped.indexPrimaryType(it) },
            ).onOptions(null)
            // includes attaches the auth state handler module and the auth view model module, so
            // loading this module also loads their definitions.
            scoped.includes(authStateHandlerModule(), authVMModule())
            Unit
        }

        13 -> {
            // Negates the Int, for example 5 becomes -5 and 0 stays 0; Int.MIN_VALUE stays
            // unchanged, because its negation overflows back to itself.
            val stringId = arg as Int
            -stringId
        }

        else -> {
            // Any selector not matched above ends up here, so the argument has to be a
            // BeanDefinition.
            val definition = arg as BeanDefinition<*>
            // Adding HomepageFragmentProvider as a secondary type lets lookups by that type
            // resolve this definition, but only if the secondary types are indexed afterwards,
            // since this line changes the definition alone.
            definition.secondaryTypes += HomepageFragmentProvider::class
            Unit
        }
    }
}
