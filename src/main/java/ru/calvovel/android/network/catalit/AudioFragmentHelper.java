/*
 * Posts and removes one tappable notification that opens MainActivity with a buy action and the
 * given book id as an extra. showAudioFragmentPush gets its tap target from
 * getNotificationOpenIntent, and closeNotification cancels by the same fixed id, so a new post
 * replaces the shown one instead of adding a second. On Android O and later the builder is tied to
 * the default channel's id.
 */
package ru.calvovel.android.network.catalit;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.ui.activities.MainActivity;

public class AudioFragmentHelper {
    public final static int AUDIO_FRAGMENT_NOTIFICATION_ID = 321;
    private final static int BUY_AUDIOFRAGMENT_REQUEST_CODE = 439;
    public static void showAudioFragmentPush(Context context, long audioFragmentToOpen) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the notification service, nothing is shown and no error is raised.
        if (notificationManager == null) return;
        final PendingIntent notificationOpenIntent = getNotificationOpenIntent(context, audioFragmentToOpen);
        // Builders need a channel id from Android O on; older releases have no channels, so the
        // channel-less constructor is used there.
        final NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(context, NotificationChannelManager.getDefaultChannel(notificationManager).getId()) :
                new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notif_headphones)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.audiofragment_push_description))
                .setPriority(4)
                .setAutoCancel(true);
        builder.setContentIntent(notificationOpenIntent);
        Notification notification = builder.build();
        notificationManager.notify(AUDIO_FRAGMENT_NOTIFICATION_ID, notification);
    }

    private static PendingIntent getNotificationOpenIntent(Context context, long audiobookId) {
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP delivers the intent to an existing MainActivity at the top of the stack
        // instead of starting another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("ru.calvovel.android.ui.activities.MainActivity.ACTION_BUY_BOOK_FROM_FRAGMENT");
        intent.putExtra("ru.calvovel.android.ui.activities.MainActivity.EXTRAS_BOOK_ID", audiobookId);
        // With a fixed request code, FLAG_CANCEL_CURRENT cancels any earlier pending intent under
        // that code, so the extra always carries the latest id passed in.
        return PendingIntent.getActivity(context, BUY_AUDIOFRAGMENT_REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void closeNotification(Context context) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        notificationManager.cancel(AUDIO_FRAGMENT_NOTIFICATION_ID);
    }
}
