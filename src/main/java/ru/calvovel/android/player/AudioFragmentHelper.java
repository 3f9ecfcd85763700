/*
 * Shows and removes a notification that opens MainActivity with the ACTION_BUY_BOOK_FROM_FRAGMENT
 * action and the book id as an extra. Both methods use AUDIO_FRAGMENT_NOTIFICATION_ID, so showing
 * again replaces the earlier notification and closeNotification removes whichever one is up.
 */
package ru.calvovel.android.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ru.calvovel.android.R;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.utils.Utils;

public class AudioFragmentHelper {

    public static final int AUDIO_FRAGMENT_NOTIFICATION_ID = 321;

    public static void closeNotification(Context context) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyMgr == null) {
            return;
        }
        mNotifyMgr.cancel(AUDIO_FRAGMENT_NOTIFICATION_ID);
    }

    public static void showAudioFragmentPush(Context context, long bookId) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is shown in car UI mode or when the notification service is missing.
        if (Utils.isCarUiMode(context) || mNotifyMgr == null) {
            return;
        }
        Intent startAudiofragment = new Intent(context, MainActivity.class);
        // With SINGLE_TOP, a MainActivity already on top receives the intent instead of a new
        // instance being stacked.
        startAudiofragment.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startAudiofragment.setAction("ru.calvovel.android.ui.activities.MainActivity.ACTION_BUY_BOOK_FROM_FRAGMENT");
        startAudiofragment.putExtra("ru.calvovel.android.ui.activities.MainActivity.EXTRAS_BOOK_ID", bookId);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code, so the
        // newest book id is the one delivered.
        PendingIntent audiofragmentIntent = PendingIntent.getActivity(context, 439, startAudiofragment,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder;
        // From Android O a channel is required, so the builder is given the id of the default
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, NotificationChannelManager.getDefaultChannel(mNotifyMgr).getId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        builder.setSmallIcon(R.drawable.ic_notif_headphones)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.audiofragment_push_description))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);

        builder.setContentIntent(audiofragmentIntent);

        mNotifyMgr.notify(AUDIO_FRAGMENT_NOTIFICATION_ID, builder.build());
    }
}
