/*
 * Shows and keeps current a media-style notification for the audio player service. It does this
 * through a MediaControllerCompat callback attached to the service's media session. Playback-state
 * and metadata changes rebuild the notification: while playing it is handed to
 * service.startLockBackground, and otherwise it is posted directly. Its buttons send broadcasts
 * limited to this package. This same object receives them once checkReceiver has registered it,
 * until stopNotification unregisters it, and turns each one into a transport-control call. Cover
 * art comes from a shared one-image cache keyed by book id, or is downloaded with Glide, after
 * which the notification is rebuilt.
 */
package ru.calvovel.android.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.player.additional.NotificationImageCache;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import timber.log.Timber;

/**
 * Keeps track of a notification and updates it automatically for a given
 * MediaSession.
 */
class AudioNotificationManager extends BroadcastReceiver {

    /**
     * Width and height, in pixels, requested from Glide for downloaded cover art.
     */
    private static final int CACHE_BITMAP_SIZE = 320;
    private static final int NOTIFICATION_ID = 412;
    /**
     * Every broadcast PendingIntent uses this request code. They stay distinct because their
     * Intent actions differ, and FLAG_CANCEL_CURRENT replaces any earlier intent that has the same
     * action.
     */
    private static final int REQUEST_CODE = 3737;

    public static final int BITMAP_PLACEHOLDER_SIZE = 100;

    /**
     * These strings serve both as the actions of the button broadcasts and as the actions of the
     * filter in checkReceiver; the two must match.
     */
    public static final String ACTION_PLAY = "ru.calvovel.android.player.play";
    public static final String ACTION_PAUSE = "ru.calvovel.android.player.pause";
    public static final String ACTION_PREV = "ru.calvovel.android.player.prev";
    public static final String ACTION_NEXT = "ru.calvovel.android.player.next";
    public static final String ACTION_SEEK_FORWARD = "ru.calvovel.android.player.seekForward";
    public static final String ACTION_SEEK_BACKWARD = "ru.calvovel.android.player.seekBackward";
    public static final String ACTION_STOP = "ru.calvovel.android.player.stop";



    private final AudioPlayerService service;

    /**
     * The token and controller are replaced together in updateSessionToken. The controller is the
     * source of the callbacks and of the transport controls used in onReceive.
     */
    private MediaSessionCompat.Token sessionToken;
    private MediaControllerCompat controller;
    /**
     * These are the last metadata and playback state seen by the callback. createNotification
     * builds only from these two fields, and returns null while either is null.
     */
    private MediaMetadataCompat metadata;
    private PlaybackStateCompat playbackState;

    private final NotificationManager notificationManager;

    private final PendingIntent pauseIntent;
    private final PendingIntent playIntent;
    private final PendingIntent previousIntent;
    private final PendingIntent nextIntent;
    private final PendingIntent seekForwardIntent;
    private final PendingIntent seekBackwardIntent;


    /**
     * True while this receiver is registered with the service. It prevents a second registration
     * and an unregister of a receiver that is not registered.
     */
    private boolean started;


