/*
 * Sends an Int to one of two dialog timer updates, chosen by kind: 0 calls updateSendTimer, 1
 * calls updateRetryTimer, and any other value throws NullPointerException.
 */
package ru.calvovel.android.ui.dialogs.purchase

import kotlin.jvm.internal.Lambda

/**
 * Because dialog is typed Any, an object that is not a MegafonPhoneCodeDialog fails with
 * ClassCastException only when invoke runs.
 */
class MegafonPhoneCodeDialogTimerLambda(private val kind: Int, private val dialog: Any) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(p1: Int) {
        when (kind) {
            0 -> (dialog as MegafonPhoneCodeDialog).updateSendTimer(p1)
            1 -> (dialog as MegafonPhoneCodeDialog).updateRetryTimer(p1)
            else -> throw NullPointerException()
        }
    }
}
