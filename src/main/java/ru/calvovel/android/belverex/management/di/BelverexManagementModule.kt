/*
 * Koin module for subscription management with two definitions. A factory builds a new
 * GetBelverexDiscountUseCase from the registered repository on each request. A view model
 * definition resolves its three constructor dependencies by type.
 */
package ru.calvovel.android.belverex.management.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.belverex.domain.usecases.GetBelverexDiscountUseCase
import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel

val belverexManagementModule  = module {
    factory {
        GetBelverexDiscountUseCase(
            belverexRepository = get()
        )
    }

    viewModel {
        BelverexManagementViewModel(
            localeHelper = get(),
            getCurrentBelverexUseCase = get(),
            getSyncedRebillsUseCase = get(),
        )
    }
}
