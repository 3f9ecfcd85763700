/*
 * Handles the media session service's report that it could not start in the foreground. It logs
 * the event, records a non-fatal exception to Crashlytics, and posts a fixed-id notification that
 * opens the splash activity when tapped. Nothing is recorded or posted when notifications may not
 * be shown, and no notification is posted when the dependency supplies no audio player channel.
 */
package ru.calvovel.android.playerx.services.player

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSessionService

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.push.common.NotificationType
import ru.calvovel.android.strings.R

/** Shows a failure notification when the player service is not allowed to start in foreground. */
@UnstableApi
internal class MediaSessionServiceListener(
    private val context: Context,
    private val dependency: PlayerXServiceDependency,
    private val logger: Logger,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) : MediaSessionService.Listener {
    override fun onForegroundServiceStartNotAllowedException() {
        logger.d("player_x", "onForegroundServiceStartNotAllowedException")
        // The runtime notification permission exists only from API 33, so older versions skip this
        // check; returning here also skips the Crashlytics record below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return // user hasn't give us the permission to show notifications.
        }

        firebaseCrashlytics.recordException(NotificationCantStartException())

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val apmChannel = dependency.getAudioPlayerChannel(notificationManager) ?: return

        // The splash activity is wrapped in a task stack; request code 0 with FLAG_UPDATE_CURRENT
        // makes repeated calls reuse one PendingIntent, and a mutability flag is required from
        // Android 12.
        val splashPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(Intent(context, dependency.getSplashActivity()))
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Notification channels exist only from API 26, so older versions use the builder without
        // a channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, apmChannel.id)
        } else {
            NotificationCompat.Builder(context)
        }.apply {
            setContentIntent(splashPendingIntent)
            setSmallIcon(ru.calvovel.android.push.common.R.drawable.ic_notification_sm)
            setContentTitle(context.getString(R.string.player_x_fail_notification_title))
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getString(
                        R.string.player_x_fail_notification_description
                    )
                )
            )
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(true)
        }

        // Because the id is fixed, later failures replace this notification rather than adding new
        // ones.
        notificationManager.notify(
            NotificationType.NOTIFICATION_PLAYER_FAIL.notificationId,
            builder.build()
        )

        logger.d("player_x", "onForegroundServiceStartNotAllowedException notificationManager.notify")
    }
}
