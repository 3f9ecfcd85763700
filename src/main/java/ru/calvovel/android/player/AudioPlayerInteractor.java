/*
 * Connects to the playback service as a media-browser client, sends the app's playback commands to
 * it, and passes the service's state back to listeners. The single instance connects a
 * MediaBrowserCompat when it is built. Once connected it creates a MediaControllerCompat and turns
 * app calls into transport controls or custom actions, each carrying a Bundle with string keys. A
 * registered controller callback turns metadata and playback-state changes into notifications for
 * every registered Delegate. The instance also listens to purchase, account, library, download and
 * book-list observers, and pauses, stops, refreshes or restarts the player when the event concerns
 * the book being played. Most command methods use controller directly, so onConnected must have
 * run first; callers can queue work with waitForConnection.
 */
package ru.calvovel.android.player;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.player.callbacks.BookInPlayerNotifier;
import ru.calvovel.android.player.callbacks.BookLoadCallback;
import ru.calvovel.android.player.callbacks.BookStatusCallback;
import ru.calvovel.android.player.callbacks.PlaybackChangeNotifier;
import ru.calvovel.android.player.callbacks.ProgressChangeNotifier;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.observers.book.BookListActionsObserver;
import ru.calvovel.android.core.observers.book.BookListMutationListener;
import ru.calvovel.android.core.observers.book.ChangeType;
import ru.calvovel.android.core.observers.library.LibraryAudioListener;
import ru.calvovel.android.core.observers.library.LibraryObserver;
import ru.calvovel.android.core.observers.purchase.PurchaseListener;
import ru.calvovel.android.core.observers.purchase.PurchaseObserver;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.player.event.SleepTimerState;
import ru.calvovel.android.playerx.services.player.PlayerXService;

import timber.log.Timber;

