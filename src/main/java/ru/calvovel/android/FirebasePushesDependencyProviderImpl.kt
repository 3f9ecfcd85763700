package ru.calvovel.android

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import ru.calvovel.android.core.extentions.isCarUiMode
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.notifications.server.PostponeService
import ru.calvovel.android.notifications.server.ServerPushHelper
import ru.calvovel.android.push.common.FirebasePushesDependencyProvider
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.utils.redirect.RedirectHelper

/**
 * Supplies the Firebase push module with the app's launch activity, the redirect extras of a push
 * intent, the default notification channel and the push token check, as the server push listener
 * uses them.
 */
class FirebasePushesDependencyProviderImpl(
    private val serverPushHelper: ServerPushHelper,
) : FirebasePushesDependencyProvider {
    override val splashActivity: Class<out Activity>
        get() = SplashActivity::class.java

    override val fromString: String
        get() = RedirectHelper.FROM

    override val fromPushString: String
        get() = RedirectHelper.FROM_PUSH

    override val redirectString: String
        get() = RedirectHelper.REDIRECT

    override val openPushString: String
        get() = RedirectHelper.OPEN_PUSH

    override fun getNotificationChannelId(notificationManager: NotificationManager): String =
        NotificationChannelManager.getDefaultChannel(notificationManager).id

    override fun checkIfTokenSendToServer(token: String) {
        serverPushHelper.checkIfTokenSendToServer(token)
    }

    override fun isCarUiMode(context: Context): Boolean = context.isCarUiMode()

    /**
     * The book push's "postpone" action: the same intent the server push listener puts on it,
     * keyed by the notification id.
     */
    override fun getBookPendingIntent(context: Context, mId: Int, id: String?): PendingIntent? =
        PostponeService.intent(context, mId, id)
}
