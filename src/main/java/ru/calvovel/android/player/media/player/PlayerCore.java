/*
 * Wraps one ExoPlayer instance for audio playback, picks a remote or local, plain or encrypted
 * data source for each track, and turns ExoPlayer states into PlayerState values for registered
 * listeners. ExoPlayer callbacks feed dispatchStateChange. It notifies listeners only when the
 * mapped state actually changes, and it starts or stops the PlaybackHandler tick that reports the
 * position while playing. A separate message player can play a clip on top of the main player;
 * while it is active, pause, stop, seekTo and setVolume only stop that clip and leave the main
 * player untouched. Callers pass positions in seconds, while ExoPlayer and the listeners work in
 * milliseconds.
 */
package ru.calvovel.android.player.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.player.media.core.source.support.EncryptedRemoteDataSourceFactory;
import app.player.media.core.source.support.PlayerLoadErrorHandlingPolicy;
import app.player.media.core.source.support.PlayerMediaSourceEventListener;
import app.player.media.core.source.support.RemoteDataSourceFactory;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;

import timber.log.Timber;

public class PlayerCore implements IPlayer {
    public SimpleExoPlayer exoPlayer;
    /**
     * These three fields identify the source that is prepared now; play compares a request against
     * them to choose between re-preparing and resuming.
     */
    public Uri currentUri;
    public long currentId;
    public int currentSourceId;
    public final EncryptedFileDataSourceFactory encryptedFileDataSourceFactory;
    public final FileDataSourceFactory fileDataSourceFactory;
    public final ExtractorsFactory extractorsFactory;
    public final RenderersFactory renderersFactory;
    public final LoadControl loadControl;
    /**
     * Delay between position reports; setSpeed rescales it so that reports stay about one media
     * second apart.
     */
    public long progressIntervalMs = 1000;
    /**
     * Copy-on-write, so a listener can add or remove listeners while a notification loop is
     * running without breaking that loop.
     */
    public CopyOnWriteArrayList<EventListener> eventListeners;
    /**
     * Last state sent to listeners; dispatchStateChange compares against it so the same state is
     * never reported twice in a row.
     */
    public PlayerState playerState;
    public AudiofragmentMessagePlayer upsalePlayer;

    /**
     * Only state changes and playback-parameter changes re-evaluate the mapped state; errors go
     * straight to the listeners, and the other callbacks just log or do nothing.
     */
    public Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onLoadingChanged(boolean isLoading) {
            Timber.d("onLoadingChanged. isLoading: %s", isLoading);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Timber.e(error, "onPlayerError.");
            notifyError(PlayerCore.this, error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Timber.d("onPlayerStateChanged. playWhenReady: " + playWhenReady + " playbackState: " + playbackState);
            dispatchStateChange();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, final Object manifest, int reason) {
            Timber.d("onTimelineChanged %s", timeline);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Timber.d("onTracksChanged ");
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Timber.d("onPlaybackParametersChanged");
            dispatchStateChange();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };

    public static void notifyError(PlayerCore playerCore, Exception error) {
        for (EventListener eventListener : playerCore.eventListeners) {
            eventListener.onError(error);
        }
    }

    /**
     * Periodically reports the current playback position to the listeners while playing.
     */
    public static class PlaybackHandler extends Handler {
        public PlaybackHandler(final PlayerCore player) {
            // Holds the player weakly, so pending tick messages do not keep a discarded PlayerCore
            // reachable.
            this.coreRef = new WeakReference<>(player);
        }

        public WeakReference<PlayerCore> coreRef;

        @Override
        public void handleMessage(final Message msg) {
            if (coreRef == null || coreRef.get() == null) {
                return;
            }
            final PlayerCore playerCore = coreRef.get();
            // Reposting only while playing makes the loop end by itself: once playback pauses or
            // ends, no further message is queued.
            if (msg.what == 0 && playerCore.isPlaying()) {
                final Message message = obtainMessage(0);
                // Clears any queued tick first, so a tick started by dispatchStateChange and this
                // repost never run as two parallel loops.
                this.removeMessages(0);
                this.sendMessageDelayed(message, playerCore.progressIntervalMs);
                for (EventListener eventListener : playerCore.eventListeners) {
                    eventListener.onPlayback(playerCore.exoPlayer.getCurrentPosition());
                }
            }
        }
    }

    public Handler mainHandler;
    public final Handler playbackHandler;
    public final DefaultTrackSelector trackSelector = new DefaultTrackSelector();
    public PlayerCore(Context context) {
        Context context1 = context;
        // Media-source events are delivered on the main thread through this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // the tick runs on that thread and the constructor needs a thread that has a looper.
        this.playbackHandler = new PlayerCore.PlaybackHandler(this);
        this.renderersFactory = new DefaultRenderersFactory(context1);
        final DefaultAllocator defaultAllocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        // Buffers at least 4 s and at most 5 s, and starts or resumes after 2 s are buffered; a
        // target of -1 leaves the byte target unset, and time limits take priority over size
        // limits.
        this.loadControl = new DefaultLoadControl.Builder()
                .setAllocator(defaultAllocator)
                .setBufferDurationsMs(4000, 5000, 2000, 2000)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true).createDefaultLoadControl();
        this.fileDataSourceFactory = new FileDataSourceFactory();
        this.encryptedFileDataSourceFactory = new EncryptedFileDataSourceFactory();
        this.extractorsFactory = new DefaultExtractorsFactory();
        this.eventListeners = new CopyOnWriteArrayList<>();
        this.playerState = PlayerState.STATE_IDLE;
        if(exoPlayer != null){
            this.release();
        }
        // The renderers use the given context, but the player itself is built with the
        // application-wide context from CoreDependencyStorage.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), this.renderersFactory, trackSelector, this.loadControl);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.addListener(playerEventListener);
        // The state starts as IDLE and a new player also maps to IDLE, so listeners normally get
        // nothing here.
        dispatchStateChange();
        Timber.d("player created");
    }

