/*
 * Registers the auth flow's dependencies with Koin. One block is tied to the scope named
 * AUTH_SCOPE_NAME and holds the state handler, its StateHandlerScope, a logger and a run of
 * factory definitions. One root-level factory serves NotifyUnhandledCaseUseCase. The module only
 * records definitions: each object is built when something asks the matching scope for its type,
 * so the order of entries does not set construction order. Scoped entries are dropped when their
 * scope instance closes.
 */
package ru.calvovel.android.auth.di

import androidx.compose.foundation.MergedLambdaFunction1
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material3.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.auth.core.AuthEffectHandler
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.auth.root.AUTH_SCOPE_NAME
import ru.calvovel.android.auth.utils.AuthStateHandlerLogger
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Every reducer entry is a factory, so each lookup builds a fresh instance; only the state handler,
 * its scope and logger are kept, once per open auth scope.
 */
fun authStateHandlerModule(): Module = module {
    // Everything lives in the auth flow's scope: the state handler, its scope and logger are
    // scoped (one per open auth flow), the reducers are factories within that scope.
    scope(named(AUTH_SCOPE_NAME)) {
        // The StateHandlerScope definition is a SwitchingLambda built with 21 and cast to
        // Definition. Only the function shape is checked at runtime, so a wrong return type shows
        // up on first lookup. The chained onClose callback is called by Koin with the held
        // instance, which may be null, when the auth scope closes.
        scoped<StateHandlerScope>(definition = SwitchingLambda(21) as Definition<StateHandlerScope>)
            .onClose(MergedLambdaFunction1(5) as (StateHandlerScope?) -> Unit)
        // AuthStateHandler is held once per auth scope; its definition is a
        // StatelessSwitchFunction2 built with 18, cast the same way as the StateHandlerScope
        // entry.
        scoped<AuthStateHandler>(definition = StatelessSwitchFunction2(18) as Definition<AuthStateHandler>)
        // bind makes StateHandlerLogger a second lookup type for the same scoped instance, so
        // asking for either type within one auth scope returns one logger. The bare get() fills
        // the constructor argument by its inferred type.
        scoped { AuthStateHandlerLogger(get()) } bind StateHandlerLogger::class
        // Each definition class is a Function2 of Scope and ParametersHolder, and the return type
        // of its invoke becomes the registered type. Here that type is AuthEffectHandlerImpl, also
        // exposed as AuthEffectHandler through bind, and every lookup builds a new one, resolving
        // its twenty-two dependencies again.
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()) bind AuthEffectHandler::class
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x2())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x3())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x4())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x5())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x6())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x7())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x8())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x9())
        // Entries without bind are found only by the exact type their invoke returns. For example,
        // this one answers OnPasswordClickedMsgReducer and 0x0x16 answers StartAuthMsgReducer; a
        // lookup by a common supertype would not reach them.
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x10())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x11())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x12())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x13())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x14())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x15())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x16())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x17())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x18())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x19())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x20())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x21())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x22())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x23())
        factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x24())
    }
    // Outside the auth scope: the unhandled-case reporter the auth and attach flows share.
    @Suppress("UNCHECKED_CAST")
    factory<NotifyUnhandledCaseUseCase>(definition = DispatchingFunction2(19) as Definition<NotifyUnhandledCaseUseCase>)
}
