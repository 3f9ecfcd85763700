/*
 * Stops a service at once while still giving it a foreground notification first. It registers a
 * minimal-importance channel, posts an empty low-priority notification on it, then removes that
 * notification and ends the service.
 */
package ru.calvovel.android.playerx.services.player.readfree

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context

import androidx.core.app.NotificationCompat

import ru.calvovel.android.playerx.R

class ReadFreePlayerStopUseCase {

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from Android O; older versions post without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelId = "audio_service"
            val channelName = context.getString(R.string.audio_player_notification_channel)
            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun createReadFreeNotification(context: Context): android.app.Notification {
        // Must equal the id registered in createNotificationChannel, or the notification has no
        // channel on O and later.
        val channelId = "audio_service"
        val builder = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)

        return builder.build()
    }

    operator fun invoke(service: Service) {
        createNotificationChannel(service)
        // If the service was started with startForegroundService, the platform requires this call
        // before it ends. Id 1 is the notification's id.
        service.startForeground(1, createReadFreeNotification(service))
        // Removes the notification straight away so it is not left showing after the service
        // stops.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
