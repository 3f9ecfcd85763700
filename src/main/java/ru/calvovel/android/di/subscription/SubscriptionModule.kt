/*
 * Declares the Koin wiring for the operator subscription problem dialog as a lazy module, so its
 * definitions are registered only when that module is loaded. Inside the dialog scope, the view
 * model draws on the scoped dialog-type scenario and on root-level factories. That scenario in
 * turn draws on the operator subscriptions use case, and two scenarios lower down chain onto the
 * selected-subscription and filter use cases. Koin resolves these references only when an instance
 * is requested, not when it is declared, so the order of the lines below does not matter.
 */
package ru.calvovel.android.di.subscription

import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.account.domain.subscription.ClearDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.domain.GetUserHasProblemDialogTypeScenario
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemViewModel

/**
 * Builds the lazy Koin module for the operator subscription dialog (the body that LambdaDispatcher
 * index 4 holds).
 */
@Suppress("UNCHECKED_CAST")
fun operatorSubscriptionDialogModule(): LazyModule = lazyModule {
    // Inside the dialog scope: the view model is a factory, the scenario one instance per scope.
    scope<OperatorSubscriptionHasProblemsDialog> {
        // The definition class returns the ViewModel supertype, so this cast to the concrete type
        // is unchecked; each request builds a fresh view model from the dialog scope.
        factory<OperatorSubscriptionHasProblemViewModel>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedViewModelOfDefaultClosure0x0x1() as Definition<OperatorSubscriptionHasProblemViewModel>)
        // Because resolution happens inside the dialog scope, the view model above receives the
        // same scenario instance for as long as that scope lives.
        scoped<GetUserHasProblemDialogTypeScenario>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedScopedOfDefaultClosure0x0x1() as Definition<GetUserHasProblemDialogTypeScenario>)
    }
    // Root-scope factories: every use case and scenario is rebuilt on each injection.
    factory<UpdateDontRemindSubscriptionStatusUseCase>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<UpdateDontRemindSubscriptionStatusUseCase>)
    factory<ClearDontRemindSubscriptionStatusUseCase>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<ClearDontRemindSubscriptionStatusUseCase>)
    factory<GetUserOperatorSubscriptionsUseCase>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<GetUserOperatorSubscriptionsUseCase>)
    // Depends on the use case registered on the next line, which Koin looks up at injection time.
    factory<GetCurrentOperatorSubscriptionScenario>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<GetCurrentOperatorSubscriptionScenario>)
    factory<GetSelectedOperatorSubscriptionUseCase>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<GetSelectedOperatorSubscriptionUseCase>)
    // Depends on the filter use case registered just below.
    factory<GetCountActualOperatorSubscriptionsScenario>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x6() as Definition<GetCountActualOperatorSubscriptionsScenario>)
    factory<FilterLitresOperatorSubscriptionsUseCase>(definition = SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x7() as Definition<FilterLitresOperatorSubscriptionsUseCase>)
}
