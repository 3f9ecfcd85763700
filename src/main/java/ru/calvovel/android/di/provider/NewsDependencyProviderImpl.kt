/*
 * Shows the notification-enable dialog through the LTDialogManager it receives in its constructor,
 * rather than through the manager's singleton.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.news.di.NewsDependencyProvider
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog

class NewsDependencyProviderImpl(
    private val dialogManager: LTDialogManager
) : NewsDependencyProvider {
    override fun showNotificationEnableDialog() {
        val dialog = NotificationEnableDialog.newBuilder().build(true)
        dialogManager.showDialog(dialog)
    }
}
