/*
 * Handles cancelling the privacy dialog. It records a Cancel action and logs the decline. It then
 * synchronously reports the user's id and the privacy-change-cancel string resource through
 * onResult.
 */
package ru.calvovel.android.di.provider

import android.content.DialogInterface
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.PublicUser

class PrivacyCancelListener(
    private val managersDependencyProvider: ManagersDependencyProviderImpl,
    private val onResult: (String, Int) -> Unit,
    private val user: PublicUser,
) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        Analytics.appAnalytics.trackFollowAlertDialogAction("Cancel")
        managersDependencyProvider.logger.d("Privacy sharing declined")
        onResult.invoke(user.userId, R.string.profile_privacy_change_cancel)
    }
}
