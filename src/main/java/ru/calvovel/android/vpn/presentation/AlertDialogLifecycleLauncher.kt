/*
 * When invoked, launches the block built from the dialog as a coroutine in that dialog's lifecycle
 * scope.
 */
package ru.calvovel.android.vpn.presentation

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

class AlertDialogLifecycleLauncher(@JvmField val dialog: ProxyUserAlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.lifecycle.coroutineScope.launch(block = ProxyUserAlertDialogClosure1x1x1x1x1x1x1(dialog))
    }
}
