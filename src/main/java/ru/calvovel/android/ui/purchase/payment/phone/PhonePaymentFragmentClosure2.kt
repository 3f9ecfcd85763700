/*
 * The first time the watched view attaches, this listener removes itself and cancels any pending
 * megafonTimer run on the host view's handler, without restarting it.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentClosure2(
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
