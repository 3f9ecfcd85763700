/*
 * A function object that always returns the fragment it was constructed with.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import androidx.fragment.app.Fragment

class UrlPaymentFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): ()->Fragment {
    override fun invoke(): Fragment = fragment
}
