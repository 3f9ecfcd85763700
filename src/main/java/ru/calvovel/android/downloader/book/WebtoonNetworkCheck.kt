/*
 * Launches the webtoon network-state check on the download scope for a list of books. It uses the
 * current activity from the account dependency, not the one passed in, and with no current
 * activity nothing is launched.
 */
package ru.calvovel.android.downloader.book

import android.app.Activity
import kotlinx.coroutines.launch
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.core.models.book.database.Book

internal class WebtoonNetworkCheck(
    private val webtoonBooks: MutableList<Book>
) : Function1<Activity, Unit> {

    override fun invoke(activity: Activity) {
        AccountDependencyStorage.getAccountDependency()
            .getAccountDependencyProvider().getCurrentActivity()
            ?.run {
                // The same mutable list is handed to the closure, so later changes by the caller
                // are visible to it.
                LTBookDownloadManager.downloadScope.launch(
                    block = LTBookDownloadManagerCheckNetworkStateForWebtoonClosure4x1(this, webtoonBooks)
                )
            }
    }
}
