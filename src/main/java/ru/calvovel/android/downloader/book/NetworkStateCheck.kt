/*
 * Decides how a download begins: for the listed audio subscription types it marks the manager
 * initialized and prepares the download at once. For any other type it launches a network-state
 * check on the download scope. That check gets the item and the current activity from the account
 * provider, not the activity passed in.
 */
package ru.calvovel.android.downloader.book

import android.app.Activity
import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.downloader.data.DownloadItem

internal class NetworkStateCheck(
    private val item: DownloadItem
) : Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        val subType = LTBookDownloadManager.downloadDependencyProvider.getSubscriptionType("audio")
        // These subscription types start the download without the network-state check
        if (subType in listOf(3, 4, 6, 34, 7, 9, 17, 19, 21, 24, 25, 26, 32)) {
            LTBookDownloadManager.isInitialized = true
            LTBookDownloadManager.prepareToStartDownload(item)
        } else LTBookDownloadManager.get<AccountDependencyProvider>()
            .currentActivity
            ?.run {
                LTBookDownloadManager.downloadScope.launch(
                    block = LTBookDownloadManagerCheckNetworkStateClosure2x1(this, item)
                )
            }
    }
}