public class AudioPlayerInteractor extends MediaBrowserCompat.ConnectionCallback implements
        AccountManager.Delegate, LibraryAudioListener, LTBookDownloadManager.ChapterDelegate,
        ru.calvovel.android.downloader.di.AudioPlayerInteractor,
        PurchaseListener, BookListMutationListener {

    /**
     * Created eagerly, so the constructor's listener registrations and the browser connection
     * happen when this class is first initialized.
     */
    public static final AudioPlayerInteractor instance = new AudioPlayerInteractor();

    /**
     * Every notification pass calls removeNulled before forAllDo, so entries that removeNulled
     * drops are skipped.
     */
    public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    /**
     * Filled by waitForConnection and emptied once, after every entry has been called, by
     * onConnected or onConnectionFailed.
     */
    public List<ConnectionCallback> pendingConnectionCallbacks = new ArrayList<>();
    /**
     * connectBrowser creates a browser only while this is null, so a browser that is still
     * assigned blocks a new connection attempt.
     */
    public MediaBrowserCompat browser;
    /**
     * Null until onConnected builds it and again after onConnectionSuspended; isConnected and the
     * getters test it, but the command methods do not.
     */
    public MediaControllerCompat controller;
    /**
     * Last speed seen in onPlaybackStateChanged. It starts at 0f, so the first state that carries
     * a playing item at speed 1.0 counts as a change and fires a PlaybackChangeEvent even if the
     * state code is unchanged.
     */
    public float playbackSpeed;
    /**
     * Resolved by Koin on the first getValue call; used to load books and close the notification.
     */
    public Lazy<PlayerDependencyProvider> playerDependencyProvider = KoinJavaComponent.inject(PlayerDependencyProvider.class);
    public Context context;

    public static AudioPlayerInteractor getInstance() {
        return instance;
    }

    public AudioPlayerInteractor() {
        context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        PurchaseObserver.INSTANCE.addListener(this);
        AccountManager.getInstance().addDelegate(this);
        LibraryObserver.INSTANCE.addListener(this);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        BookListActionsObserver.INSTANCE.addListener(this);
        connectBrowser();
        Timber.d("AudioPlayerInteractor created");
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Reduces the session's state codes to five player states. Every seek or skip state counts as
     * PLAY, for example STATE_REWINDING gives PLAY and STATE_CONNECTING gives BUFFERING. A code
     * not listed keeps the PAUSE default.
     */
    public final PlaybackChangeEvent.PlayerState toPlayerState(int state) {
        PlaybackChangeEvent.PlayerState playerState = PlaybackChangeEvent.PlayerState.PAUSE;
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
            case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM:
            case PlaybackStateCompat.STATE_REWINDING:
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
                playerState = PlaybackChangeEvent.PlayerState.PLAY;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                playerState = PlaybackChangeEvent.PlayerState.PAUSE;
                break;
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_NONE:
                playerState = PlaybackChangeEvent.PlayerState.STOP;
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING:
                playerState = PlaybackChangeEvent.PlayerState.BUFFERING;
                break;
            case PlaybackStateCompat.STATE_ERROR:
                playerState = PlaybackChangeEvent.PlayerState.ERROR;
                break;
        }
        return playerState;
    }

    /**
     * When the expired book is the one in the player, the service is asked to stop and clear the
     * player rather than only stop it.
     */
    @Override
    public void bookTimeExpired(long bookId) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId) {
            stopAndClearPlayer();
        }
    }

    /**
     * Any change of any type to the playing book triggers a refresh; changeId and changeType are
     * not read.
     */
    @Override
    public void didChangeBook(int changeId, long bookId, @NotNull ChangeType changeType) {
        if (getPlayingItem() != null && getPlayingItem().getHubId() == bookId) {
            refreshBookInPlayer();
        }
    }

    /**
     * Returns null before connection, otherwise whatever the controller reports.
     */
    @Nullable
    public PlaybackStateCompat getCurrentPlaybackState() {
        if (controller != null) {
            return controller.getPlaybackState();
        }

        return null;
    }

    /**
     * Reports STOP while not connected instead of reading a playback state.
     */
    public PlaybackChangeEvent.PlayerState getPlayerState() {
        if (controller == null) {
            return PlaybackChangeEvent.PlayerState.STOP;
        }

        return toPlayerState(controller.getPlaybackState().getState());
    }

    /**
     * The service places the current item in the playback-state extras under this key. Returns
     * null when not connected or when the state has no extras.
     */
    @Nullable
    public PlayingItem getPlayingItem() {
        if (controller != null && controller.getPlaybackState() != null
                && controller.getPlaybackState().getExtras() != null) {
            return controller.getPlaybackState().getExtras()
                    .getParcelable("AudioPlayerService.BF_PLAYING_ITEM");
        }
        return null;
    }

    public boolean isConnected() {
        return controller != null;
    }

    /**
     * True only for PLAYING or BUFFERING. States that toPlayerState maps to PLAY, such as
     * STATE_SKIPPING_TO_NEXT, give false here.
     */
    @Override
    public boolean isPlaying() {
        return controller != null && (controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
            ||  controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    /**
     * Stops before refreshing, so the service reloads the item with playback already halted;
     * deleteBooksFromCloud is ignored.
     */
    @Override
    public void onBookDeleted(long hubId, boolean deleteBooksFromCloud) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == hubId) {
            Timber.d("onBookDeleted %s", hubId);
            stop();
            refreshBookInPlayer();
        }
    }

    /**
     * Acts only when the cancelled chapter is the one being played, and pauses instead of
     * stopping, so the position is kept.
     */
    @Override
    public void onChapterDownloadCancelled(long bookId, int chapterIndex) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId
                && playingItem.getCurrentChapterIndex() == chapterIndex) {
            Timber.d("onChapterDownloadCancelled book: %s, chapter: %s", bookId, chapterIndex);
            pause();
        }
    }

    /**
     * A finished download of any chapter of the playing book triggers a refresh, not only the
     * current chapter.
     */
    @Override
    public void onChapterDownloadComplete(long bookId, int chapterIndex) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId) {
            getInstance().refreshBookInPlayer();
        }
    }

    /**
     * Only a failure of the current chapter stops playback; failures of other chapters are
     * ignored.
     */
    @Override
    public void onChapterDownloadFailed(long bookId, int chapterIndex) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId
                && playingItem.getCurrentChapterIndex() == chapterIndex) {
            getInstance().stop();
        }
    }

    @Override
    public void onChapterDownloadPaused(long bookId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadProgressChanged(long bookId, int chapterIndex, long progress, long total) {

    }

    @Override
    public void onChapterDownloadStart(long bookId, int chapterIndex) {

    }

    /**
     * Builds the controller from the session token and registers the state callback before running
     * the queued callbacks. The callbacks can therefore issue commands through controller, and the
     * state changes those commands cause reach the callback.
     */
    @Override
    public void onConnected() {
        MediaSessionCompat.Token token = browser.getSessionToken();
        try {
            controller = new MediaControllerCompat(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), token);
        } catch (RuntimeException e) {
            // Error is not an Exception, so a catch (Exception) handler further up the stack does
            // not absorb this failure.
            throw new Error(e);
        }

        controller.registerCallback(new MediaControllerCompat.Callback() {

            // Seeded from the state at registration, so the first callback fires a
            // PlaybackChangeEvent only if the state code or the speed differs from it.
            public int lastState = controller.getPlaybackState().getState();

            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                // The media id carries the book id as a decimal string, for example "1234" gives
                // 1234L. Only empty or non-digit ids go to the else branch. The track number is
                // narrowed to an int chapter index, and the book then loads asynchronously into a
                // BookLoadCallback.
                String bookIdStr = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                if (!TextUtils.isEmpty(bookIdStr) && TextUtils.isDigitsOnly(bookIdStr)) {
                    long bookId = Long.parseLong(bookIdStr);
                    String bookTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
                    int chapterIndex = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
                    playerDependencyProvider.getValue().loadBook(bookId, new BookLoadCallback(AudioPlayerInteractor.this, bookId, chapterIndex, bookTitle));
                } else {
                    // Tells every delegate that there is no book in the player.
                    delegates.removeNulled();
                    delegates.forAllDo(new BookInPlayerNotifier(null));
                }
            }

            // Delegates receive progress for every state that carries a playing item, but a
            // PlaybackChangeEvent only when the state code or the speed changed. For example,
            // PLAYING at 1.0 followed by PLAYING at 1.5 fires both, while repeated ticks at
            // PLAYING 1.0 fire progress only.
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                if (state.getExtras() != null && state.getExtras()
                        .containsKey("AudioPlayerService.BF_PLAYING_ITEM")) {
                    PlayingItem playingItem = state.getExtras().getParcelable("AudioPlayerService.BF_PLAYING_ITEM");
                    SleepTimerState sleepTimerState = state.getExtras().getParcelable("AudioPlayerService.BF_SLEEP_ITEM");
                    // The key can be present with a null value; such a state is dropped without
                    // notifying anyone.
                    if (playingItem == null) {
                        return;
                    }

                    long bookId = playingItem.getHubId();

                    delegates.removeNulled();
                    delegates.forAllDo(new ProgressChangeNotifier(bookId, playingItem, sleepTimerState));

                    if (lastState != state.getState()
                            || playbackSpeed != state.getPlaybackSpeed()) {
                        // Both fields are stored before delegates are notified, so the next
                        // identical state is treated as unchanged.
                        lastState = state.getState();
                        playbackSpeed = state.getPlaybackSpeed();
                        PlaybackChangeEvent.PlayerState playerState = toPlayerState(state.getState());
                        PlaybackChangeEvent event = new PlaybackChangeEvent(playerState,
                                playingItem.getHubId(),
                                playingItem.getCurrentChapterIndex(),
                                state.getPlaybackSpeed(),
                                playingItem.getChapterTitle());
                        delegates.removeNulled();
                        delegates.forAllDo(new PlaybackChangeNotifier(event));
                    }
                }
            }
        });

        // Every queued callback runs on this connection, and then the list is cleared so none runs
        // twice.
        for (ConnectionCallback callback : pendingConnectionCallbacks) {
            callback.onConnectSuccess();
        }

        pendingConnectionCallbacks.clear();
    }

    /**
     * Logs the failure, reports it to Crashlytics and fails every queued callback.
     */
    @Override
    public void onConnectionFailed() {
        Timber.e("Connection to media browser failed");
        FirebaseCrashlytics.getInstance().recordException(new Error("Connection to media browser failed"));
        if (pendingConnectionCallbacks != null) {
            for (ConnectionCallback callback : pendingConnectionCallbacks) {
                callback.onConnectFailed();
            }

            pendingConnectionCallbacks.clear();
        }
    }

    @Override
    public void onConnectionSuspended() {
        // connectBrowser does nothing while browser is non-null, so the suspended browser is
        // released first and a new MediaBrowserCompat is created.
        controller = null;
        if (browser != null) {
            browser.disconnect();
            browser = null;
        }
        connectBrowser();
    }

    @Override
    public void onDownloadCancelled(long bookId, boolean totalCancel) {

    }

    /**
     * Refreshes when the whole download of the playing book completes.
     */
    @Override
    public void onDownloadCompleted(long bookId) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId) {
            getInstance().refreshBookInPlayer();
        }
    }

    @Override
    public void onDownloadFailed(long bookId, int result) {

    }

    @Override
    public void onDownloadProgressChanged(long bookId, int percent) {

    }

    @Override
    public void onDownloadStarted(long bookId) {

    }

    /**
     * Acts only when the current chapter index is -1, the value that onPurchaseComplete maps to
     * chapter 0.
     */
    @Override
    public void onFragmentDeleted(long bookId) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId
                && playingItem.getCurrentChapterIndex() == -1) {
            Timber.d("onBookDeleted %s", bookId);
            stop();
            refreshBookInPlayer();
        }
    }

    /**
     * Whether the player was playing is read before the pause so that the restart repeats that
     * state: playing leads to playFromMediaId, paused to prepareFromMediaId. For example, a
     * playing item at chapter -1 with progress 120 becomes switchPlayer(id, 0, 120, true). The
     * notification is closed first.
     */
    @Override
    public void onPurchaseComplete(long bookId, @NotNull PurchaseItemType type) {
        Timber.d("onPurchaseComplete books: %s", bookId);
        playerDependencyProvider.getValue().closeNotification(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext());
        PlayingItem playingItem = getPlayingItem();
        boolean isPlayingBefore = isPlaying();
        if (playingItem != null && bookId == playingItem.getHubId()) {
            pause();
        }

        if (playingItem != null && bookId == playingItem.getHubId()) {
            int chapter = playingItem.getCurrentChapterIndex() == -1 ? 0 : playingItem.getCurrentChapterIndex();
            playFromPosition(playingItem.getHubId(), chapter, playingItem.getCurrentChapterProgress(), isPlayingBefore);
        }
    }

    @Override
    public void onPurchaseFailed(long bookId, @NotNull PurchaseItemType type) {

    }

    @Override
    public void onPurchaseStart(long booksId, @NotNull PurchaseItemType type) {

    }

    @Override
    public void onStartCheckPayment(long booksId, @NotNull PurchaseItemType type) {

    }

    /**
     * Needs a connected controller.
     */
    @Override
    public void pause() {
        Timber.d("pause");
        controller.getTransportControls().pause();
    }

    public void play() {
        controller.getTransportControls().play();
    }

    /**
     * Resumes by default.
     */
    public void play(long bookId) {
        play(bookId, true);
    }

    /**
     * The resume flag goes to the service inside the bundle. switchPlayer instead always sends
     * false there and uses its own flag to choose between playing and preparing.
     */
    public void play(long bookId, boolean isResume) {
        Bundle playParams = new Bundle();
        playParams.putLong("AudioPlayerService.bookId", bookId);
        playParams.putBoolean("AudioPlayerService.resume", isResume);
        controller.getTransportControls().playFromMediaId(String.valueOf(bookId), playParams);
    }

    /**
     * Plays immediately; the four-argument overload can prepare instead.
     */
    public void playFromPosition(long bookId, int currentChapterNumber, int currentSecond) {
        Timber.d("playFromPosition:" + currentChapterNumber + " " + "second:" + currentSecond);
        switchPlayer(bookId, currentChapterNumber, currentSecond, true);
    }

    public void playFromPosition(long bookId, int currentChapterNumber, int currentSecond, boolean isResume) {
        Timber.d("playFromPosition:" + currentChapterNumber + " " + "second:" + currentSecond);
        switchPlayer(bookId, currentChapterNumber, currentSecond, isResume);
    }

    /**
     * Runs the search now if connected, otherwise after the next connection result. A failed
     * connection shows a short toast through the application context.
     */
    public void playFromSearch(final String query, final Bundle extras) {
        if (isConnected()) {
            controller.getTransportControls().playFromSearch(query, extras);
        } else {
            waitForConnection(new ConnectionCallback() {
                @Override
                public void onConnectFailed() {
                    Toast.makeText(context.getApplicationContext(), R.string.media_service_connection_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onConnectSuccess() {
                    controller.getTransportControls().playFromSearch(query, extras);
                }
            });
        }

    }

    public void playNextChapter() {
        Timber.d("playNextChapter ");
        controller.getTransportControls().skipToNext();
    }

    /**
     * Same behavior as the four-argument playFromPosition.
     */
    public void playOrResumeFromPosition(long bookId, int currentChapterNumber, int currentSecond, boolean isResume) {
        Timber.d("playFromPosition:" + currentChapterNumber + " " + "second:" + currentSecond);
        switchPlayer(bookId, currentChapterNumber, currentSecond, isResume);
    }

    public void playPrevChapter() {
        Timber.d("playPrevChapter ");
        controller.getTransportControls().skipToPrevious();
    }

    /**
     * sendCustomAction passes only the action's action string and the args to the session; the
     * label and icon built here are not sent. The same holds for the other custom-action methods
     * below.
     */
    @Override
    public void refreshBookInPlayer() {
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.refresh_media_item",
                        context.getString(R.string.action_refresh), R.drawable.ic_refresh).build();
        controller.getTransportControls().sendCustomAction(customAction, null);
    }

    /**
     * Only for items whose chapter index is -1; the book is reloaded, and the result goes to a
     * BookStatusCallback that holds the current item.
     */
    @Override
    public void requestStatusDidChange(long bookId) {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && playingItem.getHubId() == bookId
                && playingItem.getCurrentChapterIndex() == -1) {
            playerDependencyProvider.getValue().loadBook(bookId, new BookStatusCallback(this, playingItem));
        }
    }

    @Override
    public void errorRequestStatusDidChange(long bookId, int errorCode, String errorMessage) {

    }

    /**
     * The service takes milliseconds, so 90 seconds becomes 90000.
     */
    public void seekTo(int seekToSec) {
        Timber.d("seekToSec " + seekToSec);
        controller.getTransportControls().seekTo(TimeUnit.SECONDS.toMillis(seekToSec));
    }

    /**
     * The speed is sent both in the action's extras and as args; only args reaches the session.
     */
    public void setPlaybackSpeed(float speed) {
        Timber.d("setPlaybackSpeed " + speed);
        Bundle extras = new Bundle();
        extras.putFloat("AudioPlayerService.speed", speed);
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.changeSpeed",
                        context.getString(R.string.player_control_speed), R.drawable.ic_speed)
                        .setExtras(extras)
                        .build();
        controller.getTransportControls().sendCustomAction(customAction, extras);
    }

    /**
     * Seeks 15 seconds back relative to the current position.
     */
    public void slideBackward() {
        Bundle extras = new Bundle();
        int slideTime = -15;
        extras.putInt("AudioPlayerService.slide", slideTime);
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.seekToRelatively",
                        context.getString(R.string.label_plus30s), R.drawable.ic_rewind)
                        .setExtras(extras)
                        .build();
        controller.getTransportControls().sendCustomAction(customAction, extras);
    }

    /**
     * Seeks 30 seconds forward relative to the current position.
     */
    public void slideForward() {
        Bundle extras = new Bundle();
        int slideTime = 30;
        extras.putInt("AudioPlayerService.slide", slideTime);
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.seekToRelatively",
                        context.getString(R.string.label_minus30s), R.drawable.ic_fast_forward)
                        .setExtras(extras)
                        .build();
        controller.getTransportControls().sendCustomAction(customAction, extras);
    }

    public void stop() {
        Timber.d("stop");
        controller.getTransportControls().stop();
    }

    /**
     * Unlike stop, this asks the service through a custom action to also clear the player.
     */
    public void stopAndClearPlayer() {
        Timber.d("stopAndClearPlayer ");
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.stop_and_clear",
                        context.getString(R.string.action_stop_and_clear), R.drawable.ic_stop).build();
        controller.getTransportControls().sendCustomAction(customAction, null);
    }

    /**
     * Sends the -1 sentinel through the same sleep-timer action.
     */
    public void turnOffSleepTimer() {
        turnOnSleepTimer(AudioPlayerSleepTimer.SLEEP_TIMER_OFF);
    }

    /**
     * Sends the -2 sentinel, which the sleep timer defines as end of chapter.
     */
    public void turnOnChapterSleepTimer() {
        Timber.d("turnOnChapterSleepTimer ");
        turnOnSleepTimer(AudioPlayerSleepTimer.SLEEP_TIMER_END_CHAPTER);
    }

    /**
     * sleepTime must not be null, because putLong unboxes it.
     */
    public void turnOnSleepTimer(Long sleepTime) {
        Timber.d("turnOnSleepTimer sleepTime: " + sleepTime);
        Bundle extras = new Bundle();
        extras.putLong("AudioPlayerService.sleep", sleepTime);
        PlaybackStateCompat.CustomAction customAction =
                new PlaybackStateCompat.CustomAction.Builder("AudioPlayerService.sleep_timer",
                        context.getString(R.string.player_control_sleep_timer), R.drawable.ic_speed)
                        .setExtras(extras)
                        .build();
        controller.getTransportControls().sendCustomAction(customAction, extras);
    }

    @Override
    public void didChangeContent() {

    }

    @Override
    public void didClearContent() {

    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {

    }

    @Override
    public void userDidLogin() {

    }

    /**
     * Only books that are not downloaded are stopped and cleared on logout; a downloaded book
     * keeps playing.
     */
    @Override
    public void userDidLogout() {
        PlayingItem playingItem = getPlayingItem();
        if (playingItem != null && !LTBookDownloadManager.INSTANCE.isBookDownloaded(playingItem.getHubId())) {
            Timber.d("userDidLogout %s", playingItem.getHubId());
            stopAndClearPlayer();
        }
    }

    @Override
    public void willChangeContent() {

    }

    /**
     * Does not check the current state. The callback runs only at the next onConnected or
     * onConnectionFailed, so callers test isConnected first, as playFromSearch does.
     */
    public void waitForConnection(ConnectionCallback callback) {
        pendingConnectionCallbacks.add(callback);
    }

    /**
     * Does nothing while a browser is assigned. connect is asynchronous, and its result arrives in
     * this object's onConnected, onConnectionFailed or onConnectionSuspended.
     */
    public final void connectBrowser() {
        if (browser == null) {
            browser = new MediaBrowserCompat(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(),
                    new ComponentName(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), PlayerXService.class),
                    this, null);
            browser.connect();
        }
    }

    /**
     * The chapter and the position in seconds go into the bundle, and the bundle's resume flag is
     * always false. isResume only chooses between starting playback and merely preparing the book
     * at that position.
     */
    public final void switchPlayer(long bookId, int currentChapterNumber, int currentSecond, boolean isResume) {
        Timber.d("switchPlayer bookId: " + bookId + " chapter: " + currentChapterNumber + " second: " + currentSecond);

        Bundle playParams = new Bundle();
        playParams.putInt("AudioPlayerService.currentChapterNumber", currentChapterNumber);
        playParams.putInt("AudioPlayerService.currentPosition", currentSecond);
        playParams.putLong("AudioPlayerService.bookId", bookId);
        playParams.putBoolean("AudioPlayerService.resume", false);
        if (isResume) {
            controller.getTransportControls().playFromMediaId(String.valueOf(bookId), playParams);
        } else {
            controller.getTransportControls().prepareFromMediaId(String.valueOf(bookId), playParams);
        }
    }

    /**
     * Callers get exactly one of these two calls, when the next connection attempt finishes.
     */
    public interface ConnectionCallback {
        void onConnectFailed();

        void onConnectSuccess();
    }

    /**
     * Delegates are invoked through notifier objects, with progress on every state tick and
     * playback changes only on a new state or speed.
     */
    public interface Delegate {
        void onProgressChange(long bookId, PlayingItem item, @Nullable SleepTimerState sleepTimerState);

        void onBookInPlayerStateChanged(PlayingMetadata metadata);

        void onPlayBackChange(PlaybackChangeEvent event);
    }
}
