@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.app.Application

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.material.ModuleDefinitionSwitch
import androidx.compose.ui.layout.Placeable

import kotlin.reflect.KClass

import app.lambdas3.KoinLambdaDispatcher as ActivityRecognizerLambdas
import app.lambdas3.LambdaDispatcher9 as BookListEffectLambdas
import app.lambdas3.LambdaDispatcher3 as CommonAdsUtilsLambdas
import app.lambdas3.LambdaDispatcher15 as ContentLanguageLambdas
import app.lambdas3.DefinitionDispatcher11 as CustomTabsOpenLambdas
import koinlambdas.DeviceIdProviderLambdas
import app.lambdas3.LambdaDispatcher17 as FirebaseTrackerLambdas
import app.lambdas3.DefinitionDispatcher10 as LanguageProviderLambdas
import app.lambdas3.LibraryObserverDefinition as LibraryObserverLambdas
import app.lambdas3.LambdaDispatcher2 as LitresAppLambdas
import app.lambdas3.DispatchLambda as NetworkReceiverLambdas
import app.lambdas3.PaymentScopeDefinition as PaymentsUtilsLambdas
import app.lambdas3.LambdaDispatcher20 as ReadAppProviderLambdas
import app.lambdas3.DiFunctionDispatcher as SystemPropertyLambdas
import app.lambdas3.DefinitionDispatcher14 as UserAuthObserverLambdas
import app.lambdas3.ModuleLambdaDispatcher as UserProviderLambdas

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.advertising.CommonAdsUtils
import ru.calvovel.android.analytic.manager.provider.subscription.SubscriptionProvider
import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.domain.SetFlagCLibAvailableUseCase
import ru.calvovel.android.core.lifecycle.ActivityRecognizer
import ru.calvovel.android.core.observers.account.UserAuthCallbacksAggregator
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.observers.library.LibraryObserver
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.currency.IsDefaultInterfaceLanguageUseCase
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x5
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x6
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x7
import ru.calvovel.android.di.JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x8
import ru.calvovel.android.di.TrackAppLanguageUseCaseFactory
import ru.calvovel.android.di.booklist.FilterableBooksListForComposeFragmentProviderImpl
import ru.calvovel.android.di.common.PaymentsUtilsKtImpl
import ru.calvovel.android.di.provider.BannerActionListenerImpl
import ru.calvovel.android.di.provider.SubscriptionProviderImpl
import ru.calvovel.android.di.provider.ralvifen.LibraryManagerImpl
import ru.calvovel.android.domain.SetFlagCLibAvailableUseCaseImpl
import ru.calvovel.android.domain.fourbook.FourBookHasPresentNavigateUseCase
import ru.calvovel.android.domain.fourbook.FourBookPresentScenario
import ru.calvovel.android.draftrebranding.di.DraftRebrandingModuleDraftRebrandingModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feature.inappupdate.HandleUpdateAvailableScenario
import ru.calvovel.android.feature.inappupdate.InAppUpdateCallbackImpl
import ru.calvovel.android.managers.CommonAdsProvider
import ru.calvovel.android.network.di.HostProviderImpl
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.notifications.server.ServerPushHelper
import ru.calvovel.android.partner.repository.property.SystemPropertyRepository
import ru.calvovel.android.partner.repository.property.SystemPropertyRepositoryImpl
import ru.calvovel.android.pricemapper.di.PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.pricemapper.di.PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.pricemapper.di.PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.pricemapper.di.PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.pricemapper.formatters.PriceOfferFormatter
import ru.calvovel.android.pricemapper.mappers.LitresSubscriptionOfferMapper
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper
import ru.calvovel.android.providers.LanguageProvider
import ru.calvovel.android.providers.deviceid.DeviceIdProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceCardFragmentCreator
import ru.calvovel.android.ui.snackbar.SnackbarDelegateImpl
import ru.calvovel.android.user.mybooks.di.ReadAppProvider
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase
import ru.calvovel.android.utils.ContentLanguageHelper
import ru.calvovel.android.utils.ShortcutHelper
import ru.calvovel.android.utils.recognizer.ActivityRecognizerImpl
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

import sharedlambdas.ShortcutHelperLambdas

/*
Several single-argument lambdas merged into one class; [number] selects the body.
 */
