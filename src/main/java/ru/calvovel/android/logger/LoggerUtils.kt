/*
 * Holds the shared log tag constants and prepares the log folder inside the app's files directory.
 * initLog publishes that folder's path as the tinylog.directory system property, then renames the
 * three known log files. logTagsSupportFold lists the message prefixes that TinyLogger also files
 * under their own tag.
 */
package ru.calvovel.android.logger

import android.content.Context

import java.io.File

object LoggerUtils {

    /**
     * Tags for logging purchases/checkout
     */
    const val PURCHASE_LOG_TAG = "purchaselogs::"
    const val CHECKOUT_LOG_TAG = "checkout"
    const val SUPPORT_LOG_TAG = "logs4support::"
    const val AUTH_LOG_TAG = "auth"
    const val AUTH_ERROR_LOG_TAG = "auth_error"
    const val OPEN_EBOOK_ERROR_LOG_TAG = "open_ebook_error"
    const val OPEN_AUDIOBOOK_ERROR_LOG_TAG = "open_audiobook_error"
    const val SUPPORT_ZIP_LOG_FILENAME = "logs.zip"
    const val DOWNLOAD_AUDIOBOOK_ERROR_LOG_TAG = "download_audiobook_error"
    const val AUDIOBOOK_SERVER_ERROR_LOG_TAG = "download_audiobook_server_error"
    const val PLAYER_ERROR_LOG_TAG = "player_error"
    const val DOWNLOAD_EBOOK_ERROR_LOG_TAG = "download_ebook_error"
    const val PDF_READER_TAG = "pdf_reader"
    const val WEBTOON_READER_TAG = "webtoon_reader"

    const val ANALYTICS_GOOGLE_TAG = "analytics_google"
    const val ANALYTICS_FIREBASE_TAG = "analytics_firebase"
    const val ANALYTICS_APP_METRICA_TAG = "analytics_appmetrica"
    const val ANALYTICS_APPSFLYER_TAG = "analytics_appsflyer"
    const val ANALYTICS_LITRES_TAG = "analytics_litres"
    const val INFO_FOR_LOGIN_TAG = "info_for_login"

    const val READ_GOAL_TAG = "read_goal"

    /**
     * A message beginning with either prefix is logged a second time, with that prefix as the tag
     * and removed from the text.
     */
    val logTagsSupportFold = listOf(SUPPORT_LOG_TAG, PURCHASE_LOG_TAG)

    /**
     * Does nothing when the file is null, absent or has no parent; the result of renameTo is
     * ignored.
     */
    private fun renameLogFile(file: File?, newName: String) {
        if (file?.exists() == true) {
            file.parentFile?.resolve(newName)?.let { file.renameTo(it) }
        }
    }

    fun getLogsDirectory(context: Context): File? {
        // Returns null only if filesDir is null; the folder itself is not created here.
        return context.filesDir?.resolve("logs")
    }

    fun initLog(context: Context) {
        val logsDirectory = getLogsDirectory(context)
        System.setProperty("tinylog.directory", logsDirectory?.absolutePath)
        // Keeps the previous run's files under a "0" suffix.
        with(logsDirectory) {
            // When logsDirectory is null, every resolve yields null and no rename happens.
            renameLogFile(this?.resolve("debug_log.txt"), "debug_log0.txt")
            renameLogFile(this?.resolve("checkout_log.txt"), "checkout_log0.txt")
            renameLogFile(this?.resolve("support_log.txt"), "support_log0.txt")
        }
    }
}
