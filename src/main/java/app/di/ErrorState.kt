/*
 * Runs one of several one-argument behaviours, chosen by the index fixed at construction. Indexes
 * 0 and 3, and every index outside 0 through 8, cast the argument to a Koin Module and register
 * definitions in the root scope. Indexes 1, 2 and 4 through 8 are small callbacks that return a
 * constant, a Compose transition, a theme key or Unit, in one case after a navigation call. Each
 * registration wraps a BeanDefinition in a singleton or per-request instance factory and indexes
 * it under its primary type. In a module flagged created-at-start, singletons are also queued for
 * eager creation. The file-level suppression lets this code reach Koin members that are not public
 * API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.appmetricanalytics.AppMetricaAnalyticsService
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.core.data.ContentLanguageRepositoryImpl
import ru.calvovel.android.core.di.module.CoreModuleCoreModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.core.di.module.CoreModuleCoreModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.domain.IsDefaultCurrentContentLanguageUseCase
import ru.calvovel.android.core.helpers.file.FileStorageHelper
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.settings.IsCustomSettingsActiveUseCase
import ru.calvovel.android.customdebug.data.repository.NetworkSettingsRepositoryImpl
import ru.calvovel.android.customdebug.di.network.NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.customdebug.di.network.NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.customdebug.di.network.NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.customdebug.di.network.NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.customdebug.di.network.NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.GetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.SetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.GetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.SetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetNetworkSettingsScenario
import ru.calvovel.android.customdebug.domain.usecase.staging.GetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.SetLongTimeoutUseCase
import ru.calvovel.android.customdebug.presentation.network.NetworkSettingsViewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeOption

// Several one-argument callbacks (Koin module bodies and small UI lambdas), selected by [index].
class ErrorState(@JvmField val index: Int) : Function1<Any?, Any?> {

    /**
     * The result depends only on index and the argument, and no state is kept between calls. For
     * example, ErrorState(7).invoke(option) returns option.key, while ErrorState(3).invoke(module)
     * fills the module with twenty definitions and returns Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when (index) {
            0 -> {
                // A non-Module argument, including null, makes this cast throw before anything is
                // registered. The definitions below are added to whichever module is passed in.
                val module = argument as Module
                // The factory object is stored as the definition's creation lambda and is not run
                // here. Koin calls it only when a CalendarProvider is first requested.
                val calendarProviderFactory = CalendarProviderFactory(0)
                // This Singleton kind is reused for four of this branch's six definitions:
                // CalendarProvider, FileStorageHelper, UserFileExtractorHelper and
                // ContentLanguageRepositoryImpl.
                val kind = Kind.Singleton
                // The BeanDefinition arguments are the root scope qualifier, the primary type, no
                // qualifier, the creation lambda, the kind and no secondary types.
                // SingleInstanceFactory keeps the first instance it creates and returns it on
                // every later request. The also block indexes the factory immediately, so it is
                // registered whether or not it is later queued for eager creation.
                val factory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CalendarProvider::class, null, calendarProviderFactory, kind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // The module-wide created-at-start flag is checked only after singleton factories,
                // never after FactoryInstanceFactory ones, so only cached instances are ever built
                // eagerly.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                val fileStorageHelperFactory = FileStorageHelperFactory(0)
                val factory1 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        FileStorageHelper::class, null, fileStorageHelperFactory, kind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                // This creation lambda comes from another package. Its constructor argument 1 is
                // what distinguishes it from the instance with argument 3 used for
                // SetAnalyticsProdModeUseCase further down.
                val userFileExtractorFactory = app.lambdas.LambdaDispatcher2(1)
                val factory2 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserFileExtractorHelper::class, null, userFileExtractorFactory, kind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val customSettingsActiveFactory = app.di.LambdaDispatcher(0)
                // With Kind.Factory and FactoryInstanceFactory, every resolution builds a new
                // object. For that reason these definitions are never passed to
                // prepareForCreationAtStart.
                val factoryKind = Kind.Factory
                val factory3 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        IsCustomSettingsActiveUseCase::class, null, customSettingsActiveFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory3)
                val contentLanguageRepositoryFactory = CoreModuleCoreModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val factory4 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ContentLanguageRepositoryImpl::class, null, contentLanguageRepositoryFactory, kind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory4)
                }
                // binds adds ContentLanguageRepository as a secondary type. Both
                // get<ContentLanguageRepository>() and get<ContentLanguageRepositoryImpl>() then
                // reach factory4 and, since it is a singleton, the same instance.
                KoinDefinition(module, factory4).binds(arrayOf(ContentLanguageRepository::class))
                val defaultContentLanguageFactory = CoreModuleCoreModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // The view-model-style registration here goes through KoinDefinition with a null qualifier;
                // the definition stays in the root scope like the others above.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            IsDefaultCurrentContentLanguageUseCase::class, null, defaultContentLanguageFactory,
                            factoryKind, emptyList()
                        )).also { module.indexPrimaryType(it) })
                // Unit is the result for every registration branch. It matches a Module-receiving
                // lambda that returns nothing.
                return Unit
            }
            // Index 1 ignores its argument, even null, and always answers true.
            1 -> return true
            // Index 2 ignores its argument and builds a Compose ContentTransform. The new content
            // fades in while the old content fades out at the same time, both with default
            // animation specs.
            2 -> return fadeIn() togetherWith fadeOut()
            3 -> {
                // As in branch 0, any argument that is not a Module throws here, before any of
                // this branch's twenty definitions is indexed.
                val module = argument as Module
                val networkSettingsRepositoryFactory =
                    NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val kind = Kind.Singleton
                val factory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        NetworkSettingsRepositoryImpl::class, null, networkSettingsRepositoryFactory, kind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // bind registers the implementation under the NetworkSettingsRepository interface
                // too. Code that asks for the interface therefore shares this one cached
                // repository.
                KoinDefinition(module, factory).bind(NetworkSettingsRepository::class)
                // AnalyticsRepository is registered under its own type only, without a secondary
                // binding. Requests must name exactly this type.
                val analyticsRepositoryFactory = app.di.definitions.DiDefinitionLambda(3)
                val factory1 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AnalyticsRepository::class, null, analyticsRepositoryFactory, kind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val getResolveDnsErrorFactory =
                    NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // From here on, each use case and the view model are rebuilt on every resolution,
                // so none of them keeps state between injections.
                val factoryKind = Kind.Factory
                val factory2 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetResolveDnsErrorUseCase::class, null, getResolveDnsErrorFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2).onOptions(null)
                val setResolveDnsErrorFactory =
                    NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val factory3 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetResolveDnsErrorUseCase::class, null, setResolveDnsErrorFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory3).onOptions(null)
                // Each creation lambda below is an instance of some dispatcher class, and its
                // constructor argument selects what that instance does. Changing either the class
                // or the argument changes what gets built for the declared type. A mismatch shows
                // up only when that type is resolved, not at registration.
                val getDebugSslModeFactory = app.di.ReaderBarsState(1)
                val factory4 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetDebugSslModeUseCase::class, null, getDebugSslModeFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory4)
                val setDebugSslModeFactory = app.di.LambdaDispatcher4(3)
                val factory5 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetDebugSslModeUseCase::class, null, setDebugSslModeFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory5)
                val getLongTimeoutFactory = app.di.LambdaDispatcher5(3)
                val factory6 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetLongTimeoutUseCase::class, null, getLongTimeoutFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory6)
                // The same DefinitionDispatcher class appears with argument 16 in the default
                // branch. There it is used to build AppMetricaAnalyticsService, so the argument
                // alone decides which object results.
                val setLongTimeoutFactory = app.di.DefinitionDispatcher(1)
                val factory7 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetLongTimeoutUseCase::class, null, setLongTimeoutFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory7)
                val getAnalyticsProdModeFactory = FileStorageHelperFactory(3)
                val factory8 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetAnalyticsProdModeUseCase::class, null, getAnalyticsProdModeFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory8)
                val setAnalyticsProdModeFactory = app.lambdas.LambdaDispatcher2(3)
                val factory9 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetAnalyticsProdModeUseCase::class, null, setAnalyticsProdModeFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory9)
                val setTestTimeOutFactory = app.di.LambdaDispatcher(1)
                val factory10 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetTestTimeOutSendReadReportUseCase::class, null, setTestTimeOutFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory10)
                val getTestTimeOutFactory = lambdas.LambdaDispatcher(1)
                val factory11 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetTestTimeOutSendReadReportUseCase::class, null, getTestTimeOutFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory11)
                // The staging settings and server address use cases come in get/set pairs. Each
                // half is registered separately and resolves independently.
                val getStagingSettingsFactory = app.di.DefinitionDispatcher2(3)
                val factory12 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetStagingSettingsUseCase::class, null, getStagingSettingsFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory12)
                val setStagingSettingsFactory = app.di.DefinitionDispatcher3(3)
                val factory13 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetStagingSettingsUseCase::class, null, setStagingSettingsFactory, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory13)
                val getStagingServerAddressFactory = app.di.LambdaDispatcher2(3)
                val factory14 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetStagingServerAddressUseCase::class, null, getStagingServerAddressFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory14)
                val setStagingServerAddressFactory = app.di.DispatchingFunction2(2)
                val factory15 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetStagingServerAddressUseCase::class, null, setStagingServerAddressFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory15)
                val getCatalitStagingServerAddressFactory = app.di.LambdaDispatcher3(3)
                val factory16 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetCatalitStagingServerAddressUseCase::class, null, getCatalitStagingServerAddressFactory,
                        factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory16)
                val setCatalitStagingServerAddressFactory = app.di.DispatchingLambda(2)
                val factory17 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetCatalitStagingServerAddressUseCase::class, null, setCatalitStagingServerAddressFactory,
                        factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory17)
                val networkSettingsScenarioFactory =
                    NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val factory18 = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetNetworkSettingsScenario::class, null, networkSettingsScenarioFactory, factoryKind,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory18).onOptions(null)
                // The view model is registered with the same Factory kind as the use cases, so
                // each resolution through Koin yields a fresh NetworkSettingsViewModel.
                val networkSettingsViewModelFactory =
                    NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            NetworkSettingsViewModel::class, null, networkSettingsViewModelFactory, factoryKind,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                // Registration order inside this branch does not affect lookups, because each
                // definition is indexed under its own type key.
                return Unit
            }
            4 -> {
                // Index 4 expects an AppNavigator. Any other argument, including null, throws
                // before navigation.
                val navigator = argument as AppNavigator
                // This triggers the navigator's subscription screen as a side effect, and the
                // callback itself returns Unit.
                navigator.openLitresSubscription()
                return Unit
            }
            // Indexes 5, 6 and 8 are no-op callbacks that ignore their argument and return Unit.
            5 -> return Unit
            6 -> return Unit
            7 -> {
                // Index 7 maps a ThemeOption to its key, so the returned value is whatever type
                // that key has. A non-ThemeOption argument throws here.
                val option = argument as ThemeOption
                return option.key
            }
            8 -> return Unit
            else -> {
                // Every index not matched above, such as 9 or -1, lands in this branch. An index
                // meant for a callback but mistyped therefore fails on this Module cast instead of
                // being ignored.
                val module = argument as Module
                // This single definition registers the AppMetrica analytics service as a
                // root-scope singleton, with DefinitionDispatcher(16) as its creation lambda.
                val analyticsServiceFactory = app.di.DefinitionDispatcher(16)
                val kind = Kind.Singleton
                val factory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AppMetricaAnalyticsService::class, null, analyticsServiceFactory, kind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // As with the other singletons, the service is created eagerly only when the
                // module passed in was declared created-at-start. Otherwise it is built on first
                // request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                return Unit
            }
        }
    }
}
