/*
 * Puts the service into the foreground with a fixed-id placeholder notification that opens the
 * splash activity when tapped. close later cancels the notification with that same id. Both
 * methods use the notification manager that is read once when the object is created.
 */
package ru.calvovel.android.playerx.services.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.strings.R

/** Placeholder foreground notification shown while the player is preparing. */
internal class NotificationStub(
    private val service: Service,
    private val dependency: PlayerXServiceDependency,
) {
    private val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun show() {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // refreshes its intent; the mutability flag is required from Android 12.
        val splashPendingIntent = TaskStackBuilder.create(service).run {
            addNextIntent(Intent(service, dependency.getSplashActivity()))
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // From API 26 a channel is required; if the dependency returns none, show returns without
        // calling startForeground.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dependency.getAudioPlayerChannel(notificationManager).let { apmChannel ->
                if (apmChannel != null) {
                    NotificationCompat.Builder(service, apmChannel.id)
                } else {
                    return
                }
            }
        } else {
            NotificationCompat.Builder(service)
        }.apply {
            setContentIntent(splashPendingIntent)
            setSmallIcon(ru.calvovel.android.push.common.R.drawable.ic_notification_sm)
            setContentTitle(service.getString(R.string.player_x_preparing))
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(true)
        }

        service.startForeground(
            NotificationType.NOTIFICATION_PLAYER_WAIT_FOREGROUND.notificationId,
            builder.build()
        )
    }

    fun close() {
        notificationManager.cancel(NotificationType.NOTIFICATION_PLAYER_WAIT_FOREGROUND.notificationId)
    }
}
