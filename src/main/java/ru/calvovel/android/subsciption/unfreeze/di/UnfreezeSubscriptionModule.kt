package ru.calvovel.android.subsciption.unfreeze.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val unfreezeSubscriptionModule: Module = module {
    // One view model per owner; collaborators below are factories, so each gets fresh instances.
    viewModel {
        UnfreezeSubscriptionViewModel(
            stringRes = get(),
            subscriptionStatusRepository = get(),
            messageStateManager = get(),
            confirmButtonManager = get(),
            reactivateSubscriptionUseCase = get(),
        )
    }
    // Formatter is injected here so message text and date formatting can be swapped independently.
    factory { UnfreezeSubscriptionMessageStateManager(subscriptionEndDateFormatter = get()) }
    factory { ConfirmButtonManager() }
    factory { SubscriptionEndDateFormatter() }
}
