/*
 * Supplies an ImageManager on demand from the Koin scope of the given component, with an optional
 * qualifier and parameters.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.image.ImageManager

class NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure2(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) :
  () -> ImageManager {
  override fun invoke(): ImageManager {
    // A missing definition makes Koin throw here, at call time rather than at construction.
    return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
  }
}