class MergedNumberFunction1(val number: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on number. Every value outside 0..12, including negatives, falls through to
     * handle13, so an unexpected number produces the protobuf message text instead of failing.
     * Each handler casts its argument to the type it expects and throws ClassCastException when it
     * gets anything else.
     */
    override fun invoke(p1: Any?): Any? {
        return when (number) {
            // 0, 2 and 4 were the compose libraries' own vector converter, ruler and link-saver
            // lambdas: they read library-private members, the libraries carry their own copies, and
            // nothing here builds them.
            1 -> handle1(p1)
            3 -> handle3(p1)
            5 -> handle5(p1)
            6 -> handle6(p1)
            7 -> handle7(p1)
            8 -> handle8(p1)
            9 -> handle9(p1)
            10 -> handle10(p1)
            11 -> handle11(p1)
            12 -> handle12(p1)
            else -> handle13(p1)
        }
    }


    /**
     * No-op placement. It casts the scope and places nothing.
     */
    private fun handle1(placementScope: Any?): Any {
        placementScope as Placeable.PlacementScope
        return Unit
    }

    /**
     * Registers four Koin factory definitions in the root scope: PriceOfferMapper,
     * LitresSubscriptionOfferMapper, PriceFormatter and PriceOfferFormatter. Because they are
     * factories, every lookup builds a new instance and none is created at start.
     */
    private fun handle3(moduleArg: Any?): Any {
        val module = moduleArg as Module

        val priceOfferMapperDefinition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val companion = ScopeRegistry.Companion
        val priceOfferMapperScope = companion.rootScopeQualifier
        val factoryKind = Kind.Factory
        // No secondary types are declared, so this mapper can only be resolved by its own class.
        val priceOfferMapperTypes = emptyList<KClass<*>>()
        val priceOfferMapperFactory = FactoryInstanceFactory(            BeanDefinition(priceOfferMapperScope, PriceOfferMapper::class, null, priceOfferMapperDefinition, factoryKind, priceOfferMapperTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, priceOfferMapperFactory).onOptions(null)

        val subscriptionOfferMapperDefinition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val subscriptionOfferMapperScope = companion.rootScopeQualifier
        val subscriptionOfferMapperTypes = emptyList<KClass<*>>()
        val subscriptionOfferMapperFactory = FactoryInstanceFactory(            BeanDefinition(subscriptionOfferMapperScope, LitresSubscriptionOfferMapper::class, null, subscriptionOfferMapperDefinition, factoryKind, subscriptionOfferMapperTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, subscriptionOfferMapperFactory).onOptions(null)

        val priceFormatterDefinition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val priceFormatterScope = companion.rootScopeQualifier
        val priceFormatterTypes = emptyList<KClass<*>>()
        val priceFormatterFactory = FactoryInstanceFactory(            BeanDefinition(priceFormatterScope, PriceFormatter::class, null, priceFormatterDefinition, factoryKind, priceFormatterTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, priceFormatterFactory).onOptions(null)

        val priceOfferFormatterDefinition = PriceMapperModulePriceMapperModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val priceOfferFormatterScope = companion.rootScopeQualifier
        val priceOfferFormatterTypes = emptyList<KClass<*>>()
        // The last definition goes through a different registration helper than the first three
        // and is not wrapped in onOptions.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(priceOfferFormatterScope, PriceOfferFormatter::class, null, priceOfferFormatterDefinition, factoryKind, priceOfferFormatterTypes)).also { module.indexPrimaryType(it) })

        return Unit
    }

    /**
     * Only delegates that are AccountManager.UpdateUserDelegate get userDidUpdate. Any other
     * UserAuthDelegate is cast and then ignored; a non-UserAuthDelegate argument throws
     * ClassCastException.
     */
    private fun handle5(
        authDelegate: Any?
    ): Any {
        val delegate = authDelegate as UserAuthDelegate

        if (delegate is AccountManager.UpdateUserDelegate) {
            delegate.userDidUpdate()
        }

        return Unit
    }
    /**
     * No-op handler that casts its argument and does nothing else.
     */
    private fun handle6(moreInfoClickable: Any?): Any {
        moreInfoClickable as MoreInfoClickable
        return Unit
    }

    /**
     * Main application module. Singletons are registered through SingleInstanceFactory, factories through FactoryInstanceFactory, and
     * only singletons are queued for eager creation when the module has _createdAtStart set. Each
     * definition sits in the root scope with no qualifier, so registering the same class twice in
     * this module would collide.
     */
    private fun handle7(moduleArg: Any?): Any {
        val module = moduleArg as Module

        val litresAppDefinition = LitresAppLambdas(15)
        val companion = ScopeRegistry.Companion
        val litresAppScope = companion.rootScopeQualifier
        val singletonKind = Kind.Singleton
        val litresAppTypes = emptyList<KClass<*>>()
        // LitresApp is a singleton exposed as both Application and LitresApp. Code that asks for
        // Application therefore receives this same instance.
        val litresAppFactory = SingleInstanceFactory(            BeanDefinition(litresAppScope, LitresApp::class, null, litresAppDefinition, singletonKind, litresAppTypes)).also { module.indexPrimaryType(it) }
        // prepareForCreationAtStart is called only for singleton definitions and only when the
        // module asks for eager creation. Factory definitions below never take this path.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(litresAppFactory)
        }
        KoinDefinition(module, litresAppFactory).binds(arrayOf<KClass<*>>(Application::class, LitresApp::class))

        val hostProviderDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val hostProviderScope = companion.rootScopeQualifier
        val factoryKind = Kind.Factory
        val hostProviderTypes = emptyList<KClass<*>>()
        // HostProviderImpl is a factory, so each lookup of HostProvider builds a new instance.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(hostProviderScope, HostProviderImpl::class, null, hostProviderDefinition, factoryKind, hostProviderTypes)).also { module.indexPrimaryType(it) }).bind(HostProvider::class)

        val domainHelperDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x1()
        val domainHelperScope = companion.rootScopeQualifier
        val domainHelperTypes = emptyList<KClass<*>>()
        val domainHelperFactory = SingleInstanceFactory(            BeanDefinition(domainHelperScope, LTDomainHelper::class, null, domainHelperDefinition, singletonKind, domainHelperTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(domainHelperFactory)
        }
        KoinDefinition(module, domainHelperFactory).onOptions(null)

        val firebaseTrackerDefinition = FirebaseTrackerLambdas(13)
        val firebaseTrackerScope = companion.rootScopeQualifier
        val firebaseTrackerTypes = emptyList<KClass<*>>()
        val firebaseTrackerFactory = SingleInstanceFactory(            BeanDefinition(firebaseTrackerScope, FirebaseTracker::class, null, firebaseTrackerDefinition, singletonKind, firebaseTrackerTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(firebaseTrackerFactory)
        }
        // With no extra binding, FirebaseTracker is resolvable only by its own class.
        KoinDefinition(module, firebaseTrackerFactory)

        val languageProviderDefinition = LanguageProviderLambdas(9)
        val languageProviderScope = companion.rootScopeQualifier
        val languageProviderTypes = emptyList<KClass<*>>()
        val languageProviderFactory = FactoryInstanceFactory(            BeanDefinition(languageProviderScope, LanguageProvider::class, null, languageProviderDefinition, factoryKind, languageProviderTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, languageProviderFactory)

        val deviceIdProviderDefinition = DeviceIdProviderLambdas(10)
        val deviceIdProviderScope = companion.rootScopeQualifier
        val deviceIdProviderTypes = emptyList<KClass<*>>()
        val deviceIdProviderFactory = FactoryInstanceFactory(            BeanDefinition(deviceIdProviderScope, DeviceIdProvider::class, null, deviceIdProviderDefinition, factoryKind, deviceIdProviderTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, deviceIdProviderFactory)

        val readAppProviderDefinition = ReadAppProviderLambdas(5)
        val readAppProviderScope = companion.rootScopeQualifier
        val readAppProviderTypes = emptyList<KClass<*>>()
        val readAppProviderFactory = FactoryInstanceFactory(            BeanDefinition(readAppProviderScope, ReadAppProvider::class, null, readAppProviderDefinition, factoryKind, readAppProviderTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, readAppProviderFactory)

        val customTabsOpenDefinition = CustomTabsOpenLambdas(8)
        val customTabsOpenScope = companion.rootScopeQualifier
        val customTabsOpenTypes = emptyList<KClass<*>>()
        val customTabsOpenFactory = FactoryInstanceFactory(            BeanDefinition(customTabsOpenScope, CustomTabsOpen::class, null, customTabsOpenDefinition, factoryKind, customTabsOpenTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, customTabsOpenFactory)

        val networkReceiverDefinition = NetworkReceiverLambdas(9)
        val networkReceiverScope = companion.rootScopeQualifier
        val networkReceiverTypes = emptyList<KClass<*>>()
        val networkReceiverFactory = SingleInstanceFactory(            BeanDefinition(networkReceiverScope, NetworkAvailabilityReceiver::class, null, networkReceiverDefinition, singletonKind, networkReceiverTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(networkReceiverFactory)
        }
        KoinDefinition(module, networkReceiverFactory)

        val bannerListenerDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x2()
        val bannerListenerScope = companion.rootScopeQualifier
        val bannerListenerTypes = emptyList<KClass<*>>()
        val bannerListenerFactory = SingleInstanceFactory(            BeanDefinition(bannerListenerScope, BannerActionListenerImpl::class, null, bannerListenerDefinition, singletonKind, bannerListenerTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(bannerListenerFactory)
        }
        // The singleton is bound to BannerActionsListener so it can be injected by that interface
        // as well as by its implementation class.
        KoinDefinition(module, bannerListenerFactory).bind(BannerActionsListener::class)

        val serverPushHelperDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x3()
        val serverPushHelperScope = companion.rootScopeQualifier
        val serverPushHelperTypes = emptyList<KClass<*>>()
        val serverPushHelperFactory = SingleInstanceFactory(            BeanDefinition(serverPushHelperScope, ServerPushHelper::class, null, serverPushHelperDefinition, singletonKind, serverPushHelperTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(serverPushHelperFactory)
        }
        KoinDefinition(module, serverPushHelperFactory).onOptions(null)

        val userAuthObserverDefinition = UserAuthObserverLambdas(10)
        val userAuthObserverScope = companion.rootScopeQualifier
        val userAuthObserverTypes = emptyList<KClass<*>>()
        val userAuthObserverFactory = SingleInstanceFactory(            BeanDefinition(userAuthObserverScope, UserAuthObserver::class, null, userAuthObserverDefinition, singletonKind, userAuthObserverTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(userAuthObserverFactory)
        }
        KoinDefinition(module, userAuthObserverFactory)
        // The aggregator that the splash's data initializer asks for (its definition is hub 6's case 11).
        val userAuthCallbacksAggregatorFactory = SingleInstanceFactory(            BeanDefinition(userAuthObserverScope, UserAuthCallbacksAggregator::class, null, app.lambdas3.DefinitionDispatcher6(11), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, userAuthCallbacksAggregatorFactory)

        val trackAppLanguageDefinition = TrackAppLanguageUseCaseFactory()
        val trackAppLanguageScope = companion.rootScopeQualifier
        val trackAppLanguageTypes = emptyList<KClass<*>>()
        val trackAppLanguageFactory = SingleInstanceFactory(            BeanDefinition(trackAppLanguageScope, TrackAppLanguageUseCase::class, null, trackAppLanguageDefinition, singletonKind, trackAppLanguageTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(trackAppLanguageFactory)
        }
        KoinDefinition(module, trackAppLanguageFactory)

        val activityRecognizerDefinition = ActivityRecognizerLambdas(12) as Definition<ActivityRecognizerImpl>
        val activityRecognizerScope = companion.rootScopeQualifier
        val activityRecognizerTypes = emptyList<KClass<*>>()
        val activityRecognizerFactory = SingleInstanceFactory(            BeanDefinition(activityRecognizerScope, ActivityRecognizerImpl::class, null, activityRecognizerDefinition, singletonKind, activityRecognizerTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(activityRecognizerFactory)
        }
        // Bound to ActivityRecognizer so it can be injected by that interface as well as by
        // ActivityRecognizerImpl.
        KoinDefinition(module, activityRecognizerFactory).bind(ActivityRecognizer::class)

        val libraryManagerDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x4()
        val libraryManagerScope = companion.rootScopeQualifier
        val libraryManagerTypes = emptyList<KClass<*>>()
        val libraryManagerFactory = SingleInstanceFactory(            BeanDefinition(libraryManagerScope, LibraryManagerImpl::class, null, libraryManagerDefinition, singletonKind, libraryManagerTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(libraryManagerFactory)
        }
        // LibraryManagerImpl is bound to LibraryManagerDependency. Other modules should ask for
        // the interface, which resolves to this single instance.
        KoinDefinition(module, libraryManagerFactory).bind(LibraryManagerDependency::class)

        val commonAdsUtilsDefinition = CommonAdsUtilsLambdas(12) as Definition<CommonAdsUtils>
        val commonAdsUtilsScope = companion.rootScopeQualifier
        val commonAdsUtilsTypes = emptyList<KClass<*>>()
        val commonAdsUtilsFactory = SingleInstanceFactory(            BeanDefinition(commonAdsUtilsScope, CommonAdsUtils::class, null, commonAdsUtilsDefinition, singletonKind, commonAdsUtilsTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(commonAdsUtilsFactory)
        }
        // Bound to CommonAdsProvider, so injecting CommonAdsUtils and injecting CommonAdsProvider
        // return the same singleton.
        KoinDefinition(module, commonAdsUtilsFactory).bind(CommonAdsProvider::class)

        val paymentsUtilsDefinition = PaymentsUtilsLambdas(9) as Definition<PaymentsUtilsKtImpl>
        val paymentsUtilsScope = companion.rootScopeQualifier
        val paymentsUtilsTypes = emptyList<KClass<*>>()
        val paymentsUtilsFactory = SingleInstanceFactory(            BeanDefinition(paymentsUtilsScope, PaymentsUtilsKtImpl::class, null, paymentsUtilsDefinition, singletonKind, paymentsUtilsTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(paymentsUtilsFactory)
        }
        // Bound to PaymentsUtilsKt, so that type resolves to this singleton PaymentsUtilsKtImpl.
        KoinDefinition(module, paymentsUtilsFactory).bind(PaymentsUtilsKt::class)

        val userProviderDefinition = UserProviderLambdas(7)
        val userProviderScope = companion.rootScopeQualifier
        val userProviderTypes = emptyList<KClass<*>>()
        // UserProvider is a factory, so each lookup builds a new provider.
        val userProviderFactory = FactoryInstanceFactory(            BeanDefinition(userProviderScope, UserProvider::class, null, userProviderDefinition, factoryKind, userProviderTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, userProviderFactory)

        val systemPropertyDefinition = SystemPropertyLambdas(5) as Definition<SystemPropertyRepositoryImpl>
        val systemPropertyScope = companion.rootScopeQualifier
        val systemPropertyTypes = emptyList<KClass<*>>()
        val systemPropertyFactory = SingleInstanceFactory(            BeanDefinition(systemPropertyScope, SystemPropertyRepositoryImpl::class, null, systemPropertyDefinition, singletonKind, systemPropertyTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(systemPropertyFactory)
        }
        // Bound to SystemPropertyRepository, so that type resolves to this singleton.
        KoinDefinition(module, systemPropertyFactory).bind(SystemPropertyRepository::class)

        val libraryObserverDefinition = LibraryObserverLambdas(10)
        val libraryObserverScope = companion.rootScopeQualifier
        val libraryObserverTypes = emptyList<KClass<*>>()
        val libraryObserverFactory = SingleInstanceFactory(            BeanDefinition(libraryObserverScope, LibraryObserver::class, null, libraryObserverDefinition, singletonKind, libraryObserverTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(libraryObserverFactory)
        }
        KoinDefinition(module, libraryObserverFactory)

        val purchaseObserverDefinition = ModuleDefinitionSwitch(11)
        val purchaseObserverScope = companion.rootScopeQualifier
        val purchaseObserverTypes = emptyList<KClass<*>>()
        val purchaseObserverFactory = SingleInstanceFactory(            BeanDefinition(purchaseObserverScope, PurchaseObserver::class, null, purchaseObserverDefinition, singletonKind, purchaseObserverTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(purchaseObserverFactory)
        }
        KoinDefinition(module, purchaseObserverFactory)

        val snackbarDelegateDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x5()
        val snackbarDelegateScope = companion.rootScopeQualifier
        val snackbarDelegateTypes = emptyList<KClass<*>>()
        val snackbarDelegateFactory = SingleInstanceFactory(            BeanDefinition(snackbarDelegateScope, SnackbarDelegateImpl::class, null, snackbarDelegateDefinition, singletonKind, snackbarDelegateTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(snackbarDelegateFactory)
        }
        // SnackbarDelegateImpl is a single shared instance exposed as SnackbarDelegate.
        KoinDefinition(module, snackbarDelegateFactory).bind(SnackbarDelegate::class)

        val inAppUpdateCallbackDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x6()
        val inAppUpdateCallbackScope = companion.rootScopeQualifier
        val inAppUpdateCallbackTypes = emptyList<KClass<*>>()
        val inAppUpdateCallbackFactory = SingleInstanceFactory(            BeanDefinition(inAppUpdateCallbackScope, InAppUpdateCallbackImpl::class, null, inAppUpdateCallbackDefinition, singletonKind, inAppUpdateCallbackTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(inAppUpdateCallbackFactory)
        }
        // The update callback is bound to InAppUpdateManager.Callback so the update manager can
        // resolve it by that interface.
        KoinDefinition(module, inAppUpdateCallbackFactory).bind(InAppUpdateManager.Callback::class)

        val updateScenarioDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        val updateScenarioScope = companion.rootScopeQualifier
        val updateScenarioTypes = emptyList<KClass<*>>()
        val updateScenarioFactory = FactoryInstanceFactory(            BeanDefinition(updateScenarioScope, HandleUpdateAvailableScenario::class, null, updateScenarioDefinition, factoryKind, updateScenarioTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, updateScenarioFactory).onOptions(null)

        val shortcutHelperDefinition = ShortcutHelperLambdas(12)
        val shortcutHelperScope = companion.rootScopeQualifier
        val shortcutHelperTypes = emptyList<KClass<*>>()
        val shortcutHelperFactory = SingleInstanceFactory(            BeanDefinition(shortcutHelperScope, ShortcutHelper::class, null, shortcutHelperDefinition, singletonKind, shortcutHelperTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(shortcutHelperFactory)
        }
        KoinDefinition(module, shortcutHelperFactory)

        val subscriptionProviderDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        val subscriptionProviderScope = companion.rootScopeQualifier
        val subscriptionProviderTypes = emptyList<KClass<*>>()
        // Bound to SubscriptionProvider, so each lookup of that type builds a new
        // SubscriptionProviderImpl.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(subscriptionProviderScope, SubscriptionProviderImpl::class, null, subscriptionProviderDefinition, factoryKind, subscriptionProviderTypes)).also { module.indexPrimaryType(it) }).bind(SubscriptionProvider::class)

        val effectHandlerDefinition = BookListEffectLambdas(13)
        val effectHandlerScope = companion.rootScopeQualifier
        val effectHandlerTypes = emptyList<KClass<*>>()
        val effectHandlerFactory = FactoryInstanceFactory(            BeanDefinition(effectHandlerScope, BookListUiEffectHandler::class, null, effectHandlerDefinition, factoryKind, effectHandlerTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, effectHandlerFactory)

        val setFlagDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val setFlagScope = companion.rootScopeQualifier
        val setFlagTypes = emptyList<KClass<*>>()
        // Bound to SetFlagCLibAvailableUseCase, so callers resolve the implementation through the
        // interface.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(setFlagScope, SetFlagCLibAvailableUseCaseImpl::class, null, setFlagDefinition, factoryKind, setFlagTypes)).also { module.indexPrimaryType(it) }).bind(SetFlagCLibAvailableUseCase::class)

        val rateBookDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x5()
        val rateBookScope = companion.rootScopeQualifier
        val rateBookTypes = emptyList<KClass<*>>()
        val rateBookFactory = FactoryInstanceFactory(            BeanDefinition(rateBookScope, RateBookUseCase::class, null, rateBookDefinition, factoryKind, rateBookTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, rateBookFactory).onOptions(null)

        val contentLanguageDefinition = ContentLanguageLambdas(2)
        val contentLanguageScope = companion.rootScopeQualifier
        val contentLanguageTypes = emptyList<KClass<*>>()
        val contentLanguageFactory = FactoryInstanceFactory(            BeanDefinition(contentLanguageScope, ContentLanguageHelper::class, null, contentLanguageDefinition, factoryKind, contentLanguageTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, contentLanguageFactory)

        val authorCardDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x7()
        val authorCardScope = companion.rootScopeQualifier
        val authorCardTypes = emptyList<KClass<*>>()
        // The fragment creators are singletons, so a single creator instance is shared across
        // every screen that injects one.
        val authorCardFactory = SingleInstanceFactory(            BeanDefinition(authorCardScope, AuthorCardFragmentCreator::class, null, authorCardDefinition, singletonKind, authorCardTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authorCardFactory)
        }
        KoinDefinition(module, authorCardFactory).onOptions(null)

        val sequenceCardDefinition = JavaAppKoinAppModuleLambdaInlinedSingleOfDefaultClosure0x8()
        val sequenceCardScope = companion.rootScopeQualifier
        val sequenceCardTypes = emptyList<KClass<*>>()
        val sequenceCardFactory = SingleInstanceFactory(            BeanDefinition(sequenceCardScope, SequenceCardFragmentCreator::class, null, sequenceCardDefinition, singletonKind, sequenceCardTypes)).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sequenceCardFactory)
        }
        KoinDefinition(module, sequenceCardFactory).onOptions(null)

        val fourBookNavigateDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x6()
        val fourBookNavigateScope = companion.rootScopeQualifier
        val fourBookNavigateTypes = emptyList<KClass<*>>()
        val fourBookNavigateFactory = FactoryInstanceFactory(            BeanDefinition(fourBookNavigateScope, FourBookHasPresentNavigateUseCase::class, null, fourBookNavigateDefinition, factoryKind, fourBookNavigateTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, fourBookNavigateFactory).onOptions(null)

        val fourBookScenarioDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x7()
        val fourBookScenarioScope = companion.rootScopeQualifier
        val fourBookScenarioTypes = emptyList<KClass<*>>()
        val fourBookScenarioFactory = FactoryInstanceFactory(            BeanDefinition(fourBookScenarioScope, FourBookPresentScenario::class, null, fourBookScenarioDefinition, factoryKind, fourBookScenarioTypes)).also { module.indexPrimaryType(it) }
        KoinDefinition(module, fourBookScenarioFactory).onOptions(null)

        val filterableListDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x8()
        val filterableListScope = companion.rootScopeQualifier
        val filterableListTypes = emptyList<KClass<*>>()
        // Bound to FilterableBooksListForComposeFragmentProvider, so each lookup of that interface
        // returns a new implementation.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(filterableListScope, FilterableBooksListForComposeFragmentProviderImpl::class, null, filterableListDefinition, factoryKind, filterableListTypes)).also { module.indexPrimaryType(it) }).bind(FilterableBooksListForComposeFragmentProvider::class)

        val defaultLanguageDefinition = JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x9()
        val defaultLanguageScope = companion.rootScopeQualifier
        val defaultLanguageTypes = emptyList<KClass<*>>()
        // Registered without a secondary binding, so this use case is resolvable only as
        // IsDefaultInterfaceLanguageUseCase.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(defaultLanguageScope, IsDefaultInterfaceLanguageUseCase::class, null, defaultLanguageDefinition, factoryKind, defaultLanguageTypes)).also { module.indexPrimaryType(it) })

        return Unit
    }

    /**
     * Identity on Int. A non-Int argument throws ClassCastException instead of being passed
     * through.
     */
    private fun handle8(value: Any?): Any {
        val integer = value as Int
        return integer
    }

    /**
     * The scope is only type-checked; the transition it returns does not depend on the scope
     * state.
     */
    private fun handle9(transitionScope: Any?): Any {
        transitionScope as AnimatedContentTransitionScope<*>

        // The incoming content fades in while the outgoing content fades out, both over 800 ms, so
        // the two animations run together.
        return fadeIn(animationSpec = tween(800)) togetherWith fadeOut(animationSpec = tween(800))
    }
    /**
     * Key selector that returns the item id. The cast fails for anything that is not a
     * WebtoonItem.
     */
    private fun handle10(webtoonItem: Any?): Any? {
        return (webtoonItem as WebtoonItem).id
    }

    /**
     * Registers IsDraftRebrandingEnabledUseCase as a factory in the root scope, so every lookup
     * builds a new instance.
     */
    private fun handle11(moduleArg: Any?): Any {
        val module = moduleArg as Module

        val draftRebrandingDefinition = DraftRebrandingModuleDraftRebrandingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val draftRebrandingScope = ScopeRegistry.Companion.rootScopeQualifier
        val factoryKind = Kind.Factory
        val draftRebrandingTypes = emptyList<KClass<*>>()
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(draftRebrandingScope, IsDraftRebrandingEnabledUseCase::class, null, draftRebrandingDefinition, factoryKind, draftRebrandingTypes)).also { module.indexPrimaryType(it) })

        return Unit
    }

    /**
     * No-op consumer of SettingsAction that only checks the argument type.
     */
    private fun handle12(action: Any?): Any {
        action as SettingsAction
        return Unit
    }

    /**
     * Builds the error message for an invalid protobuf package name. Example: "a.b" gives
     * "Incorrect protobuf package name 'a.b'".
     */
    private fun handle13(packageName: Any?): Any {
        val name = packageName as String
        return "Incorrect protobuf package name '$name'"
    }
}
