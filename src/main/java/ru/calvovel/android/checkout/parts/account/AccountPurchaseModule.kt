/*
 * Builds a Koin module that binds AccountPurchaseRepository as a factory, so each request builds a
 * new AccountPurchaseRepositoryImpl whose three constructor arguments are resolved with get().
 */
package ru.calvovel.android.checkout.parts.account

import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.account.data.AccountPurchaseRepositoryImpl
import ru.calvovel.android.checkout.parts.account.domain.AccountPurchaseRepository

fun accountPurchaseModule() = module {

    factory<AccountPurchaseRepository> {
        AccountPurchaseRepositoryImpl(
            get(),
            get(),
            get()
        )
    }
}
