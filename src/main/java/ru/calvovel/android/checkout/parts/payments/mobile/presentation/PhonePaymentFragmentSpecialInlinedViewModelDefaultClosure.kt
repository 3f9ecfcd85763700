/*
 * Returns the wrapped fragment as the ViewModelStoreOwner when invoked, so view models looked up
 * through it live in that fragment's store.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class PhonePaymentFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
