/*
 * Declares a contract for supplying Android notification channels by purpose (audio player,
 * default, download, payment, service) and for showing an audio push for a book id. Each channel
 * getter receives the system NotificationManager and may return null, and the companion holds the
 * download channel's id as a constant.
 */
package ru.calvovel.android.commons.di

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

interface NotificationChannelManagerWrapper {

    companion object {
        /**
         * Channel used to handle file downloads.
         */
        const val DOWNLOAD_SERVICE_CHANNEL_ID = "download_service"
    }

    /**
     * TargetApi only silences lint for API 26, where NotificationChannel was added; it does not
     * stop these methods from being called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    fun getDefaultChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    fun getDownloadChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    fun getPaymentChannel(notificationManager: NotificationManager): NotificationChannel?

    @TargetApi(Build.VERSION_CODES.O)
    fun getServiceChannel(notificationManager: NotificationManager): NotificationChannel?

    fun showAudioFragmentPush(bookId: Long)
}
