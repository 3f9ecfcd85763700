/*
 * Supplies a CardInfoValidationHelper on demand by looking it up in the Koin scope of the given
 * component, with an optional qualifier and parameters.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoValidationHelper

class NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) :
  () -> CardInfoValidationHelper {
  override fun invoke(): CardInfoValidationHelper {
    // The scope lookup repeats on every invoke; whether the same instance comes back depends on
    // how the helper is declared in Koin.
    return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
  }
}
