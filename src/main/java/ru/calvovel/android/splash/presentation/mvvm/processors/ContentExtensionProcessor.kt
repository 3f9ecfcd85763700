/*
 * Turns a deep link to a local or content file into a typed result that the caller can open. It
 * first needs the permission check to pass, then builds a file path from the link and the current
 * activity's intent. Long names are shortened by renaming the file. The intent's MIME type then
 * picks PDF, debug-only EPUB or FileProvider content. A missing file sets a redirect to the My
 * Books screen and returns None.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import java.io.File
import java.io.UnsupportedEncodingException

import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.configs.FileConfig
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.redirect.RedirectObject
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.splash.providers.KeysProvider
import ru.calvovel.android.splash.providers.RedirectProvider

class ContentExtensionProcessor(
    private val permissionProcessor: PermissionProcessor,
    private val fileProcessor: FileProcessor,
    private val redirectProvider: RedirectProvider,
    private val context: Context,
    private val preferences: BaseLTPreferences,
    private val logger: Logger,
    private val currentActivityProvider: CurrentActivityProvider,
    private val keysProvider: KeysProvider,
) {
    /**
     * Denied or failed permission clears any pending redirect, so no earlier target is followed
     * after the link is dropped.
     */
    suspend fun handleContentExtensionLink(deepLink: String): ContentExtensionResult {
        return when (permissionProcessor.checkPermission()) {
            is PermissionResult.Denied, is PermissionResult.Error -> {
                redirectProvider.clearRedirect()
                ContentExtensionResult.None
            }

            PermissionResult.Granted -> {
                try {
                    val activity = currentActivityProvider.provide()
                    // With no current activity or intent there is no MIME type to choose by, so
                    // the link is dropped.
                    val intent = activity?.intent ?: return ContentExtensionResult.None
                    val path = resolveFilePath(intent, deepLink)
                    var filename = File(path)

                    val nameExt = filename.name
                    val nameWoExtension = nameExt.substringBefore(".")
                    // Long file names are shortened to their first 10 characters
                    if (nameWoExtension.length > 10) {
                        // For "abcdefghijkl.fb2" the base name has 12 characters, so it is renamed
                        // to "abcdefghij.fb2" in the same folder; if renameTo fails, the old file
                        // is kept.
                        val parent = filename.parent
                        val name = filename.name
                        val fileName = name.substring(0, 10)
                        val fileNameShort = "$parent/$fileName${nameExt.substring(nameWoExtension.length)}"
                        val fileShort = File(fileNameShort)
                        if (filename.renameTo(fileShort)) {
                            filename = fileShort
                        }
                    }
                    // The PDF branch does not check that the file exists before building its URI.
                    val isPdf = intent.type == "application/pdf"

                    if (isPdf) {
                        val uriDocument = FileProvider.getUriForFile(
                            context, FileConfig.LITRES_FILE_PROVIDER, filename,
                        )
                        ContentExtensionResult.PdfContent(
                            contentUri = uriDocument,
                            file = filename,
                        )
                    } else if ("application/epub+zip" == intent.type &&
                        preferences.getBoolean("ru.calvovel.android.PREF_DEBUG_CUSTOM_EPUB", false)
                    ) {
                        ContentExtensionResult.EpubContent(path = filename.path)
                    } else {
                        if (filename.exists()) {
                            val uriDocument = FileProvider.getUriForFile(
                                context, FileConfig.LITRES_FILE_PROVIDER, filename,
                            )
                            ContentExtensionResult.FbFileContent(contentUri = uriDocument)
                        } else {
                            redirectToMyBooks()
                            ContentExtensionResult.None
                        }
                    }
                } catch (e: UnsupportedEncodingException) {
                    logger.e(e)
                    ContentExtensionResult.None
                }
            }
        }
    }

    private fun resolveFilePath(intent: Intent, deepLink: String?): String {
        val path: String
        if (deepLink != null && deepLink.startsWith("content:")) {
            val paths = deepLink.split("/".toRegex()).toTypedArray()
            path = context.cacheDir.toString() +
                    "/" +
                    makeSafeFileName(paths[paths.size - 1], 10) +
                    fileProcessor.resolveFileExtension(intent)
        } else {
            path = deepLink?.replace("file:///", "") ?: ""
        }
        return path
    }

    /**
     * Stores a redirect to the My Books screen for the caller to act on and logs a download event
     * to analytics.
     */
    private fun redirectToMyBooks() {
        val redirectObject = RedirectObject()
        redirectObject.type = keysProvider.redirect.segmentScreen
        redirectObject.setmObjectId(keysProvider.redirect.screenMyBooks)
        redirectProvider.setRedirectObject(redirectObject)
        Analytics.appAnalytics.trackEvent(
            "Catalog",
            "user_book_download",
            "fb2_fb3_epub_zip"
        )
    }
}
