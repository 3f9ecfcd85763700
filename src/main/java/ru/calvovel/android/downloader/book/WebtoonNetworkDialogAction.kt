/*
 * Webtoon counterpart of the audio network check, handling a batch of items together. It fetches
 * the current activity from the account provider and, when one exists, launches a single
 * network-check closure for the whole list on the manager's download scope.
 */
package ru.calvovel.android.downloader.book

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.downloader.data.DownloadItem

internal class WebtoonNetworkDialogAction(private val items: List<DownloadItem>) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val activity: AppCompatActivity? = LTBookDownloadManager.get<AccountDependencyProvider>().currentActivity
        if (activity == null) {
            LTBookDownloadManager.logger.i("logs4support::", "No activity to show mobile network dialog for webtoon. Failing download.")
            // Every item in the batch fails with the same code, since one missing activity blocks
            // them all.
            items.forEach { item ->
                LTBookDownloadManager.notifyDownloadFail(item, 13)
            }
            return
        }

        LTBookDownloadManager.downloadScope.launch(
            block = LTBookDownloadManagerCheckNetworkStateForWebtoonClosure4x2(activity, items)
        )
    }
}
