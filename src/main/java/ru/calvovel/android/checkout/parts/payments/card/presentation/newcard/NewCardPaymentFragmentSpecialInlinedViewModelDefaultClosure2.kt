/*
 * Creates or fetches the NewCardViewModel through Koin, keeping it in the ViewModelStore of
 * whichever owner the provider returns.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class NewCardPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val storeOwnerProvider: () -> ViewModelStoreOwner,
  private val extrasProvider: (() -> CreationExtras)?,
  private val parametersProvider: (() -> ParametersHolder)?
) : () -> ViewModel {
  override fun invoke(): ViewModel {
    // The store owner and extras are read on each invoke, and extras fall back to the fragment's
    // defaults when no provider is given. The fragment's Koin scope supplies dependencies, and the
    // parameters lambda is passed on unevaluated.
    return resolveViewModel(
      NewCardViewModel::class,
      viewModelStore = storeOwnerProvider().viewModelStore,
      extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = parametersProvider,
    )
  }
}
