/*
 * Provides the fragment itself as the owner whose ViewModelStore holds its view models.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NewCardPaymentFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) :
  () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    // View models therefore live as long as this fragment.
    return fragment
  }
}
