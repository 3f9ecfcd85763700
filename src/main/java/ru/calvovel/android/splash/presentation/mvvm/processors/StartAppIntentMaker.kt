/*
 * Decides where the app goes after the splash screen. It takes the launch intent and copies
 * selected extras from the current activity's intent onto it. It then picks one route and wraps
 * the intent in a StartAppResult. Routes are checked in a fixed priority: a pending checkout
 * restore, then a push redirect bundle, then a deep link (from intent data, an AppsFlyer link or
 * the Galvenor processor), then a launcher shortcut, then a logout in progress, and finally
 * reopening the last book. Deep links are mapped by handleDeepLink, and the last-book case goes
 * through preferences and the book repository in handleOpenBook.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.splash.providers.KeysProvider
import ru.calvovel.android.splash.providers.RedirectProvider
import ru.calvovel.android.splash.providers.ShortcutsProvider
import ru.calvovel.android.splash.providers.SplashDependencyProvider

class StartAppIntentMaker(
    private val logger: Logger,
    private val splashDependencyProvider: SplashDependencyProvider,
    private val currentActivityProvider: CurrentActivityProvider,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val deepLinkProcessor: DeepLinkProcessor,
    private val keysProvider: KeysProvider,
    private val shortcutsProvider: ShortcutsProvider,
    private val preferences: BaseLTPreferences,
    private val bookInfoRepository: BookInfoRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val redirectProvider: RedirectProvider,
    private val activityProvider: CurrentActivityProvider,
    private val analyticManager: AnalyticManager,
    private val isOnLogoutProcessUseCase: IsOnLogoutProcessUseCase
) {

    /**
     * Returns null only when the current activity is not a SplashActivity. Every other path
     * returns a result, with RegularStart as the fallback.
     */
    suspend fun makeStartIntentObject(): StartAppResult? {
        val activity = activityProvider.provide() as? SplashActivity ?: return null

        val intent = splashDependencyProvider.getLaunchIntent(activity)
        // CLEAR_TOP with NEW_TASK clears activities above an existing instance of the target, and
        // NO_ANIMATION suppresses the transition.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        val splashIntent = activity.intent
        val splashData = splashIntent?.data

        var deepLink: String? = splashData?.toString()

        // An AppsFlyer link is swapped for the deep link it carries. The result may be null, which
        // then lets the Galvenor check below run.
        if (deepLink != null && redirectProvider.isAppsFlayerLink(deepLink)) {
            deepLink = redirectProvider.tryGetDeeplinkFromAppslfayer(deepLink)
        }

        // Galvenor is asked only when the launch data gave no link, so a link in the intent data
        // always wins.
        if (deepLink == null) {
            deepLink = deepLinkProcessor.processGalvenorIntent(splashIntent, activity)?.first
        }

        val hasDeepLink = deepLink != null
        val hasRedirect = splashIntent.hasExtra(keysProvider.redirect.redirect)
        val hasShortCut = shortcutsProvider.actions.contains(splashIntent.action)
        // -1 is the unset sentinel, so any stored id, including 0, counts as an opened book.
        val bookWasOpened = preferences.getLong(OPENED_BOOK_HUBID, -1) != -1L
        val isOnLogout = isOnLogoutProcessUseCase()
        val shouldRestoreCheckout = purchaseDependencyProvider.shouldRestoreCheckout()
        // Tracked before routing, so the event is sent whichever branch is chosen below.
        trackInAppNotificationOpen(intent = splashIntent)

        logger.d(
            "splash",
            "makeStartIntentObject. " +
                "shouldRestoreCheckout = $shouldRestoreCheckout, " +
                "hasDeepLink = $hasDeepLink, " +
                "hasRedirect = $hasRedirect, " +
                "isShortcut = $hasShortCut, " +
                "bookWasOpened = $bookWasOpened"
        )

        // Extras are copied before the when, so every returned intent carries them, although a
        // later branch may overwrite the action.
        val currentIntent = currentActivityProvider.provide()?.intent
        currentIntent?.let { curIntent ->
            logger.d("splash", "putLaunchIntentActionIfNeed")
            if (curIntent.hasExtra(keysProvider.redirect.openPush)) {
                intent.putExtra(keysProvider.redirect.openPush, true)
            }
            if (curIntent.hasExtra("inAppNotification")) {
                intent.putExtra("inAppNotification", true)
            }
            // The book id defaults to 0 when the extra is missing.
            if (curIntent.action == keysProvider.startBookInstantlyAction) {
                intent.action = curIntent.action
                intent.putExtra(
                    keysProvider.startBookInstantlyKey,
                    curIntent.getLongExtra(keysProvider.startBookInstantlyKey, 0)
                )
            }
            // Play-from-search intents keep their action and all extras, so the target receives
            // the full search request.
            if (MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH == curIntent.action) {
                intent.action = curIntent.action
                intent.putExtras(curIntent)
            }
        }

        when {
            // Branch order is the priority. For example, an intent with both a redirect extra and
            // a deep link is handled as a redirect, and a pending checkout overrides both.
            shouldRestoreCheckout -> {
                logger.d("checkout", "splash should restore checkout")
                intent.action = purchaseDependencyProvider.getRestoreCheckoutAction()
                return StartAppResult.RestoreCheckoutStateStart(intent)
            }

            hasRedirect -> {
                logger.d("splash", "handleRedirectObject")
                logger.d("Trying to parse redirect object")
                val redirectBundle: Bundle? = splashIntent.getBundleExtra(keysProvider.redirect.redirect)
                // A redirect extra without a bundle is reported to Crashlytics as a non-fatal only
                // when the sender is named. Either way the app starts normally.
                if (redirectBundle == null) {
                    val from = splashIntent.getStringExtra(keysProvider.redirect.from)
                    if (from != null) {
                        logger.d("Redirect bundle is null. Bundle from $from")
                        firebaseCrashlytics.setCustomKey("redirect from", from)
                        firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
                        firebaseCrashlytics.recordException(
                            NullPointerException("Redirect bundle is null")
                        )
                    }
                    return StartAppResult.RegularStart(intent)
                }

                logger.d("Redirect bundle is not null: $redirectBundle")
                redirectProvider.setRedirectObject(redirectBundle, SourceInternal.Push)

                // The ids arrive as strings. A missing or non-numeric value such as "12a" becomes
                // null, and the push redirect is still returned with that null.
                if (splashIntent.hasExtra(keysProvider.redirect.openPush)) {
                    val packCode = splashIntent.getBundleExtra(keysProvider.redirect.redirect)
                        ?.getString(keysProvider.redirect.extrasPackCode, null)?.toLongOrNull()
                    val ticket = splashIntent.getBundleExtra(keysProvider.redirect.redirect)
                        ?.getString(keysProvider.redirect.extrasTicket, null)?.toLongOrNull()

                    if (packCode == null || ticket == null) {
                        logger.w("trackNotificationOpened hasn't been sent, ticket or packId is null")
                    }
                    return StartAppResult.PushRedirect(intent, packCode, ticket)
                }
                // Without the open-push extra the redirect object is still stored, but no ids are
                // passed on.
                return StartAppResult.PushRedirect(intent, null, null)
            }

            hasDeepLink -> {
                // The !! holds because hasDeepLink was computed from deepLink and nothing
                // reassigns it afterwards.
                return handleDeepLink(deepLink!!, splashIntent, intent)
            }

            hasShortCut -> {
                intent.action = splashIntent.action
                splashIntent.extras?.let { intent.putExtras(it) }
                return StartAppResult.OpenShortcut(intent)
            }

            // During logout the saved book is not reopened.
            isOnLogout -> return StartAppResult.RegularStart(intent)

            !bookWasOpened -> return StartAppResult.RegularStart(intent)

            else -> return handleOpenBook(intent)
        }
    }

    /**
     * Maps each processor outcome to a result. Every deep-link result carries the splash intent's
     * inAppNotification string extra, and an Error falls back to a regular start with the prepared
     * intent.
     */
    private suspend fun handleDeepLink(data: String, splashIntent: Intent, intent: Intent): StartAppResult {
        return when (val result = deepLinkProcessor.processDeepLink(data, splashIntent, intent)) {
            is DeepLinkProcessResult.SberLink -> {
                StartAppResult.DeepLink.Sber(result.intent, splashIntent.getStringExtra("inAppNotification"))
            }
            is DeepLinkProcessResult.FBContent -> {
                // External FB content becomes an upload request with the content URI, and read
                // permission is granted so the receiving activity can open that URI.
                intent.action = "ACTION_UPLOAD_USER_BOOK"
                intent.data = result.contentUri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                StartAppResult.DeepLink.ExternalFBBook(intent, splashIntent.getStringExtra("inAppNotification"))
            }
            is DeepLinkProcessResult.FileProviderLink -> {
                StartAppResult.DeepLink.BookFromFileProvider(intent, result.bookId, splashIntent.getStringExtra("inAppNotification"))
            }
            is DeepLinkProcessResult.EpubContent -> {
                StartAppResult.DeepLink.ExternalEpubBook(intent, splashIntent.getStringExtra("inAppNotification"), result.path)
            }
            is DeepLinkProcessResult.PdfContent -> {
                StartAppResult.DeepLink.ExternalPdfBook(intent, splashIntent.getStringExtra("inAppNotification"), result.contentUri, result.fileName)
            }
            is DeepLinkProcessResult.Regular -> {
                StartAppResult.DeepLink.RegularDeepLink(
                    intent,
                    splashIntent.getStringExtra("inAppNotification"),
                    result.packCode,
                    result.ticket
                )
            }
            is DeepLinkProcessResult.Error -> StartAppResult.RegularStart(intent)
        }
    }

    private suspend fun handleOpenBook(intent: Intent): StartAppResult {
        try {
            // Reads a different key from the OPENED_BOOK_HUBID check that led here. When this key
            // is unset, -1 is passed to the repository, and the repository's result decides what
            // happens.
            val hubId = preferences.getLong(LAST_OPENED_BOOK_HUBID, -1)
            val book = bookInfoRepository.localListBookItemBookById(hubId, true, null)

            // The book is reopened only if it is downloaded or a webtoon, is not audio, and the
            // reader has not set its no-native-library flag. Otherwise, or on any exception, the
            // app starts normally.
            if (book != null && (book.isDownloaded || book.isWebtoon) &&
                !preferences.getBoolean(READER_NO_NATIVE_LIBRARY, false) && !book.isAudio
            ) {
                return StartAppResult.OpenBook(intent, book.hubId)
            }
        } catch (e: Throwable) {
            logger.w(e, "Error loading book from DB on start app")
        }

        return StartAppResult.RegularStart(intent)
    }

    fun trackInAppNotificationOpen(intent: Intent?) {
        // getInt yields 0 when the key is missing, and a null intent or null extras make the
        // comparison false, so no event is sent.
        if (intent?.extras?.getInt(IN_APP_NOTIFICATION_TYPE) == NotificationType.RETURN_PUSH_READ_FREE.notificationId) {
            analyticManager.trackEvent(PUSH_SUCCESS_CLICK, mapOf())
        }
    }
}
