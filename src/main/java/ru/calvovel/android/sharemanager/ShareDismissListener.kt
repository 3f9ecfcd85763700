/*
 * Reports completion through the callback when the share dialog closes while the click listener's
 * flag is not true, which covers both null and false.
 */
package ru.calvovel.android.sharemanager

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

internal class ShareDismissListener(
    private val clickedFlag: AtomicReference<Boolean?>,
    private val callback: (Boolean) -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (clickedFlag.get() != true) callback.invoke(true)
    }
}
