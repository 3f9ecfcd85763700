/*
 * Registers the app's notification channels (default, download, audio player, service and payment)
 * with the system NotificationManager on Android O and later. Each getter looks its channel up by
 * id and creates it only when absent, so repeated calls are harmless and return the registered
 * channel either way. createEveryoneChannels runs all five getters once at a time of the caller's
 * choosing. Names and descriptions are read from string resources through the application
 * singleton, which must already exist when a getter creates a channel.
 */
package ru.calvovel.android.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;

@Deprecated
public class NotificationChannelManager {

    /**
     * Id of the default channel; getDefaultChannel creates it and returns it for callers such as
     * the return-push worker.
     */
    public static final String DEFAULT_CHANNEL_ID = "default";


    public static void createEveryoneChannels(Context context) {
        // Channels exist only from API 26; on older systems this does nothing and notifications
        // are posted without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing notification service means no channels are created and no error is raised.
            if (manager != null) {
                getDefaultChannel(manager);
                getDownloadChannel(manager);
                getAudioPlayerChannel(manager);
                getServiceChannel(manager);
                getPaymentChannel(manager);
            }
        }
    }

    /**
     * Low-importance channel with sound, lights and vibration all turned off. Because an existing
     * id skips creation, changing these settings here does not reach devices that already have the
     * channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getAudioPlayerChannel(NotificationManager manager) {
        if (manager.getNotificationChannel("audio_service") == null) {

            final String channelName = LitresApp.getInstance().getString(R.string.audio_player_notification_channel);
            final NotificationChannel notificationChannel = new NotificationChannel("audio_service", channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(LitresApp.getInstance().getString(R.string.audio_player_notification_channel_desc));
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            manager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        } else {
            // Returns the channel as the system holds it, which may differ from these settings if
            // the user has edited it.
            return manager.getNotificationChannel("audio_service");
        }
    }

    /**
     * Default importance with lights and vibration on; setSound is not called, so the system
     * default sound stays.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getDefaultChannel(NotificationManager manager) {
        if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {

            final String channelName = LitresApp.getInstance().getString(R.string.default_notification_channel_name);
            final NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(LitresApp.getInstance().getString(R.string.default_notification_channel_desc));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            manager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        } else {
            return manager.getNotificationChannel(DEFAULT_CHANNEL_ID);
        }
    }

    /**
     * Silent low-importance channel, configured like the audio player one.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getDownloadChannel(NotificationManager manager) {
        if (manager.getNotificationChannel("download_service") == null) {
            final String channelName = LitresApp.getInstance().getString(R.string.download_notification_channel_name);
            final NotificationChannel notificationChannel = new NotificationChannel("download_service", channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(LitresApp.getInstance().getString(R.string.download_notification_channel_desc));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        } else {
            return manager.getNotificationChannel("download_service");
        }
    }

    /**
     * High importance with lights and vibration, the loudest of the five channels.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getPaymentChannel(NotificationManager manager) {
        if (manager.getNotificationChannel("payment") == null) {

            final String channelName = LitresApp.getInstance().getString(R.string.payment_notification_channel_name);
            final NotificationChannel notificationChannel = new NotificationChannel("payment", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(LitresApp.getInstance().getString(R.string.payment_notification_channel_desc));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            manager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        } else {
            return manager.getNotificationChannel("payment");
        }
    }

    /**
     * Silent low-importance channel; the description resource is used under its name as it stands.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static NotificationChannel getServiceChannel(NotificationManager manager) {
        if (manager.getNotificationChannel("service") == null) {

            final String channelName = LitresApp.getInstance().getString(R.string.service_notification_channel_name);
            final NotificationChannel notificationChannel = new NotificationChannel("service", channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(LitresApp.getInstance().getString(R.string.service_oder_notification_channel_desc));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        } else {
            return manager.getNotificationChannel("service");
        }
    }
}
