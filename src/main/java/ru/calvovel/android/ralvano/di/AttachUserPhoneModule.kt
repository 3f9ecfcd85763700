/*
 * Builds the Koin module for the phone-attach flow. The root part of the module registers the
 * scope holder, the effect handler, the analytics and the host view model. The named scope block
 * registers everything that must live and die with one run of the flow. Definitions in that block
 * resolve only from a Scope created with that qualifier, so the scope has to be opened before its
 * state handler, reducer or screen view models are requested.
 */
package ru.calvovel.android.ralvano.di

import androidx.compose.foundation.MergedLambdaFunction1
import app.di.CongratulationBlockViewUpdateScope
import app.di.definitions2.LastLoginLambda
import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.IndexedLambda
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.onClose
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel
import ru.calvovel.android.ralvano.AttachUserPhoneEffectHandler
import ru.calvovel.android.ralvano.AttachUserPhoneReducer
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.ralvano.presentation.RalvaNoCountrySelectionViewModel
import ru.calvovel.android.ralvano.presentation.RalvaNoInputCodeViewModel
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.ralvano.presentation.confirm.ConfirmPhoneNumberViewModel
import ru.calvovel.android.ralvano.root.ATTACH_PHONE_SCOPE_NAME
import ru.calvovel.android.ralvano.root.RalvaNoScopeHolder
import ru.calvovel.android.ralvano.root.RalvaNoViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * As the module's hub case registers it: the scope holder (a single), the analytics and effect handler factories and
 * the host's view model in the root scope; in the scope named [ATTACH_PHONE_SCOPE_NAME], which the host screen opens,
 * one state handler with its logger and coroutine scope (cancelled when the scope closes), the reducer and the
 * screens' view models, built by the hub cases that hold them.
 */
@Suppress("UNCHECKED_CAST")
fun attachUserPhoneModule(): Module = module {
    // A single gives one shared holder for the whole container's lifetime, unlike the factories
    // beside it.
    single<RalvaNoScopeHolder>(definition = CongratulationBlockViewUpdateScope(3) as Definition<RalvaNoScopeHolder>)
    // A factory builds a new handler each time one is injected; the class passed here collects its
    // dependencies from the requesting scope.
    factory<AttachUserPhoneEffectHandler>(
        definition = AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
    )
    // Also a factory, so each injection gets its own analytics wrapper around the shared
    // AnalyticManager.
    factory<RalvaNoAnalytics>(
        definition = AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    // Nothing declared in this block can be resolved from the root scope; asking for it there
    // fails.
    scope(named(ATTACH_PHONE_SCOPE_NAME)) {
        // Scoped means one instance per opened scope. The onClose callback receives that instance
        // when the scope closes.
        scoped<StateHandlerScope>(definition = LastLoginLambda(3) as Definition<StateHandlerScope>)
            .onClose(MergedLambdaFunction1(5) as (StateHandlerScope?) -> Unit)
        // One state handler per scope instance; any definition in this scope that asks for it gets
        // that same object until the scope closes.
        scoped<AttachUserPhoneStateHandler>(definition = LambdaDispatcher14(6) as Definition<AttachUserPhoneStateHandler>)
        scoped<StateHandlerLogger>(definition = ModuleLambdaDispatcher3(5) as Definition<StateHandlerLogger>)
        // The reducer and the view models below are factories even inside the scope, so every
        // request builds a new one.
        factory<AttachUserPhoneReducer>(definition = LambdaDispatcher16(7) as Definition<AttachUserPhoneReducer>)
        factory<AddPhoneNumberViewModel>(definition = DefinitionDispatcher9(5) as Definition<AddPhoneNumberViewModel>)
        factory<ConfirmPhoneNumberViewModel>(definition = ComposeDispatchLambda(8) as Definition<ConfirmPhoneNumberViewModel>)
        // bind adds CountrySelectionViewModel as a second type for this definition, so a request
        // for the base type inside this scope gets this subclass.
        factory<RalvaNoCountrySelectionViewModel>(definition = IndexedLambda(7) as Definition<RalvaNoCountrySelectionViewModel>)
            .bind(CountrySelectionViewModel::class)
        // Same pattern as above: InputCodeViewModel requests in this scope resolve to
        // RalvaNoInputCodeViewModel.
        factory<RalvaNoInputCodeViewModel>(definition = RalvaNoInputCodeDefinition(5) as Definition<RalvaNoInputCodeViewModel>)
            .bind(InputCodeViewModel::class)
    }
    // Declared outside the scope block, so the host view model resolves from the root scope and a
    // new one is built per request.
    factory<RalvaNoViewModel>(definition = ScopeLambdaDispatcher(3) as Definition<RalvaNoViewModel>)
}
