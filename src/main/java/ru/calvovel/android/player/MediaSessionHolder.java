/*
 * Wraps a MediaSessionCompat so the player can publish what is playing and its playback state to
 * the system. The constructor creates the session and routes media buttons through
 * MediaButtonReceiver. It then publishes initial metadata and a paused state, and only after that
 * attaches the callback. onMediaChanged builds metadata inside work handed to AsyncUtils.runIo,
 * loading the cover through Glide, and pushes the result into the session. onNewPlaybackState
 * builds the state with standard actions, three custom actions and the item in its extras. A
 * single subscription field is shared by metadata loading and release, so a newer item cancels a
 * cover load still pending.
 */
package ru.calvovel.android.player;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.network.catalit.GlideApp;
import ru.calvovel.android.player.additional.AsyncUtils;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;

import rx.Subscription;

import timber.log.Timber;

final class MediaSessionHolder {
    /**
     * Width and height in pixels requested from Glide for the cover bitmap.
     */
    private static final int IMAGE_SIZE = 320;
    /**
     * Seconds to wait for the cover before falling back to the placeholder drawable.
     */
    private static final int COVER_LOAD_TIMEOUT = 5;

    /**
     * Bounds for the speed custom action: when speed plus the step goes above MAX_SPEED_VALUE, the
     * offered speed wraps to MIN_SPEED_VALUE. The float sum is promoted to double for that
     * comparison.
     */
    public static final float MIN_SPEED_VALUE = 0.5f;
    public static final double MAX_SPEED_VALUE = 2.5d;
    public static final float SPEED_CHANGE_STEP = 0.1f;

    /**
     * Latest metadata build; unsubscribed before a new build starts and on release.
     */
    private Subscription subscribtion;
    private Context appContext;

    private MediaSessionCompat mediaSession;

    MediaSessionHolder(@NonNull Context context, @NonNull MediaSessionCompat.Callback callback,
                       @Nullable PlayingItem item, float speed) {
        super();
        appContext = context.getApplicationContext();
        mediaSession = new MediaSessionCompat(appContext, AudioPlayerService.class.getSimpleName());
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Media button presses are delivered as broadcasts to MediaButtonReceiver;
        // handleMediaSessionIntent later forwards such intents into this session.
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(appContext, MediaButtonReceiver.class);
        PendingIntent mbrIntent = PendingIntent.getBroadcast(appContext, 0, mediaButtonIntent, 0);
        mediaSession.setMediaButtonReceiver(mbrIntent);
        // Both branches publish before setCallback. With a null item the metadata is empty, and
        // since no error message is passed the state becomes STATE_SKIPPING_TO_NEXT rather than
        // paused.
        if(item != null){
            onMediaChanged(item);
            onNewPlaybackState(PlaybackChangeEvent.PlayerState.PAUSE, item, speed);
        }
        else{
            onMediaChanged(null);
            onNewPlaybackState(PlaybackChangeEvent.PlayerState.PAUSE, null, speed);
        }
        mediaSession.setCallback(callback);
    }

