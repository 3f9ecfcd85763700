/*
 * A function object that always returns the fragment it was built with.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation

import androidx.fragment.app.Fragment

class BlikPaymentFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
