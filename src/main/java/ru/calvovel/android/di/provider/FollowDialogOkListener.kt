/*
 * Handles the confirming button of a follow alert. It records an Ok action, then launches
 * showSubscribeOnUserDialog on the application scope, passing through the dependencies, result
 * callback, user and confirm callback it was built with.
 */
package ru.calvovel.android.di.provider

import android.content.DialogInterface
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.PublicUser

class FollowDialogOkListener(
    private val managersDependencyProvider: ManagersDependencyProviderImpl,
    private val onResult: (String, Int) -> Unit,
    private val user: PublicUser,
    private val onConfirm: (String) -> Unit,
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Analytics.appAnalytics.trackFollowAlertDialogAction("Ok")
        managersDependencyProvider.appScopeHolder.applicationScope.launch {
            showSubscribeOnUserDialog(
                managersDependencyProvider,
                onResult,
                user,
                onConfirm
            )
        }
    }
}
