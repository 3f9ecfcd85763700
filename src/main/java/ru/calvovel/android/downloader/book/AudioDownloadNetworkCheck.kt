/*
 * Routes an audio download item by the user's "audio" subscription type. The listed types skip the
 * mobile-network dialog and go straight to prepareToStartDownload. Any other type needs the
 * account provider's current activity, and the network-check closure then runs on the manager's
 * download scope.
 */
package ru.calvovel.android.downloader.book

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.downloader.data.DownloadItem

internal class AudioDownloadNetworkCheck(private val item: DownloadItem) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val subscriptionType = LTBookDownloadManager.downloadDependencyProvider.getSubscriptionType(
            "audio"
        )
        when (subscriptionType) {
            // These subscription types start the download without the mobile network dialog
            3, 4, 6, 34, 7, 9, 17, 19, 21, 24, 25, 26, 32 -> {
                LTBookDownloadManager.isInitialized = true
                LTBookDownloadManager.prepareToStartDownload(item)
            }
            else -> {
                val activity: AppCompatActivity? =  LTBookDownloadManager.get<AccountDependencyProvider>().currentActivity
                // With no activity the dialog cannot be shown, so the item is reported failed with
                // code 13 and the method stops here.
                if (activity == null) {
                    LTBookDownloadManager.logger.i("logs4support::", "No activity to show mobile network dialog for ${item.itemId}. Failing download.")
                    LTBookDownloadManager.notifyDownloadFail(item, 13)
                    return
                }
                // The check is launched asynchronously, so invoke returns before the network check
                // finishes.
                LTBookDownloadManager.downloadScope.launch(
                    block = LTBookDownloadManagerCheckNetworkStateClosure2x1(activity, item)
                )
            }
        }
    }
}
