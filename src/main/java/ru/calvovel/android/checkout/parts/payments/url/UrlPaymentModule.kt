/*
 * Koin registration that gives each request for UrlPaymentRepository a new UrlPaymentRepoImpl,
 * with its client resolved from the container.
 */
package ru.calvovel.android.checkout.parts.payments.url

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.calvovel.android.checkout.parts.payments.url.data.UrlPaymentRepoImpl
import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentRepository

internal fun urlPaymentModule(): Module = module {
    factory<UrlPaymentRepository> { UrlPaymentRepoImpl(catalitClient = get()) }
}
