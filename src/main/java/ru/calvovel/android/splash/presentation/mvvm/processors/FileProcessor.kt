/*
 * Copies or locates book files passed to the splash screen by deep links, and reports failures to
 * the logger, analytics and Crashlytics. processDropboxOrContentLink copies a readable content URI
 * into the cache dir and names the copy with resolveFileExtension. processPdfFile turns a path or
 * link into a Uri only when its source exists or opens. Both call the log methods when opening a
 * source fails.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.configs.FileConfig
import ru.calvovel.android.logger.Logger

@Suppress("TooGenericExceptionCaught")
class FileProcessor(
    private val logger: Logger,
    private val context: Context
) {
    fun logExternalFileIoError(intent: Intent, deepLink: String) {
        logger.d("splash", "logIOException")
        // The read-grant bit is masked out of the flags and compared with itself, so this is true
        // only when the sender granted read access to the URI.
        val hasPermission = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION == Intent.FLAG_GRANT_READ_URI_PERMISSION
        Analytics.appAnalytics.trackAppError("Application status", "Can not open external file",
            "deeplink: %s, has permission: %s".format(deepLink, hasPermission)
        )
    }

    fun logExternalFileSecurityError(intent: Intent, deepLink: String) {
        logger.d("splash", "logSecurityException")
        val hasPermission = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION == Intent.FLAG_GRANT_READ_URI_PERMISSION
        Analytics.appAnalytics.trackAppError("Application status", "Can not open external file",
            "deeplink: %s, has permission: %s".format(deepLink, hasPermission)
        )
    }

    fun logPdfOpenSecurityError(deepLink: String, e: SecurityException) {
        logger.d("splash", "logTryOpenPdfSecurityException $deepLink")
        Analytics.appAnalytics.trackAppError("Application status", "Can not open external file",
            "deeplink: %s, exception message: %s".format(deepLink, e.message)
        )
    }

    /**
     * Asks the content resolver for the MIME type of the link's URI; the resolver returns null
     * when it cannot tell.
     */
    fun getMimeTypeDeeplink(deepLink: String): String? {
        val uri = deepLink.toUri()
        return context.contentResolver.getType(uri)
    }

    /**
     * Returns the path of the cached copy, or null when the intent lacks the read grant or
     * opening, reading or writing fails.
     */
    fun processDropboxOrContentLink(
        deepLink: String, intent: Intent
    ): String? {
        val hasPermission =
            intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION == Intent.FLAG_GRANT_READ_URI_PERMISSION
        var output: String? = null
        if (hasPermission) {
            var `is`: BufferedInputStream? = null
            try {
                `is` = BufferedInputStream(context.contentResolver.openInputStream(deepLink.toUri()))
                val split = deepLink.split("/".toRegex()).toTypedArray()
                var path = context.cacheDir.toString() + "/"
                val lastPart = split[split.size - 1]
                // The name comes from the last path segment, cut to MAX_UPLOAD_FILENAME_LENGTH
                // characters and stripped of non-word characters: the segment My%20Book.fb2 is cut
                // to My%20Book. and becomes My20Book, saved as My20Book.fb2 unless the intent type
                // is PDF.
                val lastModifiedPart = lastPart.substring(0, minOf(lastPart.length, MAX_UPLOAD_FILENAME_LENGTH)).replace("\\W".toRegex(), "")
                path += URLDecoder.decode(lastModifiedPart, UTF8_LABEL) + resolveFileExtension(intent)
                val outputFile = File(path)
                val fos = FileOutputStream(outputFile)
                // The inner finally closes the output even if a read or write throws; the input is
                // closed by the outer finally.
                try {
                    val buffer = ByteArray(8192)
                    var len: Int
                    while (`is`.read(buffer).also { len = it } != -1) {
                        fos.write(buffer, 0, len)
                    }
                } finally {
                    fos.close()
                }
                // Assigned only after the whole copy succeeds, so any caught failure leaves the
                // result null.
                output = path
            } catch (ioException: IOException) {
                logger.e(ioException)
                logExternalFileIoError(intent, deepLink)
            } catch (securityException: SecurityException) {
                logger.e(securityException)
                logExternalFileSecurityError(intent, deepLink)
            } finally {
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (ioException: IOException) {
                        logger.e(ioException)
                    }
                }
            }
        } else {
            logger.d("splash", "logWrongDeepLinkException")

            // Without the grant nothing is opened; the link is recorded as a non-fatal Crashlytics
            // exception tagged with the non_fatal_priority key.
            FirebaseCrashlytics.getInstance().apply { setCustomKey("non_fatal_priority", "error") }.recordException(
                IllegalStateException(
                    "We got some strange deeplink which is not applied to read. Deeplink is %s".format(deepLink)
                )
            )
        }
        return output
    }

    fun processPdfFile(deepLink: String, pdfPath: String?): Uri? {
        logger.d("splash", "processPdfFile $deepLink")
        var hasLargePdf = false
        var `is`: InputStream? = null
        var uri: Uri? = null

        if (pdfPath != null) {
            val file = File(pdfPath)
            hasLargePdf = file.exists()
            uri = pdfPath.toUri()
        } else if (deepLink.startsWith("file:///")) {
            val file = File(deepLink.replace("file:///", ""))
            hasLargePdf = file.exists()
            // The file is exposed through FileProvider under FileConfig.LITRES_FILE_PROVIDER,
            // giving a content Uri rather than a raw file path.
            uri = FileProvider.getUriForFile(context, FileConfig.LITRES_FILE_PROVIDER, file)
        } else {
            if (deepLink.startsWith("content://")) {
                try {
                    // The stream is opened only to prove the URI is readable and is closed in
                    // finally; a FileNotFoundException or SecurityException leaves the flag false,
                    // so null is returned.
                    `is` = context.contentResolver.openInputStream(deepLink.toUri())
                    hasLargePdf = true
                    uri = deepLink.toUri()
                } catch (e: FileNotFoundException) {
                    logger.e("File not found after getting UriContent")
                } catch (securityException: SecurityException) {
                    logger.e(securityException)
                    logPdfOpenSecurityError(deepLink, securityException)
                } finally {
                    if (`is` != null) {
                        try {
                            `is`.close()
                        } catch (ioException: IOException) {
                            logger.e("Stream exception")
                        }
                    }
                }
            }
        }
        return if (hasLargePdf) {
            uri
        } else {
            null
        }
    }

    /**
     * Only a type exactly equal to application/pdf gives .pdf; any other type, null included,
     * gives FB2_EXTENSION.
     */
    fun resolveFileExtension(intent:Intent):String{
        return if (intent.type == "application/pdf"){
            ".pdf"
        } else {
            FB2_EXTENSION
        }
    }

    companion object {
        const val FB2_EXTENSION = ".fb2"
        const val MAX_UPLOAD_FILENAME_LENGTH = 10
        const val UTF8_LABEL = "UTF-8"
        const val PDF_TYPE_LABEL = "application/pdf"
    }

}
