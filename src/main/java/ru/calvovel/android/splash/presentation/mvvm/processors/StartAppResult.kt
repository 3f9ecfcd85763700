/*
 * Models the possible outcomes of app startup as a closed hierarchy, where every case carries the
 * Intent that launched the app. The deep-link cases also share a nullable inAppKey, and some cases
 * add data such as a book id, a file path or a content Uri, so callers can match every case
 * exhaustively with when.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Intent
import android.net.Uri

sealed interface StartAppResult {
    val intent: Intent

    data class RegularStart(override val intent: Intent): StartAppResult

    /**
     * Because this is a nested sealed interface, a when can handle all deep-link cases in one
     * branch or each one separately.
     */
    sealed interface DeepLink: StartAppResult {
        val inAppKey: String?

        data class RegularDeepLink(
            override val intent: Intent,
            override val inAppKey: String?,
            val packCode: Long?,
            val ticket: Long?,
        ): DeepLink

        data class Sber(
            override val intent: Intent,
            override val inAppKey: String?
        ): DeepLink

        data class ExternalFBBook(
            override val intent: Intent,
            override val inAppKey: String?
        ): DeepLink

        data class ExternalEpubBook(
            override val intent: Intent,
            override val inAppKey: String?,
            val resultPath: String
        ): DeepLink

        data class ExternalPdfBook(
            override val intent: Intent,
            override val inAppKey: String?,
            val contentUri: Uri,
            val fileName: String
        ): DeepLink

        /**
         * Unlike the other book cases, this one identifies the book by a non-null numeric id
         * rather than a path or Uri.
         */
        data class BookFromFileProvider(
            override val intent: Intent,
            val bookId: Long,
            override val inAppKey: String?
        ): DeepLink
    }

    /**
     * Has the same optional packCode and ticket as RegularDeepLink, but sits outside DeepLink, so
     * it has no inAppKey.
     */
    data class PushRedirect(
        override val intent: Intent,
        val packCode: Long?,
        val ticket: Long?,
    ) : StartAppResult

    data class OpenBook(
        override val intent: Intent,
        val bookId: Long,
    ) : StartAppResult

    data class RestoreCheckoutStateStart(override val intent: Intent): StartAppResult

    data class OpenShortcut(override val intent: Intent) : StartAppResult
}
