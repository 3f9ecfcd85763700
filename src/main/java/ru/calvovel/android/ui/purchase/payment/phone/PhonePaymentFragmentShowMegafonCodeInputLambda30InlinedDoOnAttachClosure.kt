/*
 * When the watched view first attaches, this listener removes itself, cancels any queued
 * megafonTimer run on the host view's handler, then posts it again.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentShowMegafonCodeInputLambda30InlinedDoOnAttachClosure(
    private val view: View,
    private val hostView: View,
    private val fragment: PhonePaymentFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        hostView.handler.removeCallbacks(fragment.megafonTimer)
        // Because of the prior removal, only one timer chain is running.
        hostView.handler.post(fragment.megafonTimer)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