    @Override
    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * Returns true only when a clip was actually stopped; callers use that to treat their own call
     * as consumed.
     */
    public final boolean stopUpsalePlayer() {
        if (upsalePlayer != null) {
            upsalePlayer.stop();
            upsalePlayer = null;
            return true;
        }
        return false;
    }

    public final void dispatchStateChange() {
        PlayerState currentState = getPlaybackState();
        if (this.playerState != currentState) {
            // Queued ticks are dropped before listeners hear of the new state, and the tick
            // restarts only after playerState is updated, so no position report carries over from
            // the old state.
            playbackHandler.removeMessages(0);
            for (EventListener eventListener : eventListeners) {
                eventListener.onStateChanged(currentState);
            }
            this.playerState = currentState;
            if (isPlaying()) {
                playbackHandler.sendEmptyMessage(0);
            } else {
                playbackHandler.removeMessages(0);
            }
        }
    }

    @Override
    public void clearPlayer() {
        // If a clip is active, stop only ends the clip, but the track identity is still cleared;
        // because no uri equals null, the next play always prepares again.
        stop();
        currentUri = null;
        currentId = -1;
        currentSourceId = -1;
        notifySourceChanged();
    }

    public final void notifySourceChanged() {
        for (EventListener eventListener : eventListeners) {
            eventListener.onSourceChanged();
        }
    }

    @Override
    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    @Override
    public PlayerState getPlaybackState() {
        // BUFFERING or READY without playWhenReady both map to PAUSED, and STATE_PREPARING is
        // never produced by this mapping.
        switch (exoPlayer.getPlaybackState()) {
            case Player.STATE_IDLE:
                return PlayerState.STATE_IDLE;
            case Player.STATE_BUFFERING:
                if (exoPlayer.getPlayWhenReady()) {
                    return PlayerState.STATE_BUFFERING;
                }
                return PlayerState.STATE_PAUSED;
            case Player.STATE_READY:
                if (exoPlayer.getPlayWhenReady()) {
                    return PlayerState.STATE_PLAYING;
                }
                return PlayerState.STATE_PAUSED;
            case Player.STATE_ENDED:
                // Compares whole seconds, so a position of 59 400 ms against a duration of 59 900
                // ms counts as ended (59 >= 59); ENDED without playWhenReady maps to IDLE.
                if (TimeUnit.MILLISECONDS.toSeconds(exoPlayer.getCurrentPosition()) >= TimeUnit.MILLISECONDS.toSeconds(exoPlayer.getDuration()) && exoPlayer.getPlayWhenReady()) {
                    return PlayerState.STATE_ENDED;
                }
                return PlayerState.STATE_IDLE;
            default:
                return PlayerState.STATE_IDLE;
        }
    }

    @Override
    public float getSpeed() {
        PlaybackParameters playbackParameters = exoPlayer.getPlaybackParameters();
        return playbackParameters.speed;
    }

    @Override
    public boolean isPlaying() {
        // Counts buffering as playing when playWhenReady is set, so the tick keeps running through
        // rebuffering, while getPlaybackState reports BUFFERING.
        return (exoPlayer.getPlaybackState() == Player.STATE_READY || exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) && exoPlayer.getPlayWhenReady();
    }

    @Override
    public void pause() {
        Timber.d("pause");
        // While a clip is active, pause only stops the clip and leaves the main player's
        // playWhenReady as it is.
        if (stopUpsalePlayer()) {
            return;
        }
        if (exoPlayer.getPlayWhenReady()) {
            exoPlayer.setPlayWhenReady(false);
        }
        dispatchStateChange();
    }

    @Override
    public void play(long id, int sourceId, Uri uri, boolean needEncrypt, boolean autoStartPlay) {
        play(id, sourceId, uri, needEncrypt, 0, autoStartPlay);
    }

    @Override
    public void playMessage(Uri uri, AudiofragmentMessagePlayer.AudiofragmentMessagePlayerCallback callback) {
        // Starting a new clip stops any previous one, so at most one clip plays at a time.
        if (upsalePlayer != null)
            upsalePlayer.stop();
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Audio upsale start playing", "");
        upsalePlayer = new AudiofragmentMessagePlayer(callback, uri);
        upsalePlayer.play();
    }

