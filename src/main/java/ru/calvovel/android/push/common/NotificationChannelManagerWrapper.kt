/*
 * Interface for looking up the app's notification channels from a NotificationManager, plus a hook
 * to show an audio push for a book and the id of the download service channel.
 */
package ru.calvovel.android.push.common

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

public interface NotificationChannelManagerWrapper {
    @TargetApi(Build.VERSION_CODES.O)
    public fun getPaymentChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    public fun getDefaultChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    public fun getDownloadChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    public fun getServiceChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    public fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel?

    public fun showAudioFragmentPush(bookId: Long)

    public companion object {
        public const val DOWNLOAD_SERVICE_CHANNEL_ID: String = "download_service"
    }
}