    AudioNotificationManager(AudioPlayerService service) throws RemoteException {
        this.service = service;

        // This connects the controller before anything else, so callbacks can arrive as soon as
        // the session has a token. The cancelAll that follows clears any notification left from a
        // previous instance.
        updateSessionToken();

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancelAll();

        String pkg = service.getPackageName();
        // setPackage keeps each broadcast inside this app.
        pauseIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PAUSE).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);
        playIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PLAY).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);
        previousIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_PREV).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);
        nextIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_NEXT).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);
        seekForwardIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_SEEK_FORWARD).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);
        seekBackwardIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                new Intent(ACTION_SEEK_BACKWARD).setPackage(pkg), PendingIntent.FLAG_CANCEL_CURRENT);


    }

    /**
     * Registers this receiver for the six button actions on the first state or metadata change
     * after a start or a stop. Later calls do nothing until stopNotification clears started.
     */
    private void checkReceiver(){
        if (!started) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_NEXT);
            filter.addAction(ACTION_PAUSE);
            filter.addAction(ACTION_PLAY);
            filter.addAction(ACTION_PREV);
            filter.addAction(ACTION_SEEK_BACKWARD);
            filter.addAction(ACTION_SEEK_FORWARD);

            service.registerReceiver(this, filter);

            started = true;
        }
    }


    /**
     * Acts only when the token changes: from null to a value, or from one value to a different one
     * or to null. The callback is unregistered from the old controller first, so events are not
     * delivered twice. No new controller is made when the new token is null.
     */
    private void updateSessionToken() throws RemoteException {
        MediaSessionCompat.Token freshToken = service.getMediaSessionToken();
        if ((sessionToken == null && freshToken != null) ||
                (sessionToken != null && !sessionToken.equals(freshToken))) {
            if (controller != null) {
                controller.unregisterCallback(cb);
            }
            sessionToken = freshToken;
            if (sessionToken != null) {
                controller = new MediaControllerCompat(service, sessionToken);
                controller.registerCallback(cb);
            }
        }
    }

    private final MediaControllerCompat.Callback cb = new MediaControllerCompat.Callback() {
        @Override
        public void onSessionReady() {
            super.onSessionReady();
        }

        @Override
        public void onSessionDestroyed() {
            Timber.d("Session was destroyed, resetting to the new session token");
            try {
                updateSessionToken();
            } catch (RemoteException e) {
                Timber.e(e, "could not connect media controller");
            }
        }

        @Override
        public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
            // Only a change of the state code is handled. Repeated states such as PLAYING updates
            // with a new position are ignored. The state is stored before any branch, so
            // createNotification sees it.
            if ((playbackState == null || playbackState.getState() != state.getState())) {
                playbackState = state;
                Timber.d("Received new playback state %s", state);
                // STOPPED or NONE removes the notification and unregisters the receiver.
                if (state.getState() == PlaybackStateCompat.STATE_STOPPED || state.getState() == PlaybackStateCompat.STATE_NONE) {
                    stopNotification();
                } else {
                    checkReceiver();

                    // Metadata is read from the controller here because createNotification needs
                    // both metadata and state. A missing item or media id removes the notification
                    // instead.
                    metadata = controller.getMetadata();
                    if (metadata == null || metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                        stopNotification();
                        return;
                    }
                    Notification notification = createNotification();
                    if (notification != null) {
                        Timber.d("onPlaybackStateChanged notificationManager notify %s",
                                notification.flags & Notification.FLAG_ONGOING_EVENT);
                        // While playing, the notification goes through startLockBackground. In any
                        // other state it is posted normally and stopLockBackground is called.
                        if (playbackState!=null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                            service.startLockBackground(NOTIFICATION_ID,notification);
                        }else{
                            notificationManager.notify(NOTIFICATION_ID, notification);
                            service.stopLockBackground();
                        }
                    }
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat new_metadata) {
            // Unlike the state handler, this path does not call stopLockBackground when the player
            // is not playing; it only posts the notification.
            metadata = new_metadata;
            Timber.d("Received new metadata %s", new_metadata);
            checkReceiver();
            if (metadata == null || metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                stopNotification();
                return;
            }

            Notification notification = createNotification();
            if (notification != null) {
                Timber.d("onMetadataChanged notificationManager notify %s", notification.flags & Notification.FLAG_ONGOING_EVENT);
                if (playbackState!= null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    service.startLockBackground(NOTIFICATION_ID,notification);
                }else {
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        }


        @Override
        public void binderDied() {
            super.binderDied();
            Timber.d("binderDied");
        }
    };

    @Nullable
    private Notification createNotification() {
        Timber.d("updateNotificationMetadata. metadata=%s", metadata);
        if (metadata == null || playbackState == null) {
            return null;
        }

        MediaDescriptionCompat description = metadata.getDescription();
        Timber.d("updateNotificationIfNeeded for book id=%s", description.getTitle());

        NotificationCompat.Builder notificationBuilder;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelManager.getAudioPlayerChannel(notificationManager);
            notificationBuilder = new NotificationCompat.Builder(service, channel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(service);
        }
        String fetchArtUrl = null;
        Bitmap art = null;

        // Index of the first compact-view action. It becomes 1 when a previous button occupies
        // index 0.
        int firstCompactAction = 0;
        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.notif_back_ic, service.getString(R.string.label_previous) , previousIntent));
            firstCompactAction = 1;
        }

        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_REWIND) != 0) {
                notificationBuilder.addAction(new NotificationCompat.Action(
                        R.drawable.notif_rewind_ic, service.getString(R.string.label_minus30s), seekBackwardIntent));
        }

        // Buffering counts as playing here, so the user can pause while data loads.
        if (playbackState.getState() == PlaybackStateCompat.STATE_PLAYING
                || playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.notif_pause_ic, service.getString(R.string.action_pause), pauseIntent));
        } else {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.notif_play_ic, service.getString(R.string.action_pause), playIntent));
        }

        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_FAST_FORWARD) != 0) {
                notificationBuilder.addAction(new NotificationCompat.Action(
                        R.drawable.notif_fast_forward_ic, service.getString(R.string.label_plus30s), seekForwardIntent));
        }

        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                    R.drawable.notif_next_ic, service.getString(R.string.label_next),  nextIntent));
        }


        // The cached art is used only when its book id equals the media id parsed as a long.
        // Otherwise a silver placeholder is shown and a download is scheduled. A null media id
        // short-circuits before parsing.
        if (description.getIconUri() != null) {
            // async fetch the album art icon
            String artUrl = description.getIconUri().toString();
            art = NotificationImageCache.getInstance().getCashedImage();
            if (description.getMediaId() == null || art == null ||
                    NotificationImageCache.getInstance().getCachedBookId()!= Long.parseLong(description.getMediaId())) {
                fetchArtUrl = artUrl;
                // use a placeholder art while the remote art is being downloaded
                art = Bitmap.createBitmap(BITMAP_PLACEHOLDER_SIZE, BITMAP_PLACEHOLDER_SIZE, Bitmap.Config.RGB_565);
                art.eraseColor(ContextCompat.getColor(service, R.color.silver));
            }
        }

        notificationBuilder
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        // compact view shows up to three actions, skipping the previous-chapter button
                        .setShowActionsInCompactView(compactActions(firstCompactAction))
                        .setMediaSession(sessionToken)
                        .setShowCancelButton(true)
                        )
                .setShowWhen(false)
                .setSmallIcon(R.drawable.n_center_player)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(createContentIntent())
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setLargeIcon(art);

        // Must run after the builder is set up, since it decides whether the notification can be
        // dismissed.
        setNotificationPlaybackState(notificationBuilder);
        if (fetchArtUrl != null) {
            // The download callback caches the real art and reposts a notification rebuilt from
            // the current state.
            fetchBitmapFromUrlAsync(fetchArtUrl, notificationBuilder);
        }

        return notificationBuilder.build();
    }

    /**
     * The total is one play/pause button plus one for each of the four optional action bits that
     * is set. With all four set, total = 5 and first = 1, giving min(3, 4) = 3 indices [1, 2, 3]:
     * rewind, play/pause and fast forward. With only next set, total = 2 and first = 0, giving [0,
     * 1].
     */
    private int[] compactActions(int first) {
        int total = 1 + Long.bitCount(playbackState.getActions() & (PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_FAST_FORWARD
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
        int[] indices = new int[Math.min(3, total - first)];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = first + i;
        }
        return indices;
    }

    /**
     * Tapping the notification opens MainActivity with the open-player action.
     * FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top instead of stacking a
     * new one.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(service, MainActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openUI.setAction("ru.calvovel.android.ui.activities.MainActivity.ACTION_OPEN_PLAYER");
        return PendingIntent.getActivity(
                service, REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Marks the notification ongoing only while playing, so a paused notification can be swiped
     * away. A missing state removes the notification.
     */
    private void setNotificationPlaybackState(NotificationCompat.Builder builder) {
        if (playbackState == null) {
            stopNotification();
            return;
        }

            builder.setOngoing(playbackState.getState() == PlaybackStateCompat.STATE_PLAYING);

    }

    private void fetchBitmapFromUrlAsync(
            final String bitmapUrl,
            final NotificationCompat.Builder builder) {

        // Loads a 320-pixel bitmap through Glide, keeping the downloaded source data in the disk
        // cache.
        GlideApp.with(service)
                .asBitmap()
                .load(bitmapUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(new CustomSimpleTarget<Bitmap>(CACHE_BITMAP_SIZE,
                        CACHE_BITMAP_SIZE, bitmapUrl) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The result is used only if the current metadata still points at the same
                        // icon URL. A download that finishes after the book has changed is
                        // dropped.
                        if (metadata != null && metadata.getDescription().getIconUri() != null &&
                                metadata.getDescription().getIconUri().toString().equals(sourceUrl) &&
                                metadata.getDescription().getMediaId() != null) {
                            Timber.d("fetchBitmapFromUrlAsync: set bitmap to %s", sourceUrl);
                            builder.setLargeIcon(bitmap);
                            NotificationImageCache.getInstance().setImageToCache(bitmap,
                                    Long.parseLong(metadata.getDescription().getMediaId()));
                            // The notification is rebuilt only while the receiver is registered,
                            // so nothing is reposted after stopNotification. The rebuild reads the
                            // cache entry just stored for this book id.
                            Notification notification = started ? createNotification() : null;
                            if (notification != null) {
                                notificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the requested URL with the target, so the callback can compare it against the current
     * metadata.
     */
    private abstract class CustomSimpleTarget<T> extends SimpleTarget<T> {
        final String sourceUrl;

        CustomSimpleTarget(int width, int height, String sourceUrl) {
            super(width, height);
            this.sourceUrl = sourceUrl;
        }
    }

    /**
     * Removes the foreground notification and unregisters the button receiver only if it is
     * registered. It then cancels the posted notification and ignores an IllegalArgumentException
     * from that call. Any later state or metadata change registers the receiver again.
     */
    void stopNotification() {
        service.stopForeground(true);
        if (started) {
            service.unregisterReceiver(this);
            started = false;
        }

        try {
            notificationManager.cancel(NOTIFICATION_ID);
        }catch (IllegalArgumentException ex){
            // ignore
        }
    }

    // Receive playback actions from notification

    @Override
    public void onReceive(Context context, Intent intent) {
        final MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
        String action = intent.getAction();
        if (action == null || controller==null || controller.getTransportControls()==null) {
            return;
        }

        Timber.d("Received intent with action %s", action);
        // Each known action logs an analytics event and then calls the matching transport control
        // on the session.
        switch (action) {
            case ACTION_PLAY:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer play", "");
                transportControls.play();
                break;

            case ACTION_PAUSE:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer pause", "");
                transportControls.pause();
                break;

            case ACTION_PREV:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer prev chapter", "");
                transportControls.skipToPrevious();
                break;

            case ACTION_NEXT:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer next chapter", "");
                transportControls.skipToNext();
                break;

            case ACTION_SEEK_FORWARD:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer +30sec", "");
                // The +30 jump is sent as the custom action "AudioPlayerService.seekToRelatively"
                // with a "AudioPlayerService.slide" value of 30. The same bundle is passed both as
                // the action's extras and as the call's arguments.
                Bundle bf = new Bundle();
                bf.putInt("AudioPlayerService.slide", 30);
                transportControls.sendCustomAction(new PlaybackStateCompat.CustomAction.Builder(
                        "AudioPlayerService.seekToRelatively",
                        context.getString(R.string.label_plus30s),
                        R.drawable.notif_fast_forward_ic).setExtras(bf).build(),bf);
                break;

            case ACTION_SEEK_BACKWARD:
                AnalyticsHelper.getInstance(LitresApp.getInstance()).
                        trackEvent("Player", "Miniplayer -30sec", "");

                Bundle bb = new Bundle();
                // The same custom action as the forward jump, with a slide of -30.
                bb.putInt("AudioPlayerService.slide", -30);
                transportControls.sendCustomAction(new PlaybackStateCompat.CustomAction.Builder(
                        "AudioPlayerService.seekToRelatively",
                        context.getString(R.string.label_minus30s),
                        R.drawable.notif_rewind_ic).setExtras(bb).build(),bb);
                break;


            // Actions this switch does not know are logged and ignored.
            default:
                Timber.w("Unknown intent ignored. Action=%s", action);
        }
    }
}
