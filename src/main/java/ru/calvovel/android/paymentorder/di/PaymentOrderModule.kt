/*
 * Registers a Koin module that binds the order repository interface to a single shared
 * implementation.
 */
package ru.calvovel.android.paymentorder.di

import org.koin.dsl.module
import ru.calvovel.android.paymentorder.data.OrderWithPaymentSystemRepositoryImpl
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository

fun paymentOrderModule() = module {
    single<OrderWithPaymentSystemRepository> {
        // Each get() resolves one constructor dependency by type from the Koin graph, failing at
        // runtime if it is unregistered.
        OrderWithPaymentSystemRepositoryImpl(
            get(),
            get(),
        )
    }
}
