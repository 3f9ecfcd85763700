/*
 * Lets a ReaderBridge serve as a menu-action callback: each ReaderMenuAction received is handed
 * straight to the bridge's handleMenuAction.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction

internal class ReaderMenuActionDispatcher(private val bridge: ReaderBridge) :
    (ReaderMenuAction) -> Unit {
    override fun invoke(action: ReaderMenuAction) {
        bridge.handleMenuAction(action)
    }
}
