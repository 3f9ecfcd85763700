package ru.calvovel.android.checkout.customerinfo.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.checkout.customerinfo.presentation.CustomerInfoViewModel

val customerInfoModule: Module = module {
    // CustomerInfoScreen passes its args as the parameter; the view model no longer takes an
    // order interactor, so none is registered.
    viewModelOf(::CustomerInfoViewModel)
}
