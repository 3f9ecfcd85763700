package ru.calvovel.android.checkout.di

import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * Returns the Koin instance of the receiving scope.
 */
class GeneralPaymentModuleGeneralPaymentModuleClosure1x1x21x1(private val receiver: Scope) : () -> Koin {
    /**
     * Resolved on each call from the receiving scope, not captured at construction.
     */
    override fun invoke(): Koin = receiver.getKoin()
}
