@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material3.SheetValue
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import app.lambdas3.DefinitionDispatcher2 as FactoryDefinitionLambda
import app.lambdas3.LambdaDispatcher4 as SingleDefinitionLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.analytic.manager.data.AnalyticCacheRepositoryImpl
import ru.calvovel.android.analytic.manager.data.SuperSidRepositoryImpl
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.analytic.manager.di.AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.analytic.manager.domain.repository.SuperSidRepository
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.analytics.di.AnalyticsModuleAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.analytics.di.DeepLinkAnalytics
import ru.calvovel.android.banner.BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.banner.BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.banner.BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.banner.BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.banner.BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.banner.data.BannerLocalDataSource
import ru.calvovel.android.banner.data.BannerRemoteDataSource
import ru.calvovel.android.banner.data.BannerRepositoryImpl
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.db.room.position.BookPositionDao_Impl
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.di.ProfileModuleProfileModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.di.navigator.ProfileNavigator
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.profile.domain.scenario.CloseProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.GetProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.SubscriptionButtonVisibilityScenario
import ru.calvovel.android.profile.domain.usecase.IsBelverexCurrencyCorrespondsUseCase
import ru.calvovel.android.profile.presentation.ProfileBannerAdapterItemCreator
import ru.calvovel.android.profile.presentation.profile.ProfileViewModel
import ru.calvovel.android.providers.app.ApplicationDataProvider
import ru.calvovel.android.providers.app.ApplicationDataProviderImpl
import ru.calvovel.android.providers.device.DeviceInfoProvider
import ru.calvovel.android.providers.device.DeviceInfoProviderImpl
import ru.calvovel.android.support.di.supportModule
import ru.calvovel.android.ui.fragments.ProfileAboutViewModel
import ru.calvovel.android.ui.viewmodels.BonusListViewModel
import ru.calvovel.android.user.devices.di.userDevicesModule

/**
 * Single-argument function that runs one of several small lambdas, chosen by [caseIndex];
 * several of them declare Koin module definitions.
 */
