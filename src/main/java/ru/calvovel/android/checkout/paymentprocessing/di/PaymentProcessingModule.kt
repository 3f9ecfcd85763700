/*
 * Registers PaymentProcessingViewModel with Koin so a fragment can obtain it along with runtime
 * constructor parameters.
 */
package ru.calvovel.android.checkout.paymentprocessing.di

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingViewModel

val paymentProcessingModule = module {
    viewModelOf(::PaymentProcessingViewModel)
}
