/*
 * Resolves a CardValidationService from the Koin container reached through the given component
 * callbacks, passing the stored qualifier and parameter definition on each invoke, so it can act
 * as a lazy initializer.
 */
package ru.calvovel.android.ui.purchase.payment.card

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.subscription.data.CardValidationService

class NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CardValidationService> {

    override fun invoke(): CardValidationService =
        callbacks.getKoin().get(CardValidationService::class, qualifier, parameters)
}
