/*
 * Registers the SelveNix feature's objects with Koin: a repository and a utility as singletons,
 * use cases, scenarios, analytics and an effect handler as factories, two qualified view-holder
 * definitions, and a group of objects scoped to SelveNixFragment. Definitions are functions of the
 * resolving Scope and ParametersHolder, called only when an instance is requested, so nothing is
 * built when the module loads. Inside the fragment scope the state handler is assembled from the
 * effect handler, reducer, logger and coroutine scope, and the scoped objects live until that
 * scope closes.
 */
package ru.calvovel.android.selvenix.di

import app.di.ModuleBindings
import app.di.DefinitionDispatcher
import app.di.DispatchingFunction2
import app.di.DispatchingLambda
import app.di.LambdaDispatcher3
import app.di.LambdaDispatcher5
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import kotlinx.coroutines.cancel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.onClose
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandlerImpl
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixDailyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixYearlyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope
import app.di.ReaderBarsState
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.data.repository.SelveNixRepositoryImpl
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Any dependency requested here but not defined in this module must come from another module
 * loaded into the same Koin application, or the first get() that needs it throws.
 */
val selveNixModule: Module = module {
    //SelveNix
    @Suppress("UNCHECKED_CAST")
    single<SelveNixRepositoryImpl>(definition = ReaderBarsState(10) as Definition<SelveNixRepositoryImpl>) bind SelveNixRepository::class
    // One SetSelveNixUtil per Koin application, so every effect handler from the 0x17 factory
    // receives this same instance.
    @Suppress("UNCHECKED_CAST")
    single<SetSelveNixUtil>(definition = ModuleBindings(15) as Definition<SetSelveNixUtil>)
    single(definition = SelveNixModuleSelveNixModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    // bind adds SelveNixAnalytics as a second lookup type, so get<SelveNixAnalytics>() reaches
    // this factory although the definition's own type is SelveNixAnalyticsImpl.
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16()) bind SelveNixAnalytics::class
    // Bound to SelveNixEffectHandler, the type the state handler asks for; each state handler
    // therefore gets a newly built effect handler with its own use cases.
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17()) bind SelveNixEffectHandler::class
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19())
    // The goal screen (SelveNixFragment) and its yearly block's book covers, as the compiled form registers them
    @Suppress("UNCHECKED_CAST")
    factory<GoalAchieveViewHolderFactory>(named("READ_GOAL_YEARLY_BOOK_COVER_FACTORY_KEY"), SwitchLambda(17) as Definition<GoalAchieveViewHolderFactory>)
    // Both view-holder definitions carry string qualifiers, so only a get() passing the same
    // named() key finds them; an unqualified request for either type does not match.
    @Suppress("UNCHECKED_CAST")
    factory<GoalAchieveViewHolderBinder>(named("READ_GOAL_YEARLY_BOOK_COVER_BINDER_KEY"), SwitchingLambda(12) as Definition<GoalAchieveViewHolderBinder>)
    @Suppress("UNCHECKED_CAST")
    scope<SelveNixFragment> {
        factory<SelveNixViewModel>(definition = DefinitionDispatcher2(15) as Definition<SelveNixViewModel>)
        // On scope close the held StateHandlerScope is cancelled, which cancels coroutines
        // launched in it; the safe call skips cancel when the callback gets null.
        scoped<StateHandlerScope>(definition = DefinitionDispatcher(14) as Definition<StateHandlerScope>) onClose { it?.cancel() }
        scoped<SelveNixStateHandlerLogger>(definition = DispatchingFunction2(14) as Definition<SelveNixStateHandlerLogger>) bind StateHandlerLogger::class
        scoped<SelveNixDailyBlockDelegateAdapter>(definition = LambdaDispatcher3(18) as Definition<SelveNixDailyBlockDelegateAdapter>)
        scoped<SelveNixYearlyBlockDelegateAdapter>(definition = DispatchingLambda(14) as Definition<SelveNixYearlyBlockDelegateAdapter>)
        // Arguments are positional: a fresh effect handler, a fresh reducer from factoryOf, and
        // the scope's shared logger and StateHandlerScope; the handler is built once per fragment
        // scope.
        scoped<SelveNixStateHandler> { SelveNixStateHandlerImpl(get<SelveNixEffectHandler>(), get<SelveNixReducer>(), get<StateHandlerLogger>(), get<StateHandlerScope>()) }
        factory<SelveNixFactory>(named("READ_GOAL_FACTORY_IMPL_KEY"), LambdaDispatcher5(12) as Definition<SelveNixFactory>)
        // factoryOf resolves each SelveNixReducer constructor parameter with get() and builds a
        // new reducer per request.
        factoryOf(::SelveNixReducer)
    }
}