    @Override
    public void release() {
        Timber.d("release");
        // Detaching the listener before release stops late callbacks from reaching
        // dispatchStateChange, which would dereference the nulled player.
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerEventListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public void seekTo(long positionSec) {
        if (stopUpsalePlayer()) {
            return;
        }
        // Seconds to milliseconds: 90 becomes 90 000.
        long positionMillis = TimeUnit.SECONDS.toMillis(positionSec);
        Timber.d("seekToSec position: %s", positionMillis);
        exoPlayer.seekTo(positionMillis);
        // Listeners receive the target position right away instead of waiting up to one tick
        // interval.
        for (EventListener eventListener : eventListeners) {
            eventListener.onPlayback(positionMillis);
        }
    }

    @Override
    public void setSpeed(float speed) {
        Timber.d("setSpeed speed: %s", speed);
        PlaybackParameters playbackParameters = exoPlayer.getPlaybackParameters();
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speed, playbackParameters.pitch));
        // At speed 2.0 this gives 500 ms, and at 0.5 it gives 2000 ms; the cast truncates, so 3.0
        // gives 333 ms.
        progressIntervalMs = (long) (1000.0f / speed);
    }

    @Override
    public void setVolume(float volume) {
        if (stopUpsalePlayer()) {
            return;
        }
        Timber.d("setVolume volume: %s", volume);
        exoPlayer.setVolume(volume);
    }

    @Override
    public void stop() {
        if (stopUpsalePlayer()) {
            return;
        }
        Timber.d("stop");
        exoPlayer.stop();
        // Priority 0 is the default nice level; it undoes the raised priority that play sets when
        // it prepares a source.
        android.os.Process.setThreadPriority(0);
    }

    @Override
    public void play(long id, int sourceId, Uri uri, boolean needEncrypt, int positionMillis, boolean autoStartPlay) {
        // Stopping any clip first also keeps the later seekTo calls here from returning early
        // instead of seeking.
        stopUpsalePlayer();
        // A path containing _encrypted selects the decrypting data source.
        boolean encrypted = uri.getPath().contains("_encrypted");
        // Any difference in id, source id or uri, or a player not in READY, forces a full prepare;
        // the same track paused in READY takes the cheaper resume branch instead.
        if (id != currentId || sourceId != currentSourceId || !uri.equals(currentUri) || exoPlayer.getPlaybackState() != Player.STATE_READY) {
            Timber.d("play new uri");
            // Listeners are notified before the current fields change, so during this callback
            // they still see the previous uri and ids.
            notifySourceChanged();
            currentUri = uri;
            currentId = id;
            currentSourceId = sourceId;
            Timber.d("prepare uri: " + uri + " encrypted: " + encrypted + " playWhenReady: " + autoStartPlay);
            // Nice value -19 is close to the highest priority for the calling thread, which keeps
            // it there until stop resets it.
            android.os.Process.setThreadPriority(-19);
            ProgressiveMediaSource.Factory mediaSourceFactory;
            // needEncrypt false selects the remote factories, which take the source id and track
            // id; true selects the local file factories. For example, needEncrypt false with a
            // path containing _encrypted uses EncryptedRemoteDataSourceFactory.
            if (!needEncrypt) {
                if (encrypted) {
                    mediaSourceFactory = new ProgressiveMediaSource.Factory(new EncryptedRemoteDataSourceFactory(sourceId, id), extractorsFactory);
                } else {
                    mediaSourceFactory = new ProgressiveMediaSource.Factory(new RemoteDataSourceFactory(sourceId, id), extractorsFactory);
                }
            } else {
                if (encrypted) {
                    mediaSourceFactory = new ProgressiveMediaSource.Factory(encryptedFileDataSourceFactory, extractorsFactory);
                } else {
                    mediaSourceFactory = new ProgressiveMediaSource.Factory(fileDataSourceFactory, extractorsFactory);
                }
            }
            mediaSourceFactory.setLoadErrorHandlingPolicy(new PlayerLoadErrorHandlingPolicy(this));

            final MediaSource mediaSource = mediaSourceFactory.createMediaSource(uri);
            mediaSource.addEventListener(mainHandler, new PlayerMediaSourceEventListener(this));
            exoPlayer.stop();
            // Both flags reset the position and the state, so nothing from the previous track
            // carries over; the seek that follows sets the requested start.
            exoPlayer.prepare(mediaSource, true, true);

            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MUSIC).build();
            exoPlayer.setAudioAttributes(audioAttributes);
            exoPlayer.setPlayWhenReady(autoStartPlay);
            // Despite its name, positionMillis holds seconds (the service passes its start second),
            // which is what seekTo takes; the same applies to the seek on the resume path.
            seekTo(positionMillis);
        } else {
            long position = positionMillis;
            // This compares the requested second with the current position converted to
            // seconds.
            if (position != TimeUnit.MILLISECONDS.toSeconds(exoPlayer.getCurrentPosition())) {
                Timber.d("play new position");
                seekTo(position);
                exoPlayer.setPlayWhenReady(autoStartPlay);
            } else {
                Timber.d("play resume");
                exoPlayer.setPlayWhenReady(autoStartPlay);
            }
        }
    }
}
