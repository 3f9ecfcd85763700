package ru.calvovel.android.ui.infoforlogin.di

import kotlinx.coroutines.cancel
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.lazyModule
import org.koin.dsl.onClose
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginDomainReducer
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginEffectHandler
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginEffectHandlerImpl
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginReducer
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandler
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerImpl
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandlerLogger
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/** The info-for-login screen and its scope. */
@Suppress("UNCHECKED_CAST")
fun infoForLoginModule(): LazyModule = lazyModule {
    // One scope holder instance is kept for the app's lifetime; the view model is rebuilt on each
    // lookup.
    single<InfoForLoginScopeHolder>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<InfoForLoginScopeHolder>)
    factory<InfoForLoginViewModel>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<InfoForLoginViewModel>)
    scope(named("info_for_login_scope")) {
        // The StateHandlerScope lives once per open scope and is cancelled when the scope closes.
        scoped<StateHandlerScope> { StateHandlerScope() } onClose { it?.cancel() }
        scoped<InfoForLoginStateHandlerImpl>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x1() as Definition<InfoForLoginStateHandlerImpl>) binds arrayOf(InfoForLoginStateHandler::class)
        scoped<InfoForLoginStateHandlerLogger>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedScopedOfDefaultClosure0x1x2() as Definition<InfoForLoginStateHandlerLogger>) bind StateHandlerLogger::class
        // Effect handlers and reducers are factories: each resolution inside the scope is new.
        factory<InfoForLoginEffectHandlerImpl>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x1() as Definition<InfoForLoginEffectHandlerImpl>) binds arrayOf(InfoForLoginEffectHandler::class)
        factory<InfoForLoginReducer>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x2() as Definition<InfoForLoginReducer>)
        factory<InfoForLoginDomainReducer>(definition = InfoForLoginModuleInfoForLoginModuleLambdaInlinedFactoryOfDefaultClosure0x1x3() as Definition<InfoForLoginDomainReducer>)
    }
}
