/*
 * Acts as a no-argument function that returns the fragment it was built with.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class BalanceWebViewFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // It returns the same instance on every call and keeps a strong reference to it.
        return fragment
    }
}
