package ru.calvovel.android.subsciption.unfreeze.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionViewModel

val unfreezeSubscriptionModule: Module = module {
    // One view model per owner; it is built from the screen args passed as a Koin parameter.
    viewModel { (args: UnfreezeSubscriptionArgs) ->
        UnfreezeSubscriptionViewModel(
            args = args,
        )
    }
}
