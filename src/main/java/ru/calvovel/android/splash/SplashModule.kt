/*
 * Registers the splash screen's objects in Koin. Processors, use cases, scenarios and loaders are
 * factories; SplashViewModel and DialogManagerViewModel are view models;
 * CheckAvailableSpaceUseCase and RemoteConfigActivateObserver are singles. Most entries pass their
 * scope and parameters to a closure class from this package, and each closure shown builds its
 * object by resolving every constructor argument from that scope. Nothing is built while the
 * module is declared except RemoteConfigActivateObserver, which is eager; everything else is built
 * when first requested.
 */
package ru.calvovel.android.splash

import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.news.domain.InitNewsCountUseCase
import ru.calvovel.android.splash.domain.RemoteConfigActivateObserver
import ru.calvovel.android.splash.domain.scenario.PostRemoteRefreshUpdateScenario
import ru.calvovel.android.splash.domain.scenario.SendAdvTokenIfNeedScenario
import ru.calvovel.android.splash.domain.usecases.CheckAvailableSpaceUseCase
import ru.calvovel.android.splash.domain.usecases.CheckNeedSendAdvTokenUseCase
import ru.calvovel.android.splash.domain.usecases.GetAdvertisingInfoUseCase
import ru.calvovel.android.splash.domain.usecases.IncreaseLaunchedCountUseCase
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase
import ru.calvovel.android.splash.loader.SplashDataInitializer
import ru.calvovel.android.splash.loader.SyncBelverexAsyncUseCase
import ru.calvovel.android.splash.presentation.mvvm.SplashOperationOrchestrator
import ru.calvovel.android.splash.presentation.mvvm.SplashViewModel
import ru.calvovel.android.splash.domain.scenario.AttachMailOrPhoneAfterStartScenario
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator
import ru.calvovel.android.splash.presentation.mvvm.processors.ContentExtensionProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.DeepLinkProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.FileProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.GooglePlayServicesProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.PermissionProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppIntentMaker

/**
 * Creates a new Module object on every call. Koin looks definitions up by type when they are
 * requested, so the order of the entries below does not change resolution.
 */
fun splashModule(): Module = module {
    // factory runs its closure on every get or inject, so each requester gets its own
    // FileProcessor. The closure receives the parameters holder but never reads it, so
    // parametersOf values passed by a caller are dropped.
    factory<FileProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x12().invoke(this, it) }
    factory<PermissionProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x15().invoke(this, it) }
    factory<LanguageProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x14().invoke(this, it) }
    factory<GooglePlayServicesProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x13().invoke(this, it) }
    factory<DeepLinkProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x11().invoke(this, it) }
    factory<ContentExtensionProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x16().invoke(this, it) }
    // Requesting StartAppIntentMaker resolves fourteen dependencies at once. If any of them has no
    // definition in the loaded modules, the request throws rather than returning a partly built
    // object.
    factory<StartAppIntentMaker> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x17().invoke(this, it) }
    factory<AttachMailOrPhoneAfterStartScenario> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) }
    factory<AppIdGenerator> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x10().invoke(this, it) }
    factory<SplashUserProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x18().invoke(this, it) }
    // The rest of the module's body (the merged hub's splash case, CaseDispatchFunction 14).
    factory<InitNewsCountUseCase> { InitNewsCountUseCase(get()) }
    // The as cast is checked at runtime. A closure that returns another type fails with
    // ClassCastException when SyncBelverexAsyncUseCase is first resolved, not when the module is
    // loaded.
    factory<SyncBelverexAsyncUseCase> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, it) as SyncBelverexAsyncUseCase }
    factory<PostRemoteRefreshUpdateScenario> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x3().invoke(this, it) as PostRemoteRefreshUpdateScenario }
    factory<SplashDataInitializer> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x4().invoke(this, it) as SplashDataInitializer }
    // viewModel calls the closure only when the requesting owner's ViewModelStore has no
    // SplashViewModel yet. Later requests from that owner, including after a configuration change,
    // get the retained instance.
    viewModel<SplashViewModel> { SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x1().invoke(this, it) as SplashViewModel }
    // DialogManagerViewModel follows the same rule: one instance per owner, shared by every
    // request from that owner.
    viewModel<DialogManagerViewModel> { SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x2().invoke(this, it) as DialogManagerViewModel }
    factory<CheckNeedSendAdvTokenUseCase> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x5().invoke(this, it) as CheckNeedSendAdvTokenUseCase }
    factory<GetAdvertisingInfoUseCase> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x6().invoke(this, it) as GetAdvertisingInfoUseCase }
    factory<SendAdvTokenIfNeedScenario> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x7().invoke(this, it) as SendAdvTokenIfNeedScenario }
    factory<IncreaseLaunchedCountUseCase> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x8().invoke(this, it) as IncreaseLaunchedCountUseCase }
    factory<IsFirstStartUseCase> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x9().invoke(this, it) as IsFirstStartUseCase }
    // Because this is a factory, two components that ask for SplashOperationOrchestrator each hold
    // a separate instance.
    factory<SplashOperationOrchestrator> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x19().invoke(this, it) as SplashOperationOrchestrator }
    // The hub registers CheckAvailableSpaceUseCase as a factory first and then again as this single,
    // which replaces it.
    single<CheckAvailableSpaceUseCase> { SplashModuleSplashModuleLambdaInlinedSingleOfDefaultClosure0x1().invoke(this, it) }
    // createdAtStart makes Koin build this single while starting. Every dependency it needs must
    // therefore be declared in modules started together with this one, or startup fails; every
    // later request shares that one instance.
    single<RemoteConfigActivateObserver>(createdAtStart = true) { SplashModuleSplashModuleLambdaInlinedSingleOfClosure0x1().invoke(this, it) as RemoteConfigActivateObserver }
}
