/*
 * Takes a captcha HTML page for a book download, adjusts its script source and warning text, logs
 * the event against the book, and then shows the page. It is written as a suspend function of a
 * CoroutineScope, though the scope is never used.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.network.di.NetworkDependencyStorage

internal class LTBookDownloadManagerShowCaptchaNotificationClosure(
    private val bookId: Long,
    private val html: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Point the captcha script at an absolute host and shorten the warning text
        val javascript = "<script src=\"/static/captcha/js/captcha.js?v1\""
        val js = javascript.replace(
                "/static/captcha/js/captcha.js", "shop.example/static/captcha/js/captcha.js")

        val text = "Мы заметили странную активность с вашего компьютера. Возможно," +
                " мы ошиблись, и эта активность идёт не от вас. В таком случае," +
                " подтвердите , что вы не робот и продолжайте пользоваться нашим сайтом."
        val textNew = "Мы заметили странную активность. Возможно, мы ошиблись," +
                " и эта активность идёт не от вас. В таком случае, подтвердите, что вы не робот."

        // Each replacement is case-sensitive and affects only the first match; if a snippet is
        // absent, that step leaves the HTML unchanged.
        val htmlCaptcha = html
                .replaceFirst(javascript, js, false)
                .replaceFirst(text, textNew, false)

        LTBookDownloadManager.logDownloadError(bookId, "Showed Captcha Notification")
        // With an activity on screen the captcha page opens directly in its own screen; otherwise
        // it is delivered as a notification.
        if (ActivityShownObserver.currentShownActivity != null) {
            NetworkDependencyStorage.networkDependency.navigator.openCaptchaTestActivity(htmlCaptcha)
        } else {
            LTBookDownloadManager.downloadDependencyProvider.showCaptchaNotification(htmlCaptcha)
        }
    }
}
