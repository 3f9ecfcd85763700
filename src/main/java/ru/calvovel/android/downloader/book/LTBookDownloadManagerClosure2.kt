/*
 * Reacts to account events. Login does nothing, and logout cancels every tracked text-book or
 * additional-material download. A failed login reports each tracked download as failed with code
 * 1.
 */
package ru.calvovel.android.downloader.book

import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User

class LTBookDownloadManagerClosure2 : UserAuthDelegate {

    override fun userDidLogin() = Unit

    override fun userDidLogout(loginUser: User?) {
        LTBookDownloadManager.logger.i("logs4support::", "Canceling downloading process for books of previous user.")
        for ((_, item) in LTBookDownloadManager.downloadItems) {
            LTBookDownloadManager.cancelDownloadTextBookOrAdditionalMaterial(item.itemId)
        }
    }

    override fun didFailToLogin(login: String, error: Int, reason: String) {
        for ((_, item) in LTBookDownloadManager.downloadItems) {
            // Code 1 is sent for every item, whatever error and reason the failed login carried.
            LTBookDownloadManager.notifyDownloadFail(item, 1)
        }
    }
}
