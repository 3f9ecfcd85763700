/*
 * Confirm handler for the subscribe dialog: it tracks "Ok", then runs the follow-up in a coroutine
 * on the application scope.
 */
package ru.calvovel.android.di.provider

import android.content.DialogInterface
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.PublicUser

class SubscribeDialogOkListener(
    private val managersProvider: ManagersDependencyProviderImpl,
    private val onConfirm: (data: String, result: Int) -> Int,
    private val user: PublicUser,
    private val onSuccess: (user: PublicUser) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        Analytics.appAnalytics.trackFollowAlertDialogAction("Ok")
        // The application scope lets the work outlive the dialog. The closure receives onConfirm,
        // the user and onSuccess to finish the flow.
        managersProvider.appScopeProvider.applicationScope.launch(
            block = ManagersDependencyProviderImplShowSubscribeOnUserDialogClosure1x1(
                managersProvider,
                onConfirm,
                user,
                onSuccess
            )
        )
    }
}
