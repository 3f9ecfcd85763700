package ru.calvovel.android.checkout.parts.processing.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.checkout.di.PaymentScope
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModelImpl

val paymentProcessingModule = module {
    scope(named<PaymentScope>()) {
        // Parameters come from the host fragment: payment system id and top-up flag
        scoped { PaymentProcessingViewModelImpl(it[0], it[1], get(), get()) } bind PaymentProcessingViewModel::class
    }
}
