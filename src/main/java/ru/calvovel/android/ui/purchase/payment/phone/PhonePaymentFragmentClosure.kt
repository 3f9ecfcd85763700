/*
 * Once the watched view attaches, this listener removes itself, then drops any pending
 * mCommerceTimer run from the host view's handler before posting it again.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentClosure(
    private val view: View,
    private val hostView: View,
    private val fragment: PhonePaymentFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        hostView.handler.removeCallbacks(fragment.mCommerceTimer)
        // Removing before posting leaves a single queued run.
        hostView.handler.post(fragment.mCommerceTimer)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
