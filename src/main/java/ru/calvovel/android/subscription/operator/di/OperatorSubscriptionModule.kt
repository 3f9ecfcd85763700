/*
 * Builds a Koin module with one factory, one singleton and one view model definition, each
 * supplied by a closure.
 */
package ru.calvovel.android.subscription.operator.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.subscription.operator.presentation.SelectDomainProviderViewModel

public fun operatorSubscriptionModule(): Module = module {
    factory(definition = OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // The closure's result is cast to SelectDomainProviderViewModel, so any other returned type
    // throws when the view model is resolved.
    viewModel { params ->
        OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
            .invoke(this, params) as SelectDomainProviderViewModel
    }
}
