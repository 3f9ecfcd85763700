package ru.calvovel.android.splash

import org.koin.core.module.Module
import org.koin.dsl.module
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
 * Every binding uses factory, so Koin builds a fresh instance on each request and none is cached;
 * switching one to single would share its state across every splash screen that resolves it.
 */
fun splashModule(): Module = module {
    // Each factory hands its scope and parameters to a separate Function2 object, so the
    // constructor wiring for a type lives in that class, not here.
    factory<FileProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x12().invoke(this, it) }
    factory<PermissionProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x15().invoke(this, it) }
    factory<LanguageProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x14().invoke(this, it) }
    factory<GooglePlayServicesProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x13().invoke(this, it) }
    factory<DeepLinkProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x11().invoke(this, it) }
    factory<ContentExtensionProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x16().invoke(this, it) }
    factory<StartAppIntentMaker> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x17().invoke(this, it) }
    // The scenario is registered by its concrete type, so it can only be resolved by that exact
    // class.
    factory<AttachMailOrPhoneAfterStartScenario> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) }
    factory<AppIdGenerator> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x10().invoke(this, it) }
    factory<SplashUserProcessor> { SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x18().invoke(this, it) }
}
