package ru.calvovel.android.checkout.customerinfo.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val customerInfoModule: Module = module {
    // Registered as single, so every CustomerInfoViewModel shares one CreateOrderInteractor
    // instance.
    single { CreateOrderInteractor(get()) }
    viewModel { CustomerInfoViewModel(get(), get(), get(), get(), get()) }
}
