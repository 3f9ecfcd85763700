/*
 * Classifies an incoming deep-link string and turns it into a DeepLinkProcessResult for the splash
 * screen. processDeepLink tries its cases in a fixed order: the app's sberauth scheme, the app's
 * own file provider, PDF content URIs, other content URIs, then file or content links with book
 * extensions. Any link that matches none of these goes to handleDeepLinkBundle. The content and
 * extension branches hand work to FileProcessor and ContentExtensionProcessor, and they fall back
 * to the bundle path when those yield nothing. handleDeepLinkBundle reads a pack code and ticket
 * from the redirect bundle, or stores a redirect object via RedirectProvider, and it reports links
 * it cannot parse to Crashlytics and analytics.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.analytics.di.DeepLinkAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.splash.providers.KeysProvider
import ru.calvovel.android.splash.providers.RedirectProvider
import ru.calvovel.android.splash.providers.SplashDependencyProvider

class DeepLinkProcessor(
    private val redirectProvider: RedirectProvider,
    private val keysProvider: KeysProvider,
    private val splashDependencyProvider: SplashDependencyProvider,
    private val logger: Logger,
    private val firebaseCrashlytics: @JvmSuppressWildcards FirebaseCrashlytics,
    private val deepLinkAnalytics: DeepLinkAnalytics,
    private val fileProcessor: FileProcessor,
    private val contentExtensionProcessor: ContentExtensionProcessor
) {
    /**
     * MIME types treated as fiction-book files; a content link whose intent type or resolved type
     * is in this set comes back as FBContent.
     */
    private val fileMimeTypes = setOf(
        "application/x-fictionbook",
        "application/x-fb3",
        "application/x-zip-compressed",
        "application/zip",
        "application/octet-stream"
    )

    /**
     * Branch order matters: the first matching case wins, so a content: link whose intent type is
     * application/pdf is caught before the general content: branch sees it.
     */
    suspend fun processDeepLink(
        deepLink: String,
        original: Intent,
        launchIntent: Intent
    ): DeepLinkProcessResult {
        logger.d("splash", "processDeepLink $deepLink")
        // Every link is reported to analytics before classification, so links that later fail are
        // counted here as well.
        deepLinkAnalytics.onGetLink(deepLink)

        return when {
            isSberLink(deepLink) -> {
                handleSberLink(original, launchIntent)
            }

            deepLink.contains(CUSTOM_FILE_PROVIDER) -> {
                handleCustomFileProviderLink(deepLink)
            }

            deepLink.startsWith(CONTENT_PREFIX) && original.type == "application/pdf" -> {
                handlePDFContent(deepLink, original)
            }

            deepLink.startsWith(CONTENT_PREFIX) -> {
                handleContentLink(deepLink, original)
            }

            isContentExtensionLink(deepLink) -> {
                processContentExtensionLink(deepLink, original)
            }

            else -> handleDeepLinkBundle(deepLink, original)
        }
    }

    private fun isSberLink(link: String): Boolean {
        // The prefix is the app's configured URI scheme joined directly with "sberauth", so only
        // links under that scheme and path match.
        return link.startsWith(splashDependencyProvider.uRISchemeForApp + "sberauth")
    }

    /**
     * Mutates the passed launch intent in place by setting its action and copying the original
     * intent's data URI, then wraps that same instance.
     */
    private fun handleSberLink(originalIntent: Intent, newIntent: Intent): DeepLinkProcessResult.SberLink {
        logger.d("splash", "startSberApp")
        newIntent.action = "ru.calvovel.android.ACTION_SBER_ID_LOGIN"
        newIntent.data = originalIntent.data
        return DeepLinkProcessResult.SberLink(newIntent)
    }

    private fun handleCustomFileProviderLink(deepLink: String): DeepLinkProcessResult {
        return try {
            // Splits the whole link on "/" and keeps the last piece, so a link ending in
            // "/books/42.epub" gives "42.epub".
            val uris = deepLink.split("/".toRegex()).toTypedArray()
            val bookHubId = uris.last()
            // Takes the last path segment minus its final extension, e.g. ".../42.epub" gives 42.
            // A segment without a dot yields an empty string, which fails to parse and is reported
            // as an error by this catch.
            val bookHubId2 = bookHubId.substringBeforeLast(".", "")
            DeepLinkProcessResult.FileProviderLink(bookHubId2.toLong())
        } catch (e: NumberFormatException) {
            deepLinkAnalytics.onFailedRedirect(deepLink)
            logger.e(e, "Error on getting hubId from our provider")
            DeepLinkProcessResult.Error(e)
        }
    }

    private fun handlePDFContent(deepLink: String, originalIntent: Intent): DeepLinkProcessResult {
        // If building the result throws, runCatching yields null and the link goes to the regular
        // bundle handling; the file name passed on is the full link string.
        return runCatching {
            DeepLinkProcessResult.PdfContent(Uri.parse(deepLink), deepLink)
        }.getOrNull() ?: handleDeepLinkBundle(deepLink, originalIntent)
    }

    private fun isContentExtensionLink(deepLink: String): Boolean {
        // Matches only file: or content: links that end in one of the listed book extensions, or
        // any such link containing "dropbox".
        return deepLink.isNotEmpty() &&
                (deepLink.startsWith("file:") || deepLink.startsWith("content:")) &&
                (deepLink.endsWith(".fb2")
                        || deepLink.endsWith(".epub")
                        || deepLink.endsWith(".fb3")
                        || deepLink.endsWith(".fb2.zip")
                        || deepLink.contains("dropbox"))
    }

    private suspend fun processContentExtensionLink(
        deepLink: String,
        originalIntent: Intent
    ): DeepLinkProcessResult {
        // Each ContentExtensionResult maps to the matching DeepLinkProcessResult, and the PDF file
        // name is taken from the returned file.
        return when (val result = contentExtensionProcessor.handleContentExtensionLink(deepLink)) {
            is ContentExtensionResult.EpubContent -> {
                DeepLinkProcessResult.EpubContent(result.path)
            }

            is ContentExtensionResult.PdfContent -> {
                DeepLinkProcessResult.PdfContent(result.contentUri, result.file.name)
            }

            is ContentExtensionResult.FbFileContent -> {
                DeepLinkProcessResult.FBContent(result.contentUri)
            }

            is ContentExtensionResult.None -> {
                // Продолжаем обычную обработку
                handleDeepLinkBundle(deepLink, originalIntent)
            }
        }
    }

    private fun handleContentLink(deepLink: String, originalIntent: Intent): DeepLinkProcessResult {
        return when {
            deepLink.endsWith(".pdf") -> {
                // The prepared link is derived first and then passed with the raw link to
                // processPdfFile; a null URI from it means the link falls back to bundle handling.
                val preparedLink = fileProcessor.processDropboxOrContentLink(deepLink, originalIntent)
                val newUri = fileProcessor.processPdfFile(deepLink, preparedLink)
                
                if (newUri != null) {
                    // The new URI's string form doubles as the file name.
                    DeepLinkProcessResult.PdfContent(newUri, newUri.toString())
                } else {
                    handleDeepLinkBundle(deepLink, originalIntent)
                }
            }

            // Because of the short-circuit ||, getMimeTypeDeeplink is consulted only when the
            // intent's own type is not in the set.
            originalIntent.type in fileMimeTypes ||
                    fileProcessor.getMimeTypeDeeplink(deepLink) in fileMimeTypes -> {
                DeepLinkProcessResult.FBContent(Uri.parse(deepLink))
            }

            else -> {
                handleDeepLinkBundle(deepLink, originalIntent)
            }
        }
    }


    /**
     * Public so the other branches can use it as their fallback; every path through it returns a
     * Regular result, never an Error.
     */
    fun handleDeepLinkBundle(deepLink: String, originalIntent: Intent): DeepLinkProcessResult {
        logger.d("splash", "handleDeepLinkBundle $deepLink")

        // Links recognised by isAppsFlayerLink return an empty Regular result without reading a
        // bundle or reporting a failure.
        if (redirectProvider.isAppsFlayerLink(deepLink)) {
            return DeepLinkProcessResult.Regular(null, null)
        }

        val bundle = redirectProvider.getDeepLinkBundle(deepLink)
        val sourceTypeObject: SourceInternal

        if (bundle != null) {
            // Missing or non-numeric values become null, e.g. "123" gives 123 and "abc" gives
            // null.
            val packCode = bundle.getString(keysProvider.redirect.extrasPackCode, null)?.toLongOrNull()
            val ticket = bundle.getString(keysProvider.redirect.extrasTicket, null)?.toLongOrNull()

            // Both values must parse; if only one does, neither is returned and handling continues
            // with the redirect object.
            if (packCode != null && ticket != null) {
                return DeepLinkProcessResult.Regular(packCode, ticket)
            }

            // Links ending in .pdf store no redirect object but still return an empty Regular
            // result.
            if (!deepLink.endsWith(".pdf")) {
                sourceTypeObject = originalIntent.extras?.let {
                    // API 33 added the typed getParcelable overload; older versions use the
                    // untyped one, and missing extras or a missing value default to
                    // SourceInternal.Deeplink.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelable(SOURCE_INTERNAL, SourceInternal::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable(SOURCE_INTERNAL)
                    }
                } ?: SourceInternal.Deeplink
                redirectProvider.setRedirectObject(bundle, sourceTypeObject)
            }
        } else {
            // A null bundle means the link could not be parsed; it is recorded as a non-fatal
            // exception with the link as a custom key and counted as a failed redirect.
            logger.d("Error parsing deep link")
            firebaseCrashlytics.setCustomKey("info", deepLink)
            firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
            firebaseCrashlytics.recordException(IllegalArgumentException("Error parsing deep link."))
            deepLinkAnalytics.onFailedRedirect(deepLink)
        }

        // Also reached after the redirect object is stored, so callers receive an empty Regular
        // result in that case too.
        return DeepLinkProcessResult.Regular(null, null)
    }

    fun processGalvenorIntent(
        intent: Intent?,
        context: Context
    ): Pair<String?, String?>? {
        // A null intent yields null without calling Galvenor; otherwise the click is reported
        // first, then the URL and payload are paired, and either one may be null.
        return intent?.let {
            Galvenor.onPushClicked(context, intent)
            Galvenor.getUrlFromPushIntent(intent) to Galvenor.getPayloadFromPushIntent(intent)
        }
    }

    companion object {
        private const val CUSTOM_FILE_PROVIDER = "ru.calvovel.android.fileprovider"
        private const val CONTENT_PREFIX = "content:"
        private const val SOURCE_INTERNAL = "source_internal"
    }
}
