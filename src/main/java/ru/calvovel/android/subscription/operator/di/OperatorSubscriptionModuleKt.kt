/*
 * Declares the Koin definitions for operator subscription selection: a view model, a per-request
 * use case and a shared dialog selector. Each definition delegates construction to a separate
 * Function2 object that resolves constructor arguments from the scope. The result is then cast to
 * the concrete type under which Koin registers it. The module function builds a new Module each
 * time it is called.
 */
@file:JvmName("OperatorSubscriptionModuleKt")

package ru.calvovel.android.subscription.operator.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelector
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelectorImpl
import ru.calvovel.android.subscription.operator.presentation.SelectDomainProviderViewModel

fun operatorSubscriptionModule(): Module = module {
    viewModel {
        // The cast fixes SelectDomainProviderViewModel as the registered type, because the
        // construction object only promises a ViewModel.
        OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
            .invoke(this, it) as SelectDomainProviderViewModel
    }
    // A factory definition builds a new use case every time one is resolved, including each time
    // the view model or the selector is constructed.
    factory {
        OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            .invoke(this, it) as SetOperatorSubscriptionDomainUseCase
    }
    // single keeps one OperatorSubscriptionsDialogSelectorImpl for the container's lifetime, so it
    // holds on to the use case it is given; callers resolve it by its interface.
    single {
        OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1()
            .invoke(this, it) as OperatorSubscriptionsDialogSelectorImpl
    } bind OperatorSubscriptionsDialogSelector::class
}
