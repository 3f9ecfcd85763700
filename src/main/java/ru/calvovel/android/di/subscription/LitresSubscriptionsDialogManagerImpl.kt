/*
 * Adapts the subscription module's dialog contract to the app's LTDialogManager: every dialog the
 * subscription code asks to show is passed straight to showDialog unchanged.
 */
package ru.calvovel.android.di.subscription

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.subscription.di.LitresSubscriptionsDialogManager
import ru.calvovel.android.ui.dialogs.LTDialogManager

class LitresSubscriptionsDialogManagerImpl(private val ltDialogManager: LTDialogManager) :
    LitresSubscriptionsDialogManager {
    override fun subscriptionsShowDialog(dialogFragment: BaseDialogFragment) {
        ltDialogManager.showDialog(dialogFragment)
    }
}
