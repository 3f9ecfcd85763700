/*
 * On the watched view's first attach, this listener unregisters itself and removes any queued
 * megafonTimer run from the host view's handler, leaving the timer stopped.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.view.View

class PhonePaymentFragmentClosure3(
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
