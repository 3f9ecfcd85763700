/*
 * Adapts the notifications module to the app. The channel getters delegate to
 * NotificationChannelManager, and showAudioFragmentPush builds and posts a notification that opens
 * MainActivity with a buy-book action for the given book.
 */
package ru.calvovel.android.di.common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import ru.calvovel.android.audio.R
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.Utils

class NotificationChannelManagerWrapperImpl(
    private val context: Context
): NotificationChannelManagerWrapper {
    /**
     * Each channel getter returns whatever NotificationChannelManager gives for the passed
     * manager, including null.
     */
    override fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel? {
        return NotificationChannelManager.getAudioPlayerChannel(notificationManager)
    }

    override fun getDefaultChannel(notificationManager: NotificationManager): NotificationChannel? {
        return NotificationChannelManager.getDefaultChannel(notificationManager)
    }

    override fun getDownloadChannel(notificationManager: NotificationManager): NotificationChannel? {
        return NotificationChannelManager.getDownloadChannel(notificationManager)
    }

    override fun getPaymentChannel(notificationManager: NotificationManager): NotificationChannel? {
        return NotificationChannelManager.getPaymentChannel(notificationManager)
    }

    override fun getServiceChannel(notificationManager: NotificationManager): NotificationChannel? {
        return NotificationChannelManager.getServiceChannel(notificationManager)
    }

    override fun showAudioFragmentPush(bookId: Long) {
        // The safe cast returns quietly if the system service is missing or of another type.
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager ?: return
        // No push is shown when the device is in car UI mode.
        if (Utils.isCarUiMode(context)) return

        // SINGLE_TOP lets an existing top MainActivity receive the intent instead of a new
        // instance being stacked. The action and book-id extra tell it what to open.
        val mainActivityIntent = Intent(context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .setAction("ru.calvovel.android.ui.activities.MainActivity.ACTION_BUY_BOOK_FROM_FRAGMENT")
            .putExtra("ru.calvovel.android.ui.activities.MainActivity.EXTRAS_BOOK_ID", bookId)

        // The notification id doubles as the request code. FLAG_CANCEL_CURRENT drops an earlier
        // pending intent with that code, so a tap carries the latest bookId. FLAG_IMMUTABLE meets
        // the explicit-mutability requirement of newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NotificationType.AUDIO_FRAGMENT_NOTIFICATION.notificationId,
            mainActivityIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // From API 26 a channel id is required. If the default channel is null, the method returns
        // without posting anything.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultChannelId = getDefaultChannel(notificationManager)?.id ?: return
            NotificationCompat.Builder(
                context,
                defaultChannelId
            )
        } else {
            // Below API 26 the channel-less builder constructor is used.
            NotificationCompat.Builder(context)
        }
        // Strings come from the audio module's R, while the icon comes from the app's R.
        // Auto-cancel removes the notification once it is tapped.
        builder
            .setSmallIcon(ru.calvovel.android.R.drawable.ic_notif_headphones)
            .setContentTitle(context.getString(R.string.litres_app_name))
            .setContentText(context.getString(R.string.audiofragment_push_description))
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        // Reusing the fixed id replaces any earlier audio-fragment notification instead of
        // stacking a new one.
        notificationManager.notify(
            NotificationType.AUDIO_FRAGMENT_NOTIFICATION.notificationId,
            notification
        )
    }
}