    void onMediaChanged(@Nullable PlayingItem item){
        // Cancels a previous build that is still loading, so an older cover cannot overwrite the
        // metadata of the newer item.
        if(subscribtion != null && !subscribtion.isUnsubscribed()){
            subscribtion.unsubscribe();
        }
        subscribtion = AsyncUtils.runIo(() -> {
            MediaMetadataCompat.Builder builder;
            if(item != null) {
                Bitmap bitmap;
                try {
                    // Blocking Glide load with a timeout. Any exception, such as a timeout or a
                    // failed download, falls back to the placeholder image.
                    bitmap = GlideApp
                            .with(appContext)
                            .asBitmap()
                            .load(item.getCoverUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit(IMAGE_SIZE, IMAGE_SIZE)
                            .get(COVER_LOAD_TIMEOUT, TimeUnit.SECONDS);
                } catch (Exception e) {
                    Timber.e("could not load cover bitmap");
                    bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.image_place_holder);
                }
                int currentChapterIndex = item.getCurrentChapterIndex();
                long chapterDuration = item.getCurrentChapterDuration();

                // Chapter duration arrives in seconds and the session expects milliseconds, e.g.
                // 125 becomes 125000.
                builder = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(item.getHubId()))
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.getBookTitle())
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, item.getChapterTitle())
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, item.getAuthorsList())
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.SECONDS.toMillis(chapterDuration))
                        .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, currentChapterIndex)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
                        .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, item.getCoverUrl())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.getChapterTitle());
            } else {
                // A null item yields empty metadata, which clears what the session showed before.
                builder = new MediaMetadataCompat.Builder();
            }
            return builder.build();
        })
                .subscribe(mediaMetadata -> mediaSession.setMetadata(mediaMetadata),
                        e -> Timber.e(e, "Update mediasession metadata error"));
    }

    /**
     * Same as the four-argument version with no error message.
     */
    void onNewPlaybackState(@Nullable PlaybackChangeEvent.PlayerState state, PlayingItem item, float speed){
        onNewPlaybackState(state, item, speed, null);
    }

    /**
     * Builds a complete PlaybackStateCompat on every call, so each call replaces the whole
     * previous state, including custom actions and extras.
     */
    void onNewPlaybackState(@Nullable PlaybackChangeEvent.PlayerState state, PlayingItem item, float speed, String errorMessage) {
        // Progress is in seconds and is 0 when there is no item.
        int currentPosition = item != null ? item.getCurrentChapterProgress() : 0;
        Bundle extras;
        final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_REWIND
                        | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_SEEK_TO
        );
        // The string ids of the custom actions are what the session callback receives, so they
        // must match what it checks for.
        PlaybackStateCompat.CustomAction customRewindAction = new PlaybackStateCompat.CustomAction.Builder(
                "AudioPlayerService.minus30sec",
                appContext.getString(R.string.label_minus30s),
                R.drawable.notif_rewind_ic)
                .setExtras(new Bundle())
                .build();
        stateBuilder.addCustomAction(customRewindAction);
        PlaybackStateCompat.CustomAction customForwardAction = new PlaybackStateCompat.CustomAction.Builder(
                "AudioPlayerService.plus30sec",
                appContext.getString(R.string.label_plus30s),
                R.drawable.notif_fast_forward_ic)
                .setExtras(new Bundle())
                .build();
        stateBuilder.addCustomAction(customForwardAction);
        extras = new Bundle();
        // The speed button carries the next speed in its extras. For example, 1.0 offers 1.1,
        // while 2.5 gives 2.6, which is above 2.5 and so wraps to 0.5.
        float newSpeed = speed + SPEED_CHANGE_STEP;
        if (newSpeed > MAX_SPEED_VALUE) {
            newSpeed = MIN_SPEED_VALUE;
        }
        extras.putFloat("AudioPlayerService.speed", newSpeed);
        PlaybackStateCompat.CustomAction customSpeedAction = new PlaybackStateCompat.CustomAction.Builder(
                "AudioPlayerService.changeSpeed",
                appContext.getString(R.string.playback_speed_title),
                R.drawable.ic_speed)
                .setExtras(extras)
                .build();
        stateBuilder.addCustomAction(customSpeedAction);
        // A null item with no error message maps to STATE_SKIPPING_TO_NEXT. Otherwise a null state
        // is treated as PLAY and mapped through the switch.
        int state1 = PlaybackStateCompat.STATE_PLAYING;
        if (item == null && TextUtils.isEmpty(errorMessage)) {
            state1 = PlaybackStateCompat.STATE_SKIPPING_TO_NEXT;
        } else {
            if (state == null) {
                state = PlaybackChangeEvent.PlayerState.PLAY;
            }
            switch (state) {
                case PAUSE:
                    state1 = PlaybackStateCompat.STATE_PAUSED;
                    break;
                case PLAY:
                    state1 = PlaybackStateCompat.STATE_PLAYING;
                    break;
                case STOP:
                    state1 = PlaybackStateCompat.STATE_STOPPED;
                    break;
                case BUFFERING:
                    state1 = PlaybackStateCompat.STATE_BUFFERING;
                    break;
                case ERROR:
                    state1 = PlaybackStateCompat.STATE_ERROR;
                    break;
                default:
                    state1 = PlaybackStateCompat.STATE_NONE;
                    break;
            }
        }
        // Position is converted from seconds to milliseconds. The current speed is reported as the
        // playback rate.
        stateBuilder.setState(state1, TimeUnit.SECONDS.toMillis(currentPosition), speed);
        // The extras variable gets a fresh bundle here, so the speed extras above are not reused.
        // The item is attached as a parcelable only when present.
        extras = new Bundle();
        if (item != null) {
            extras.putParcelable("AudioPlayerService.BF_PLAYING_ITEM", item);
        }
        stateBuilder.setExtras(extras);
        // The error code is always 0. An empty message is replaced with the app's generic player
        // error string.
        if (state1 == PlaybackStateCompat.STATE_ERROR) {
            stateBuilder.setErrorMessage(0, TextUtils.isEmpty(errorMessage) ? LitresApp.getInstance().getString(R.string.player_unknown_error_message) : errorMessage);
        }
        // Any exception from setPlaybackState is discarded, so callers never see a failure from
        // this method.
        try {
            mediaSession.setPlaybackState(stateBuilder.build());
        } catch (Exception ignored) {
        }
    }

    void setActive(boolean active) {
        if (mediaSession != null) {
            mediaSession.setActive(active);
        }
    }

    void setSessionActivity(PendingIntent activity) {
        mediaSession.setSessionActivity(activity);
    }

    MediaSessionCompat.Token getMediaSessionToken(){
        return mediaSession == null ? null : mediaSession.getSessionToken();
    }

    /**
     * Cancels a cover load still in flight before releasing, so it cannot deliver metadata to the
     * released session.
     */
    public void release() {
        if(subscribtion != null && !subscribtion.isUnsubscribed()){
            subscribtion.unsubscribe();
        }
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    /**
     * True only when MediaButtonReceiver found a media button key event in the intent and passed
     * it to the session.
     */
    boolean handleMediaSessionIntent(Intent intent) {
        return MediaButtonReceiver.handleIntent(mediaSession, intent) != null;
    }
}
