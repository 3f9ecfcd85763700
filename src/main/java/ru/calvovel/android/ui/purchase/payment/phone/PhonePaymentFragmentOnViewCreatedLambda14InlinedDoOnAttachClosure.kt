/*
 * On the watched view's first attach, this listener unregisters itself and removes any pending
 * megafonTimer callback from the host view's handler; the timer is not reposted.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentOnViewCreatedLambda14InlinedDoOnAttachClosure(
    private val view: View,
    private val hostView: View,
    private val fragment: PhonePaymentFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        hostView.handler.removeCallbacks(fragment.megafonTimer)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
