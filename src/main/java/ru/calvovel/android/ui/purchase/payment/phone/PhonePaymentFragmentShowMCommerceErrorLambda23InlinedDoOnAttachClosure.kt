/*
 * On the first attach of the watched view, this listener unregisters itself and drops any pending
 * mCommerceTimer run from the host view's handler, so the countdown stays stopped.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentShowMCommerceErrorLambda23InlinedDoOnAttachClosure(
    private val view: View,
    private val hostView: View,
    private val fragment: PhonePaymentFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        hostView.handler.removeCallbacks(fragment.mCommerceTimer)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
