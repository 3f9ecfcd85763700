/*
 * Contract the host app implements for Firebase push handling: text values, notification channel
 * lookup, token reporting, a car UI check and a pending intent that may be null. It adds these on
 * top of splashActivity.
 */
package ru.calvovel.android.push.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

public interface FirebasePushesDependencyProvider : PushCommonDependencyProvider {
    public val fromString: String
    public val fromPushString: String
    public val redirectString: String
    public val openPushString: String

    public fun getNotificationChannelId(notificationManager: NotificationManager): String
    public fun checkIfTokenSendToServer(token: String)
    public fun isCarUiMode(context: Context): Boolean
    public fun getBookPendingIntent(context: Context, mId: Int, id: String?): PendingIntent?
}