class PlacementScopeCaseFunction1(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts value to the type that branch expects, so passing a value of another type
     * throws ClassCastException instead of returning a result. Branches that only cast still run
     * the cast before returning.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // Only the cast runs; the result is always Unit.
            val scope = value as Placeable.PlacementScope
            Unit
        }

        1 -> {
            // The cast fails for null or non-Int input; otherwise the result is always null.
            value as Int
            null
        }

        2 -> {
            // Every SheetValue is accepted: the result is always true, whatever the value.
            val sheetValue = value as SheetValue
            true
        }

        3 -> {
            // No semantics properties are set; the block only checks the receiver type.
            val scope = value as SemanticsPropertyReceiver
            Unit
        }

        4 -> {
            // Restores a carousel pager state from its saved list through the state's own Saver.
            val list = value as List<*>
            @Suppress("UNCHECKED_CAST")
            (CarouselPagerState.Saver as Saver<CarouselPagerState, Any>).restore(list)
        }

        5 -> {
            // The module is configured in place; the branch returns Unit, not the definition.
            val moduleDeclaration = value as Module
            // The Int passed here picks which body the shared definition lambda runs; it must
            // match the ContentBlockListViewModel construction, or a different type is returned
            // under this key.
            val definition = FactoryDefinitionLambda(5)
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ContentBlockListViewModel::class,
                qualifier = null,
                definition = definition,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition = FactoryInstanceFactory(beanDefinition).also { moduleDeclaration.indexPrimaryType(it) }
            // The KoinDefinition wrapper is built but not kept, and no options or bindings are
            // applied to it.
            KoinDefinition(moduleDeclaration, factoryDefinition)
            Unit
        }

        6 -> {
            // Registers the analytics providers: two factories bound to interfaces, two singletons
            // bound to interfaces, then several plain factories.
            val moduleDeclaration = value as Module
            val definition = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ApplicationDataProviderImpl::class,
                qualifier = null,
                definition = definition as Definition<ApplicationDataProviderImpl>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition = FactoryInstanceFactory(beanDefinition).also { moduleDeclaration.indexPrimaryType(it) }
            // The implementation is registered under its own class and then also bound to
            // ApplicationDataProvider, so callers can ask for either type and receive the same
            // factory.
            KoinDefinition(moduleDeclaration, factoryDefinition).bind(
                ApplicationDataProvider::class
            )
            val definition2 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val beanDefinition2 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = DeviceInfoProviderImpl::class,
                qualifier = null,
                definition = definition2 as Definition<DeviceInfoProviderImpl>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition2 = FactoryInstanceFactory(beanDefinition2).also { moduleDeclaration.indexPrimaryType(it) }
            // The bind makes DeviceInfoProviderImpl resolvable through the DeviceInfoProvider
            // interface as well.
            KoinDefinition(moduleDeclaration, factoryDefinition2).bind(
                DeviceInfoProvider::class
            )
            val definition3 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val beanDefinition3 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = AnalyticCacheRepositoryImpl::class,
                qualifier = null,
                definition = definition3 as Definition<AnalyticCacheRepositoryImpl>,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition = SingleInstanceFactory(beanDefinition3).also { moduleDeclaration.indexPrimaryType(it) }
            // Definitions of kind Singleton are queued for eager creation only when the module was
            // declared with createdAtStart; factory definitions never take this path, because they
            // build a new instance on each request.
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition)
            }
            // Binding after the eager-creation step keeps the single instance shared by requests
            // for AnalyticCacheRepositoryImpl and for AnalyticCacheRepository.
            KoinDefinition(moduleDeclaration, singleDefinition).bind(
                AnalyticCacheRepository::class
            )
            val definition4 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val beanDefinition4 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SuperSidRepositoryImpl::class,
                qualifier = null,
                definition = definition4 as Definition<SuperSidRepositoryImpl>,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition2 = SingleInstanceFactory(beanDefinition4).also { moduleDeclaration.indexPrimaryType(it) }
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition2)
            }
            // Requests for SuperSidRepository and for SuperSidRepositoryImpl resolve to the same
            // singleton.
            KoinDefinition(moduleDeclaration, singleDefinition2).bind(
                SuperSidRepository::class
            )
            val definition5 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val beanDefinition5 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = DeleteCachedEventUseCase::class,
                qualifier = null,
                definition = definition5 as Definition<DeleteCachedEventUseCase>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition3 = FactoryInstanceFactory(beanDefinition5).also { moduleDeclaration.indexPrimaryType(it) }
            // onOptions(null) applies no extra options; the definition stays as registered.
            KoinDefinition(moduleDeclaration, factoryDefinition3).onOptions(null)
            val definition6 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val beanDefinition6 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = GetAllCachedEventByAnalyticUseCase::class,
                qualifier = null,
                definition = definition6 as Definition<GetAllCachedEventByAnalyticUseCase>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition4 = FactoryInstanceFactory(beanDefinition6).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition4).onOptions(null)
            val definition7 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val beanDefinition7 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SaveCachedEventUseCase::class,
                qualifier = null,
                definition = definition7 as Definition<SaveCachedEventUseCase>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition5 = FactoryInstanceFactory(beanDefinition7).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition5).onOptions(null)
            val definition8 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x6()
            val beanDefinition8 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = CreateOrGetSuperSidUseCase::class,
                qualifier = null,
                definition = definition8 as Definition<CreateOrGetSuperSidUseCase>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition6 = FactoryInstanceFactory(beanDefinition8).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition6).onOptions(null)
            val definition9 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x7()
            val beanDefinition9 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = AppsFlyerEventParamsBuilder::class,
                qualifier = null,
                definition = definition9 as Definition<AppsFlyerEventParamsBuilder>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition7 = FactoryInstanceFactory(beanDefinition9).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition7).onOptions(null)
            val definition10 = AnalyticModuleAnalyticProvidersModuleLambdaInlinedFactoryOfDefaultClosure0x8()
            val beanDefinition10 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SendBookCardOpenAnalyticsUseCase::class,
                qualifier = null,
                definition = definition10 as Definition<SendBookCardOpenAnalyticsUseCase>,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            // The final factory in this block is registered through a single call that receives
            // the module, the definition and a null third argument.
            KoinDefinition(moduleDeclaration,
                FactoryInstanceFactory(beanDefinition10).also { moduleDeclaration.indexPrimaryType(it) })
            Unit
        }

        7 -> {
            // Registers three banner singletons followed by the banner use-case factories.
            val moduleDeclaration = value as Module
            val definition = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = BannerRepositoryImpl::class,
                qualifier = null,
                definition = definition,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition = SingleInstanceFactory(beanDefinition).also { moduleDeclaration.indexPrimaryType(it) }
            // Same eager-creation rule as for the other singletons: without this check a module
            // built with createdAtStart would create this repository lazily instead.
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition)
            }
            // Callers that depend on BannerRepository receive the single BannerRepositoryImpl
            // instance.
            KoinDefinition(moduleDeclaration, singleDefinition).bind(BannerRepository::class)
            val definition2 = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val beanDefinition2 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = BannerRemoteDataSource::class,
                qualifier = null,
                definition = definition2,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition2 = SingleInstanceFactory(beanDefinition2).also { moduleDeclaration.indexPrimaryType(it) }
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition2)
            }
            // The remote data source is registered only under its own class; it gets no interface
            // binding.
            KoinDefinition(moduleDeclaration, singleDefinition2).onOptions(null)
            val definition3 = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x3()
            val beanDefinition3 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = BannerLocalDataSource::class,
                qualifier = null,
                definition = definition3,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition3 = SingleInstanceFactory(beanDefinition3).also { moduleDeclaration.indexPrimaryType(it) }
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition3)
            }
            // The local data source, like the remote one, is resolvable only by its concrete
            // class.
            KoinDefinition(moduleDeclaration, singleDefinition3).onOptions(null)
            // Case 9 of the shared factory lambda supplies this definition; changing the number
            // changes what is built for GetBannersUseCase.
            val definition4 = FactoryDefinitionLambda(9)
            val beanDefinition4 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = GetBannersUseCase::class,
                qualifier = null,
                definition = definition4,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition = FactoryInstanceFactory(beanDefinition4).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition)
            val definition5 = BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // A second Factory definition is declared here with the same primary type,
            // GetBannersUseCase, and no qualifier, so both target the same key in this module.
            val beanDefinition5 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = GetBannersUseCase::class,
                qualifier = null,
                definition = definition5,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition2 = FactoryInstanceFactory(beanDefinition5).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition2).onOptions(null)
            val definition6 = BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val beanDefinition6 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = GetLocalBannerByIdUseCase::class,
                qualifier = null,
                definition = definition6,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            // The last banner factory, for GetLocalBannerByIdUseCase, goes through the same single
            // call with a null third argument.
            KoinDefinition(moduleDeclaration,
                FactoryInstanceFactory(beanDefinition6).also { moduleDeclaration.indexPrimaryType(it) })
            Unit
        }

        8 -> {
            val uiModel = value as PaymentMethodUiModel
            Unit
        }

        9 -> {
            // The connection is supplied by the caller; it is not closed here, only the prepared
            // statement is.
            val connection = value as SQLiteConnection
            val companion = BookPositionDao_Impl.Companion
            // Deletes every row of book_position, since the statement has no WHERE clause; one
            // step() is enough because a DELETE returns no rows to iterate.
            val statement = connection.prepare("DELETE FROM book_position")
            // The statement is closed in finally so it is released even when step() throws; the
            // exception then still propagates to the caller.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        10 -> {
            // Registers the profile screen definitions, one singleton among factories, and then
            // includes two further modules.
            val moduleDeclaration = value as Module
            // Case 11 of the shared factory lambda builds ProfileViewModel.
            val definition = FactoryDefinitionLambda(11)
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ProfileViewModel::class,
                qualifier = null,
                definition = definition,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition = FactoryInstanceFactory(beanDefinition).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition)
            val definition2 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val beanDefinition2 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = IsBelverexCurrencyCorrespondsUseCase::class,
                qualifier = null,
                definition = definition2,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition2 = FactoryInstanceFactory(beanDefinition2).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition2).onOptions(null)
            val definition3 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            val beanDefinition3 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = SubscriptionButtonVisibilityScenario::class,
                qualifier = null,
                definition = definition3,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition3 = FactoryInstanceFactory(beanDefinition3).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition3).onOptions(null)
            val definition4 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val beanDefinition4 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ProfileBannerAdapterItemCreator::class,
                qualifier = null,
                definition = definition4,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition4 = FactoryInstanceFactory(beanDefinition4).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition4).onOptions(null)
            // Case 9 of the shared singleton lambda builds ProfileAnalytics; this index is
            // separate from the factory lambda's case 9.
            val definition5 = SingleDefinitionLambda(9)
            val beanDefinition5 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ProfileAnalytics::class,
                qualifier = null,
                definition = definition5,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            val singleDefinition = SingleInstanceFactory(beanDefinition5).also { moduleDeclaration.indexPrimaryType(it) }
            if (moduleDeclaration._createdAtStart) {
                moduleDeclaration.prepareForCreationAtStart(singleDefinition)
            }
            // ProfileAnalytics is registered without a secondary binding, so only its own class
            // resolves it.
            KoinDefinition(moduleDeclaration, singleDefinition)
            val definition6 = ProfileModuleProfileModuleLambdaInlinedViewModelOfDefaultClosure0x1()
            // BonusListViewModel is registered with Kind.Factory, so each request creates a new
            // instance.
            val beanDefinition6 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = BonusListViewModel::class,
                qualifier = null,
                definition = definition6,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition5 = FactoryInstanceFactory(beanDefinition6).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition5).onOptions(null)
            val definition7 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val beanDefinition7 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ProfileAboutViewModel::class,
                qualifier = null,
                definition = definition7,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition6 = FactoryInstanceFactory(beanDefinition7).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition6).onOptions(null)
            val definition8 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val beanDefinition8 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = GetProfileBannerScenario::class,
                qualifier = null,
                definition = definition8,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition7 = FactoryInstanceFactory(beanDefinition8).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition7).onOptions(null)
            val definition9 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x6()
            val beanDefinition9 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = CloseProfileBannerScenario::class,
                qualifier = null,
                definition = definition9,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition8 = FactoryInstanceFactory(beanDefinition9).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition8).onOptions(null)
            val definition10 = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x7()
            val beanDefinition10 = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ProfileNavigator::class,
                qualifier = null,
                definition = definition10,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            val factoryDefinition9 = FactoryInstanceFactory(beanDefinition10).also { moduleDeclaration.indexPrimaryType(it) }
            KoinDefinition(moduleDeclaration, factoryDefinition9).onOptions(null)
            // The included modules are added after every definition in this block, so their
            // definitions load together with this module.
            moduleDeclaration.includes(userDevicesModule(), supportModule())
            Unit
        }

        11 -> {
            // A null value or any object that is not a CollectionManager.Delegate fails the cast
            // before the callback runs.
            val delegate = value as CollectionManager.Delegate
            // Listeners are told the data changed on every invocation; this branch itself keeps no
            // state and does no diffing.
            delegate.onDataChanged()
            Unit
        }

        12 -> {
            // Only the cast runs; the string's content is ignored and the result is Unit.
            val text = value as String
            Unit
        }

        13 -> {
            val bookDomain = value as MiniBookDomain
            // Returns a modified copy with isAudioBookAccessible forced to true; the input object
            // is left as it is, and the result is the copy, not Unit.
            bookDomain.copy(isAudioBookAccessible = true)
        }

        14 -> {
            // Registers DeepLinkAnalytics as a factory with no interface binding.
            val moduleDeclaration = value as Module
            val definition = AnalyticsModuleAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = DeepLinkAnalytics::class,
                qualifier = null,
                definition = definition,
                kind = Kind.Factory,
                secondaryTypes = emptyList(),
            )
            KoinDefinition(moduleDeclaration,
                FactoryInstanceFactory(beanDefinition).also { moduleDeclaration.indexPrimaryType(it) })
            Unit
        }

        else -> {
            // Formats the pair as key=value with no escaping; for key "a" and value "1" the result
            // is "a=1". A null key or value prints as "null". Any caseIndex outside 0 to 14 lands
            // here.
            val pair = value as Map.Entry<*, *>
            "${pair.key}=${pair.value}"
        }
    }
}
