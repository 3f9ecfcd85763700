/*
 * Cancel handler for the subscribe dialog: it tracks "Cancel", logs the decline and passes the
 * user id and a cancellation string resource to onResult.
 */
package ru.calvovel.android.di.provider

import android.content.DialogInterface
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.PublicUser

class SubscribeDialogCancelListener(
    private val managersProvider: ManagersDependencyProviderImpl,
    private val onResult: (data: String, result: Int) -> Int,
    private val user: PublicUser
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        Analytics.appAnalytics.trackFollowAlertDialogAction("Cancel")
        managersProvider.logger.d("Privacy sharing declined")
        // The Int returned by onResult is discarded.
        onResult(user.userId, R.string.profile_privacy_change_cancel)
    }
}
