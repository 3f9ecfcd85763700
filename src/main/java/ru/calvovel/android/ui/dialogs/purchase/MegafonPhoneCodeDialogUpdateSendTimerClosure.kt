/*
 * Wraps a dialog as a one-argument Int function whose invoke forwards its argument to the dialog's
 * updateRetryTimer.
 */
package ru.calvovel.android.ui.dialogs.purchase

import kotlin.jvm.internal.Lambda

class MegafonPhoneCodeDialogUpdateSendTimerClosure(private val dialog: MegafonPhoneCodeDialog) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(p1: Int) {
        this.dialog.updateRetryTimer(p1)
    }
}
