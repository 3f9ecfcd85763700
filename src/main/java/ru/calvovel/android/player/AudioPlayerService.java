/*
 * Runs audiobook playback as a media browser service: it owns the player, the media session, audio
 * focus, the foreground state and a sleep timer, and serves a browsable tree of "ROOT",
 * "LAST_BOOK" and "MY_BOOKS" items to allowed clients. Media session callbacks (buttons, play and
 * pause, seeks, play or prepare by id or search, custom actions) go to the handle and seek
 * methods, which change MediaManager's current book and playing item, load books through Rx
 * subscriptions and end in startPlayback. synchronizePlaybackState takes each player state to save
 * progress, hold or drop focus and foreground, detect chapter or book end and count down the sleep
 * timer. onCreate builds every collaborator before any callback can use it, and onDestroy releases
 * them.
 */
package ru.calvovel.android.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import player.audio.app.service.AudioNotificationManager;
import player.audio.app.service.BluetoothHandsetListener;
import player.audio.app.service.BookLoadErrorAction;
import player.audio.app.service.BookLoadedAction;
import player.audio.app.service.BookPositionMapper;
import player.audio.app.service.BookSyncListener;
import player.audio.app.service.BookmarkTimeMapper;
import player.audio.app.service.ChapterPositionMapper;
import player.audio.app.service.HeadsetPlugListener;
import player.audio.app.service.LockBackgroundRunnable;
import player.audio.app.service.MediaSessionHelper;
import player.audio.app.service.PlayBookAction;
import player.audio.app.service.PlayBookAtPositionAction;
import player.audio.app.service.PlayBookAtPositionErrorAction;
import player.audio.app.service.PlayBookErrorAction;
import player.audio.app.service.PlaybackController;
import player.audio.app.service.PlayerEventListener;
import player.audio.app.service.PositionUpdateAction;
import player.audio.app.service.PositionUpdateErrorAction;
import player.audio.app.service.SleepTimerCallback;
import player.audio.app.service.SleepTimerFinishedAction;
import player.audio.app.service.SyncBookmarkAction;
import player.audio.app.service.SyncErrorHandler;
import player.audio.app.service.ValidBookmarkFilter;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.PermissionUtils;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.player.additional.BookRepository;
import ru.calvovel.android.player.additional.BookmarkManager;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.media.player.AudiofragmentMessagePlayer;
import ru.calvovel.android.player.media.player.IPlayer;
import ru.calvovel.android.player.media.player.PlayerCore;
import ru.calvovel.android.player.media.player.PlayerState;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Audio player service.
 */
public class AudioPlayerService extends MediaBrowserServiceCompat implements AudioManager.OnAudioFocusChangeListener,
        UpsaleAudioFragmentsHelper.MessagePlayerListener, AudioNotificationManager.Listener, MediaManager.Callback,
        BooksProvider.DataChangedListener {

    /**
     * Seconds to rewind when playback resumes after a pause; startPlayback picks one by comparing
     * the pause length with the *_PAUSE_TIME thresholds below.
     */
    public static final int LONG_PAUSE_OFFSET_SEC = -6;
    public static final int MEDIUM_PAUSE_OFFSET_SEC = -4;
    public static final int SMALL_PAUSE_OFFSET_SEC = -2;
    /**
     * Pause-length thresholds in milliseconds, checked longest first: a 40-second pause exceeds
     * MEDIUM_PAUSE_TIME (30 s) but not LONG_PAUSE_TIME (5 min), so it resumes 4 seconds earlier; a
     * pause of 5 seconds or less gets no rewind.
     */
    public static final long LONG_PAUSE_TIME = TimeUnit.MINUTES.toMillis(5);
    public static final long MEDIUM_PAUSE_TIME = TimeUnit.SECONDS.toMillis(30);
    public static final long SMALL_PAUSE_TIME = TimeUnit.SECONDS.toMillis(5);

    /**
     * Custom action names matched in mediaSessionCallback.onCustomAction; their arguments travel
     * in the extras Bundle under the BF_* keys.
     */
    public static final String ACTION_SLEEP_TIMER = "AudioPlayerService.sleep_timer";
    public static final String ACTION_CHANGE_SPEED = "AudioPlayerService.changeSpeed";
    public static final String ACTION_SEEK_TO_RELATIVELY = "AudioPlayerService.seekToRelatively";
    public static final String ACTION_STOP_AND_CLEAR = "AudioPlayerService.stop_and_clear";
    public static final String ACTION_REFRESH_MEDIA_ITEM = "AudioPlayerService.refresh_media_item";
    public static final String ACTION_SEEK_BACKWARD_SEC = "AudioPlayerService.seek_backward";
    public static final String ACTION_SEEK_FORWARD_SEC = "AudioPlayerService.seek_forward";

    /**
     * Seek steps in seconds: forward moves 30 (twice the backward step), backward moves 15.
     */
    public static final int SLIDE_IN_SEC_BACKWARD = 15;
    public static final int SLIDE_IN_SEC_FORWARD = SLIDE_IN_SEC_BACKWARD * 2;

    /**
     * Extras keys read by onCustomAction: BF_SPEED as a float, BF_SLIDE as an int number of
     * seconds, BF_SLEEP as a long passed to handleSleepCommand.
     */
    public static final String BF_SPEED = "AudioPlayerService.speed";
    public static final String BF_SLIDE = "AudioPlayerService.slide";
    public static final String BF_SLEEP = "AudioPlayerService.sleep";
    public static final String BF_PLAYING_ITEM = "AudioPlayerService.BF_PLAYING_ITEM";
    public static final String BF_SLEEP_ITEM = "AudioPlayerService.BF_SLEEP_ITEM";

    /**
     * Extras keys read by onPlayFromMediaId and onPrepareFromMediaId; BF_RESUME true continues the
     * book from its saved position, otherwise BF_CURRENT_CHAPTER and BF_CURRENT_POSITION choose
     * where to start.
     */
    public static final String BF_BOOK_ID = "AudioPlayerService.bookId";
    public static final String BF_CURRENT_CHAPTER = "AudioPlayerService.currentChapterNumber";
    public static final String BF_CURRENT_POSITION = "AudioPlayerService.currentPosition";
    public static final String BF_RESUME = "AudioPlayerService.resume";

    /**
     * Delay before lockBackgroundRunnable runs after stopLockBackground; startLockBackground
     * cancels it if playback comes back first.
     */
    public static final int BLOCK_FOREGROUND_DELAY_MILLIS = 5000;

    /**
     * Created and registered in onCreate only when the device reports a Bluetooth or Bluetooth LE
     * feature; headsetReceiversRegistered records that so onDestroy unregisters only what was
     * registered.
     */
    @NonNull
    public BroadcastReceiver headsetReceiver;
    @NonNull
    public BroadcastReceiver bluetoothHandsetReceiver;
    public boolean headsetReceiversRegistered;

    /**
     * Obtained in onCreate; requestAudioFocus and abandonAudioFocus check it for null before use.
     */
    @Nullable
    public AudioManager audioManager;
    /**
     * Token of the active session, handed out by getMediaSessionToken.
     */
    public MediaSessionCompat.Token sessionToken;

    @Nullable
    public AudioNotificationManager audioNotificationManager;

    /**
     * Told about chapter and fragment ends in onEndChapter, and plays its messages through
     * playMessage.
     */
    public UpsaleAudioFragmentsHelper upsaleHelper;

    /**
     * Holds the sleep state used across this class: chapterEndPending for stop-at-chapter-end,
     * timerActive with volume as seconds left, and sleepTime as the millisecond time of the last
     * countdown step.
     */
    @NonNull
    public AudioPlayerSleepTimer sleepTimer;

    @NonNull
    public IPlayer player;
    /**
     * True only after a granted focus request; cleared by abandonAudioFocus and on permanent focus
     * loss, so startPlayback asks for focus again.
     */
    public boolean hasAudioFocus;
    /**
     * Set on a transient focus loss when something was playing, so the next focus gain resumes;
     * cleared by user pause, by startPlayback and by any permanent loss.
     */
    public boolean resumeAfterFocusLoss = false;

    /**
     * Speed ratio rounded to three decimals, reapplied to the player on every startPlayback.
     */
    public float playbackSpeed;

    /**
     * State seen by the previous synchronizePlaybackState call, so end-of-playback handling runs
     * only on the change into STATE_ENDED.
     */
    @Nullable
    public PlayerState lastPlaybackState;
    @Nullable
    public MediaSessionHelper mediaSessionHelper;
    @Nullable
    public AudioFocusRequestCompat audioFocusRequest;
    /**
     * Posted on handler with a delay by stopLockBackground and removed by startLockBackground,
     * onDestroy and each new stopLockBackground.
     */
    @NonNull
    public Runnable lockBackgroundRunnable = new LockBackgroundRunnable(this);
    /**
     * Resolved lazily from Koin; every use goes through getValue().
     */
    @NonNull
    public Lazy<PlayerDependencyProvider> playerDependencyProvider = KoinJavaComponent.inject(PlayerDependencyProvider.class);
    @NonNull
    public IPlayer.EventListener playerEventListener;
    @NonNull
    public BooksProvider booksProvider;
    @NonNull
    public MediaManager mediaManager;
    /**
     * Bound to the looper of the thread that constructs the service; used only to delay and cancel
     * lockBackgroundRunnable.
     */
    @NonNull
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * Created in onCreate and unsubscribed in onDestroy.
     */
    @Nullable
    public CompositeSubscription subscriptions;
    /**
     * Kept so that a new speed message in car UI mode cancels the one still on screen.
     */
    @Nullable
    public Toast carToast;

    /**
     * Creates the collaborators in the order their constructors need them: sleep timer, books
     * provider, player and media manager first, then the media session, audio focus request,
     * listeners and receivers, and last the notification manager and upsale helper, which take
     * this service as their listener.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sleepTimer = new AudioPlayerSleepTimer(new SleepTimerFinishedAction(this),
                new SleepTimerCallback(this));

        booksProvider = new BooksProvider(playerDependencyProvider.getValue(), this, this);
        player = new PlayerCore(this);
        mediaManager = new MediaManager(this, playerDependencyProvider.getValue());

        // The saved speed is a string, "1" when absent, parsed and rounded to three decimals:
        // "1.2345" becomes 1234.5, rounds to 1235 and gives 1.235.
        final String speedRatio = LTPreferences.getInstance().getString("AudioPlayerInteractor.SeedRatio", "1");
        playbackSpeed = Float.parseFloat(speedRatio);
        playbackSpeed = Math.round(1000 * playbackSpeed) / 1000f;

        // mediaSessionCallback is an instance field initialized during construction, so it already
        // exists when the session helper is built here.
        mediaSessionHelper = new MediaSessionHelper(this, mediaSessionCallback, new MediaSessionHelper.Listener() {
        });
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        subscriptions = new CompositeSubscription();

        AudioAttributesCompat audioAttributes = new AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .build();

        // Focus changes for this request are delivered to onAudioFocusChange.
        audioFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setFocusGain(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .build();

        final MediaSessionCompat session = mediaSessionHelper.mediaSession;
        // The browser service needs the session token before clients can connect.
        setSessionToken(session == null ? null : session.getSessionToken());

        final Intent playerIntent = playerDependencyProvider.getValue().getPlayerIntent();
        // Tapping the session opens the player screen; FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with this request code.
        final PendingIntent pi =
                PendingIntent.getActivity(getApplicationContext(), 611, playerIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mediaSessionHelper.mediaSession.setSessionActivity(pi);

        playerEventListener = new PlayerEventListener(this);
        // Player events reach this service through PlayerEventListener until onDestroy removes it.
        player.addEventListener(playerEventListener);

        // Headset receivers are set up only on devices with a Bluetooth feature; the wired plug
        // receiver is included in the same block.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
        || getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Timber.d("registerHeadsetPlugReceivers");
            final IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            bluetoothHandsetReceiver = new BluetoothHandsetReceiver(new BluetoothHandsetListener(this));
            headsetReceiver = new HeadsetReceiver(getApplicationContext(),
                    new HeadsetPlugListener(this));
            registerReceiver(headsetReceiver, filter);

            // The same Bluetooth receiver is registered for both connection state and audio state
            // changes.
            registerReceiver(bluetoothHandsetReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
            registerReceiver(bluetoothHandsetReceiver, new IntentFilter(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED));

            headsetReceiversRegistered = true;
        }

        Bundle extras = new Bundle();
        CarHelper.setSlotReservationFlags(extras, true, true, true, true, true);
        // Activating the session lets it receive media buttons; its token is stored again for
        // getMediaSessionToken.
        mediaSessionHelper.setActive(true);
        final MediaSessionCompat activeSession = mediaSessionHelper.mediaSession;
        sessionToken = activeSession != null ? activeSession.getSessionToken() : null;

        // If the notification manager cannot be built it stays null; onDestroy checks for that
        // before releasing it.
        try {
            audioNotificationManager = new AudioNotificationManager(this, this, playerDependencyProvider.getValue());
        } catch (RemoteException e) {
            Timber.e(e, "can't create audioNotificationManager");
        }

        upsaleHelper = new UpsaleAudioFragmentsHelper(this, this, playerDependencyProvider.getValue());

        Timber.d("audioservice created");
    }

    /**
     * Only media button intents are handled: MediaButtonReceiver passes their key event to the
     * session callback. Other actions are logged. START_NOT_STICKY means the system does not
     * restart the service with a null intent after killing it.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            String action = startIntent.getAction();
            if (action != null) {
                switch (action) {
                    case Intent.ACTION_MEDIA_BUTTON:
                        MediaButtonReceiver.handleIntent(mediaSessionHelper.mediaSession, startIntent);
                        break;
                    default:
                        Timber.e("Unsopported onStartCommand action: %s", action);
                }
            }
        }

        return START_NOT_STICKY;
    }

    /**
     * Accepts one fixed client package, uid 1000, or this app's own uid; returning null for any
     * other client refuses its connection. Accepted clients get the "ROOT" id that onLoadChildren
     * expects, with extras that declare search support and content style hints.
     */
    @Override
    @Nullable
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid,
                                 @Nullable Bundle rootHints) {
        boolean isAllowed = "com.google.android.projection.gearhead".equals(clientPackageName)
                || 1000 == clientUid
                || android.os.Process.myUid() == clientUid;

        if (isAllowed) {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Car get root", "From_car_auto_app");
            }

            Timber.d("OnGetRoot: clientPackageName=%s; clientUid=%s; rootHints=%s",
                    clientPackageName, clientUid, rootHints);
            Bundle extras = new Bundle();
            extras.putBoolean("android.media.browse.SEARCH_SUPPORTED", true);

            extras.putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true);
            extras.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1);
            extras.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2);
            return new BrowserRoot("ROOT", extras);
        } else {
            return null;
        }
    }

    @Override
    public MediaSessionCompat.Token getMediaSessionToken() {
        return sessionToken;
    }

    /**
     * Answers a browse request for "ROOT" or "MY_BOOKS". Detaching lets the result be sent later
     * from the asynchronous load in BooksProvider.
     */
    @Override
    public void onLoadChildren(@NonNull final String parentId,
                               @NonNull final Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
            Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Car load booklist", "From_car_auto_app");
        }

        result.detach();
        // Error code 2 is the storage permission case, the code this method passes itself when the
        // permission check fails; it shows a permission message and opens the permission screen,
        // while other codes show a generic source error. An empty list is sent in both cases.
        BooksProvider.SearchCallback callback = new BooksProvider.SearchCallback() {
            @Override
            public void onBooksLoaded(List<MediaBrowserCompat.MediaItem> mediaItems) {
                result.sendResult(mediaItems);
            }

            @Override
            public void onLoadError(int errorCode) {
                result.sendResult(Collections.emptyList());
                if (errorCode == 2) {
                    mediaSessionHelper.setStatusText(getString(R.string.android_auto_storage_permission_error));
                    playerDependencyProvider.getValue().openPermissionActivity();

                } else {
                    mediaSessionHelper.setStatusText(getString(R.string.player_source_error_message));
                }
            }
        };

        if (!PermissionUtils.check(booksProvider.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            callback.onLoadError(2);
        } else {
            ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
            // The root holds a playable "LAST_BOOK" item when the interactor has a playing item,
            // followed by the browsable "MY_BOOKS" category.
            if ("ROOT".equals(parentId)) {
                ArrayList<MediaBrowserCompat.MediaItem> rootItems = new ArrayList<>();
                PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
                if (playingItem != null) {
                    MediaDescriptionCompat lastBook = new MediaDescriptionCompat.Builder().setMediaId("LAST_BOOK")
                            .setTitle(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext()
                                    .getString(R.string.shelves_item_reading))
                            .setSubtitle(playingItem.getBookTitle())
                            .setIconUri(Uri.parse(playingItem.getCoverUrl()))
                            .build();
                    rootItems.add(new MediaBrowserCompat.MediaItem(lastBook, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                }

                // icon of the "my books" category as an android.resource uri
                int myBooksIcon = R.drawable.mybooks;
                CoreDependencyStorage storage = CoreDependencyStorage.INSTANCE;
                Resources resources = storage.getCoreDependency().getContext().getResources();
                Uri iconUri = new Uri.Builder().scheme("android.resource")
                        .authority(resources.getResourcePackageName(myBooksIcon))
                        .appendPath(resources.getResourceTypeName(myBooksIcon))
                        .appendPath(resources.getResourceEntryName(myBooksIcon))
                        .build();
                MediaDescriptionCompat myBooks = new MediaDescriptionCompat.Builder().setMediaId("MY_BOOKS")
                        .setTitle(storage.getCoreDependency().getContext().getString(R.string.nav_my_books_title))
                        .setIconUri(iconUri)
                        .build();
                rootItems.add(new MediaBrowserCompat.MediaItem(myBooks, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                mediaItems.addAll(rootItems);
                callback.onBooksLoaded(mediaItems);
            } else if ("MY_BOOKS".equals(parentId)) {
                // Cached books are used only when fully loaded and no reload is running; otherwise
                // loadMyBooks fills the result through the callback.
                if (booksProvider.myBooksLoaded && !booksProvider.myBooksLoading) {
                    mediaItems.addAll(booksProvider.myBooks);
                    callback.onBooksLoaded(mediaItems);
                } else {
                    booksProvider.loadMyBooks(callback);
                }
            }
        }
    }

    @Override
    public void onLoadItem(String itemId, @NonNull Result<MediaBrowserCompat.MediaItem> result) {
        result.detach();
        // The provider answers once, with the item or an error; either way the result is sent.
        booksProvider.getItem(itemId, new BooksProvider.ItemCallback() {
            @Override
            public void onItemLoaded(MediaBrowserCompat.MediaItem item) {
                result.sendResult(item);
            }

            @Override
            public void onError(int errorCode) {
                // A null item is sent on failure, and the status text shows the same storage or
                // generic error as the list requests.
                result.sendResult(null);
                if (errorCode == 2) {
                    mediaSessionHelper.setStatusText(getString(R.string.android_auto_storage_permission_error));
                    playerDependencyProvider.getValue().openPermissionActivity();
                } else {
                    mediaSessionHelper.setStatusText(getString(R.string.player_source_error_message));
                }
            }
        });
    }

    /**
     * Search runs in BooksProvider; failures send an empty list and set the same storage or
     * generic error text.
     */
    @Override
    public void onSearch(@NonNull String search, Bundle extras, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.detach();
        booksProvider.searchItems(search, new BooksProvider.SearchCallback() {
            @Override
            public void onBooksLoaded(List<MediaBrowserCompat.MediaItem> mediaItems) {
                result.sendResult(mediaItems);
            }

            @Override
            public void onLoadError(int errorCode) {
                result.sendResult(Collections.emptyList());

                if (errorCode == 2) {
                    mediaSessionHelper.setStatusText(getString(R.string.android_auto_storage_permission_error));
                    playerDependencyProvider.getValue().openPermissionActivity();
                } else {
                    mediaSessionHelper.setStatusText(getString(R.string.player_source_error_message));
                }
            }
        });
    }

    @Override
    public void updateMetadata(PlayingItem playingItem) {
        mediaSessionHelper.setMetadata(playingItem);
    }

    /**
     * Tells subscribed clients that "MY_BOOKS" changed, so they call onLoadChildren again for
     * fresh items.
     */
    @Override
    public void onDataChanged() {
        notifyChildrenChanged("MY_BOOKS");
    }

    /**
     * A SubscriptionError opens the subscription problem dialog; any other error shows a short
     * toast and the same text as the session status.
     */
    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof MediaManager.SubscriptionError) {
            playerDependencyProvider.getValue().showSubscriptionHasProblemDialog();
        } else {
            Toast.makeText(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), R.string.error_can_not_get_files_for_book, Toast.LENGTH_SHORT).show();
            mediaSessionHelper.setStatusText(getString(R.string.error_can_not_get_files_for_book));
        }
    }

    /**
     * Reports the end to the upsale helper, then moves to the next chapter unless this was the
     * last one: index 2 of 5 chapters passes 2 < 4 and advances, index 4 does not. Index -1 also
     * reports a fragment end to the upsale helper. A pending stop-at-chapter-end timer is switched
     * off and its finish action runs.
     */
    @Override
    public void onEndChapter(long bookId, int currentChapterIndex, int audioNumChapters) {
        Timber.d("onEndChapter");
        upsaleHelper.onBookChapterEnd(bookId);

        if (currentChapterIndex < audioNumChapters - 1) {
            mediaManager.handlePlayNextChapter(true);
        }

        if (currentChapterIndex == -1) {
            upsaleHelper.onBookFragmentEnd(bookId);
        }

        if (sleepTimer.chapterEndPending) {
            if (sleepTimer.chapterEndPending) {
                sleepTimer.disableTimer();

                if (sleepTimer.onTimerFinished != null) {
                    sleepTimer.onTimerFinished.call();
                }
            }
        }
    }

    /**
     * Callback on book ended
     *
     * @param bookId - book
     */
    @Override
    public void onBookEnded(long bookId) {
        // A pending stop-at-chapter-end timer finishes here; otherwise the book is loaded again
        // and the result goes to BookLoadedAction or BookLoadErrorAction.
        if (sleepTimer.chapterEndPending) {

            if (sleepTimer.chapterEndPending) {
                sleepTimer.disableTimer();

                if (sleepTimer.onTimerFinished != null) {
                    sleepTimer.onTimerFinished.call();
                }
            }
        } else {
            playerDependencyProvider.getValue().loadBook(bookId, true)
                    .subscribe(new BookLoadedAction(this, bookId), new BookLoadErrorAction(this, bookId));
        }
    }

    @Override
    public void pausePlaying() {
        pausePlayback();
    }

    @Override
    public void stopPlaying() {
        stopPlayback();
    }

    /**
     * A non-null item starts playback, with doPlay choosing play or just prepare, then publishes
     * its metadata; null clears both metadata and status text.
     */
    @Override
    public void onMediaItemPrepared(PlayingItem playingItem, boolean doPlay) {
        if (playingItem != null) {
            startPlayback(playingItem, doPlay);
            mediaSessionHelper.setMetadata(playingItem);
        } else {
            mediaSessionHelper.setMetadata(null);
            mediaSessionHelper.setStatusText(null);
        }
    }

    /**
     * Runs for each player state change or speed change and keeps focus, foreground, saved
     * progress, chapter-end handling and the sleep timer in step with the player.
     */
    public final void synchronizePlaybackState(@NonNull PlayerState state) {
        // The pause time is what startPlayback reads to choose how far to rewind on resume.
        if (state == PlayerState.STATE_PAUSED) {
            LTPreferences.getInstance().putLong("AudioPlayerService.LAST_PAUSE_TIME", System.currentTimeMillis());
        }
        if (state == PlayerState.STATE_PLAYING || state == PlayerState.STATE_BUFFERING) {
            if (!hasAudioFocus) {
                requestAudioFocus();
            }
            mediaManager.paused = true;
        } else {
            // Focus is kept while paused or preparing and given up only when idle or ended.
            if (state == PlayerState.STATE_IDLE || state == PlayerState.STATE_ENDED) {
                abandonAudioFocus();
            }
            mediaManager.paused = false;
            // A pause caused by transient focus loss keeps the service in the foreground while it
            // waits to resume; every other non-playing state schedules the delayed foreground
            // release.
            if (state != PlayerState.STATE_PAUSED || !resumeAfterFocusLoss) {
                stopLockBackground();
            }
        }

        // Owned or subscription books end at the last chapter: with 10 chapters, index 9 passes 9
        // >= 9 and reports book end, index 4 reports chapter end. Index -1 and books that are
        // neither owned nor by subscription always report a chapter end.
        if ((state == PlayerState.STATE_ENDED) && (lastPlaybackState != state)) {
            mediaManager.playbackController.syncState();

            if (mediaManager.playingItem != null) {
                int currentChapter = mediaManager.currentBook.getListenPosition().getChapterIndex();
                int audioNumChapters = mediaManager.currentBook.getServerBookSources().getAudioNumChapters();

                if (mediaManager.currentBook.isMine() || mediaManager.currentBook.isBookGotBySubsc()) {
                    if (currentChapter != -1 && currentChapter >= audioNumChapters - 1) {
                        mediaManager.callback.onBookEnded(mediaManager.playingItem.getHubId());
                    } else {
                        mediaManager.callback.onEndChapter(mediaManager.playingItem.getHubId(), currentChapter, audioNumChapters);
                    }
                } else {
                    mediaManager.callback.onEndChapter(mediaManager.playingItem.getHubId(), currentChapter, audioNumChapters);
                }
            }
        }

        PlayingItem playingItem = mediaManager.playingItem;
        if (playingItem != null) {
            // While preparing, buffering or idle, or before the player has a position, the item's
            // stored progress is kept; otherwise the player position is converted, 125400 ms
            // giving 125 s.
            int currentProgressSeconds;
            if (player.getPlaybackState() == PlayerState.STATE_PREPARING
                    || player.getPlaybackState() == PlayerState.STATE_BUFFERING
                    || player.getPlaybackState() == PlayerState.STATE_IDLE
                    || player.getCurrentPosition() <= 0) {
                currentProgressSeconds = playingItem.getCurrentChapterProgress();
            } else {
                currentProgressSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition());
            }

            // The chapter duration is taken from the player only while the item has none: a stored
            // 0 with a player duration of 1800000 ms stores 1800 s. If the player has no duration
            // yet, it stays 0 and is tried on the next call.
            int currentChapterDurationSec = playingItem.getCurrentChapterDuration();
            if (currentChapterDurationSec == 0) {
                if (player.getPlaybackState() == PlayerState.STATE_PREPARING
                        || player.getPlaybackState() == PlayerState.STATE_BUFFERING
                        || player.getPlaybackState() == PlayerState.STATE_IDLE
                        || player.getDuration() <= 0) {
                    currentChapterDurationSec = playingItem.getCurrentChapterDuration();
                } else {
                    currentChapterDurationSec = (int) TimeUnit.MILLISECONDS.toSeconds(player.getDuration());
                }
                playingItem.setCurrentChapterDuration(currentChapterDurationSec);
            }

            // Progress is clamped to a known duration, 1805 with 1800 giving 1800; with an unknown
            // duration of 0 no clamp is done.
            if (currentChapterDurationSec > 0 && currentProgressSeconds > currentChapterDurationSec) {
                currentProgressSeconds = currentChapterDurationSec;
            }

            playingItem.setCurrentChapterProgress(currentProgressSeconds);
            mediaManager.saveProgress(currentProgressSeconds);

            // sleepTime is kept only for player state ordinal 3 and cleared for every other state,
            // so time outside that state is never subtracted from the countdown.
            switch (player.getPlaybackState().ordinal()) {
                case 3:
                    if (sleepTimer.isActive() && sleepTimer.sleepTime == null) {
                        sleepTimer.sleepTime = System.currentTimeMillis();
                    }

                    break;
                case 1:
                case 2:
                    sleepTimer.sleepTime = null;
                    break;
                case 5:
                default:
                    sleepTimer.sleepTime = null;
            }

            // if sleep is expired
            long currentProgress = TimeUnit.SECONDS.toMillis(playingItem.getCurrentChapterProgress());
            long currentChapterDuration = TimeUnit.SECONDS.toMillis(playingItem.getCurrentChapterDuration());

            if (sleepTimer.isActive()) {
                if (sleepTimer.chapterEndPending) {
                    // Stop-at-chapter-end mode shows the seconds left in the chapter: a 1800 s
                    // chapter at 1500 s gives 300.
                    sleepTimer.volume = (currentChapterDuration - currentProgress) * 1.0F / 1000;
                } else if (sleepTimer.timerActive) {
                    if (sleepTimer.sleepTime != null) {
                        // Countdown mode subtracts the seconds since the last step: volume 600
                        // with a step 2500 ms ago becomes 597.5; a cleared sleepTime subtracts
                        // nothing and only restarts the clock.
                        sleepTimer.volume -= (System.currentTimeMillis() - sleepTimer.sleepTime) * 1.0F / 1000;
                    }
                    sleepTimer.sleepTime = System.currentTimeMillis();
                }

                // Only countdown mode finishes here; stop-at-chapter-end mode finishes in
                // onEndChapter or onBookEnded.
                if (sleepTimer.volume <= 0 && sleepTimer.timerActive) {
                    sleepTimer.disableTimer();
                    if (sleepTimer.onTimerFinished != null) {
                        sleepTimer.onTimerFinished.call();
                    }
                }
            }

            mediaSessionHelper.setStatusText(null);
        } else {
            // Without a playing item the method returns early and lastPlaybackState keeps its
            // previous value.
            mediaSessionHelper.setStatusText(null);
            return;
        }

        lastPlaybackState = state;
    }

    /**
     * Transient loss pauses and remembers to resume only if something was playing; a duck request
     * lowers the volume to 0.2; gain restores full volume and resumes the current item when
     * remembered; permanent loss drops focus and pauses with no resume.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Timber.d("onAudioFocusChange focusChange: %s", focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                resumeAfterFocusLoss = player.isPlaying();
                if (resumeAfterFocusLoss) {
                    Timber.d("onAudioFocusChange pause");
                    pausePlayback();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Timber.d("onAudioFocusChange duck");
                player.setVolume(0.2f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1.0f);
                if (resumeAfterFocusLoss) {
                    resumeAfterFocusLoss = false;
                    Timber.d("onAudioFocusChange resume");
                    startPlayback(mediaManager.playingItem, true);
                    resumeAfterFocusLoss = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                resumeAfterFocusLoss = false;
                hasAudioFocus = false;
                resumeAfterFocusLoss = false;
                Timber.d("onAudioFocusChange pause");
                pausePlayback();
                break;
        }
    }

    /**
     * Cancels any pending delayed release before going to the foreground, so a release scheduled
     * during a short pause cannot undo it.
     */
    @Override
    public void startLockBackground(int notificationId, Notification notification) {
        handler.removeCallbacks(lockBackgroundRunnable);
        startForeground(notificationId, notification);
    }

    /**
     * Each call restarts the 5000 ms delay, so the foreground state is dropped only after the
     * player has stayed stopped that long.
     */
    @Override
    public void stopLockBackground() {
        handler.removeCallbacks(lockBackgroundRunnable);
        handler.postDelayed(lockBackgroundRunnable, BLOCK_FOREGROUND_DELAY_MILLIS);
    }

    /**
     * Leaves the foreground at once; the flag is passed to stopForeground(boolean), where true
     * also removes the notification.
     */
    @Override
    public void stopLockBackgroundImmediately(boolean withNotification) {
        stopForeground(withNotification);
    }

    /**
     * Stops the timer, drops focus, deactivates the session, records the final state, cancels
     * running subscriptions, detaches the player listener and unregisters only the receivers that
     * were registered. Removing every handler message keeps lockBackgroundRunnable from running
     * after destruction.
     */
    @Override
    public void onDestroy() {
        Timber.d("AudioPlayerService.destroy");
        sleepTimer.disableTimer();
        abandonAudioFocus();

        mediaSessionHelper.setActive(false);
        if (mediaSessionHelper.mediaSession != null) {
            mediaSessionHelper.mediaSession.release();
        }

        mediaManager.playbackController.syncState();

        subscriptions.unsubscribe();
        if (mediaManager.loadSubscription != null) {
            mediaManager.loadSubscription.unsubscribe();
        }
        if (mediaManager.playbackController.syncSubscription != null) {
            mediaManager.playbackController.syncSubscription.unsubscribe();
        }

        player.removeEventListener(playerEventListener);

        if (headsetReceiversRegistered) {
            unregisterReceiver(headsetReceiver);
            unregisterReceiver(bluetoothHandsetReceiver);
            headsetReceiversRegistered = false;
        }

        if (audioNotificationManager != null) {
            audioNotificationManager.release();
        }

        if (mediaSessionHelper.mediaSession != null) {
            mediaSessionHelper.mediaSession.release();
        }

        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Any result other than granted, such as a delayed or failed request, leaves hasAudioFocus
     * false, so the next playing state asks again.
     */
    public final void requestAudioFocus() {
        Timber.d("try requestFocus");
        if (audioManager == null) {
            Timber.e("requestFocus. audioManager == null");
            return;
        }

        int result = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest);
        hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        Timber.i("requestFocus result: %s", result);
    }

    public final void abandonAudioFocus() {
        Timber.d("abandonAudioFocus");
        // The flag is cleared even without an audio manager, so a later play always asks for focus
        // again.
        hasAudioFocus = false;
        if (audioManager == null) {
            return;
        }

        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest);
    }

    /**
     * First replaces any running last-listen sync for the current book, then checks whether the
     * book may be played, pauses current playback, gets focus, picks a rewind for a long pause and
     * starts the player with the current speed.
     */
    public final void startPlayback(PlayingItem playingItem, boolean doPlay) {
        resumeAfterFocusLoss = false;

        // synchronize the last listen bookmark of the current book
        final PlaybackController playbackController = mediaManager.playbackController;
        final Book book = mediaManager.currentBook.getBook();
        final BookSyncListener syncListener = new BookSyncListener(mediaManager);
        Timber.d("Synctime start");
        long lastUpdateTime = book.getListenPosition().getLastUpdate().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Only one sync runs at a time; the bookmark is fetched on the io scheduler, compared with
        // the book's last update time, kept only if valid, and applied on the main thread.
        Subscription syncSubscription = playbackController.syncSubscription;
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            playbackController.syncSubscription.unsubscribe();
        }
        playbackController.syncSubscription = BookmarkManager.getInstance().getBookmarkForLastListen(book.getHubId())
                .map(new BookmarkTimeMapper(playbackController, lastUpdateTime, dateFormat))
                .filter(ValidBookmarkFilter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncBookmarkAction(playbackController, book, syncListener), SyncErrorHandler.INSTANCE);

        // The book may be played when it is available by subscription, owned, or the item is at
        // chapter -1; otherwise the player pauses and onError opens the subscription dialog.
        BookMainInfo bookInfo = null;
        if (mediaManager.getBook() != null) {
            bookInfo = BookInfoWrapper.createWrapper(mediaManager.getBook());
        }

        if (bookInfo != null) {
            boolean isBookAvailable = playerDependencyProvider.getValue().isBookAvailableBySubscription(bookInfo)
                    || bookInfo.isMine()
                    || playingItem.getCurrentChapterIndex() == -1;

            if (!isBookAvailable) {
                player.pause();
                onError(new MediaManager.SubscriptionError("Not available by subscr"));
                return;
            }
        }


        // Whether something was already playing decides below if a pause rewind applies.
        boolean isPlaying = player.isPlaying();
        if (isPlaying) {
            player.pause();
        }

        Timber.d("AudioPlayerService.play item: %s, start play: %s", playingItem, doPlay);

        if (playingItem == null) {
            return;
        }

        if (!hasAudioFocus) requestAudioFocus();

        mediaSessionHelper.setActive(true);

        int offsetSec = 0;

        // correct rewind by pause time
        if ((!isPlaying) && doPlay) {
            // With no saved pause time the default is now, so the difference is 0 and no rewind
            // applies; a 6-minute pause exceeds 5 minutes and rewinds 6 seconds.
            long lastPauseTime = LTPreferences.getInstance().getLong("AudioPlayerService.LAST_PAUSE_TIME", System.currentTimeMillis());
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastPauseTime;

            if (diff > LONG_PAUSE_TIME) {
                offsetSec = LONG_PAUSE_OFFSET_SEC;
            } else if (diff > MEDIUM_PAUSE_TIME) {
                offsetSec = MEDIUM_PAUSE_OFFSET_SEC;
            } else if (diff > SMALL_PAUSE_TIME) {
                offsetSec = SMALL_PAUSE_OFFSET_SEC;
            }
        }

        // The start never goes below zero: progress 3 with a 4-second rewind gives max(0, -1) = 0.
        int startPositionSecond = Math.max(0, playingItem.getCurrentChapterProgress() + offsetSec);
        player.play(playingItem.getHubId(), playingItem.getCurrentChapterIndex(), playingItem.getUri(),
                playingItem.isLocalSource(),
                startPositionSecond, doPlay);
        // Speed is reapplied after every play call.
        player.setSpeed(playbackSpeed);
        mediaManager.paused = doPlay;
        mediaManager.playbackController.syncState();
    }

    /**
     * Moves by slideInSec seconds and can cross into the next or previous chapter. Going past the
     * end of the last chapter stops at its duration, and going before zero in the first chapter or
     * at index -1 stops at 0. A change of chapter builds a new playing item and bookmark and plays
     * it once the book passes the availability check; within the same chapter it only seeks.
     * Without a current item and book, the cleared state is reported instead.
     */
    public final void seekRelatively(int slideInSec) {
        Timber.d("try handleSeekToRelativelyCommand slide: %s", slideInSec);
        Timber.d("try handleSeekToRelativelyCommand slide: %s", slideInSec);
        int newPosition = 0;
        if (mediaManager.playingItem != null && mediaManager.currentBook != null) {
            int currentChapterProgress = mediaManager.playingItem.getCurrentChapterProgress();
            int currentChapterIndex = mediaManager.playingItem.getCurrentChapterIndex();
            int targetProgress = currentChapterProgress + slideInSec;
            int targetChapter;
            if (currentChapterIndex != -1) {
                // Past the end: duration 600, progress 590, +30 gives 620 and an overflow of 20,
                // so the next chapter starts at 20 when 20 is below that chapter's getSecond()
                // value, and at 0 otherwise.
                if (targetProgress > mediaManager.playingItem.getCurrentChapterDuration()) {
                    int audioNumChapters = mediaManager.currentBook.getServerBookSources().getAudioNumChapters();
                    targetChapter = currentChapterIndex + 1;
                    if (audioNumChapters <= targetChapter) {
                        newPosition = mediaManager.playingItem.getCurrentChapterDuration();
                        targetChapter = currentChapterIndex;
                    } else {
                        ServerChapterSource nextChapter = mediaManager.currentBook.getServerBookSources()
                                .getAudioChapter(targetChapter);
                        int overflow = targetProgress - mediaManager.playingItem.getCurrentChapterDuration();
                        if (overflow < nextChapter.getSecond()) {
                            newPosition = overflow;
                        }
                    }
                } else if (targetProgress >= 0) {
                    long chapterDuration = mediaManager.playingItem.getCurrentChapterDuration();
                    if (targetProgress >= chapterDuration) {
                        newPosition = (int) chapterDuration;
                    } else {
                        newPosition = targetProgress;
                    }
                    targetChapter = currentChapterIndex;
                } else if (currentChapterIndex <= 0) {
                    targetChapter = currentChapterIndex;
                } else {
                    // Before zero with an earlier chapter: a previous getSecond() of 900 and a
                    // target of 5 - 15 = -10 gives 890; a sum below zero starts that chapter at 0.
                    ServerChapterSource previousChapter = mediaManager.currentBook.getServerBookSources()
                            .getAudioChapter(currentChapterIndex - 1);
                    targetChapter = previousChapter.getChapter();
                    int position = (int) (previousChapter.getSecond() + targetProgress);
                    if (position >= 0) {
                        newPosition = position;
                    }
                }
            } else {
                // Index -1 has no neighbouring chapters, so the target is only clamped to between
                // 0 and the duration.
                long chapterDuration = mediaManager.playingItem.getCurrentChapterDuration();
                if (targetProgress < chapterDuration) {
                    if (targetProgress >= 0) {
                        newPosition = targetProgress;
                    }
                } else {
                    newPosition = (int) chapterDuration;
                }
                targetChapter = currentChapterIndex;
            }

            if (currentChapterIndex != targetChapter) {
                // The new item starts at newPosition, while the bookmark records position 0 of the
                // target chapter.
                mediaManager.callback.pausePlaying();
                mediaManager.playingItem = PlayingItem.createFromBook(mediaManager.currentBook, targetChapter,
                        newPosition, mediaManager.dependencyProvider);
                mediaManager.currentBook.getBook()
                        .setListenPosition(Bookmark.updateBookmark(mediaManager.currentBook.getHubId(),
                                mediaManager.currentBook.getListenPosition(), targetChapter, 0,
                                mediaManager.getBookmarkSource()));
                if (!mediaManager.dependencyProvider.isBookAvailableBySubscription(mediaManager.currentBook)
                        && !mediaManager.currentBook.isMine() && targetChapter != -1) {
                    mediaManager.callback.onError(new MediaManager.SubscriptionError("Not available by subscr"));
                } else {
                    mediaManager.callback.onMediaItemPrepared(mediaManager.playingItem, true);
                }
            } else {
                mediaManager.callback.seekTo(newPosition);
            }
        } else {
            mediaManager.callback.onMediaItemPrepared(null, false);
        }
    }

    /**
     * Without a playing item the player is cleared instead of seeking. Progress is saved before
     * seeking, so the stored value already matches the new position when the state is synced.
     */
    public final void seekToSecond(int chapterProgressSec) {
        Timber.d("handleSeekCommand second: %s", chapterProgressSec);
        if (mediaManager.playingItem == null) {
            Timber.e("checkBookForAbsent book is null");
            player.clearPlayer();
            return;
        }

        mediaManager.saveProgress(chapterProgressSec);

        player.seekTo(chapterProgressSec);

        mediaManager.playbackController.syncState();
    }

    public final void pausePlayback() {
        Timber.d("AudioPlayerService.pause");
        player.pause();
        mediaManager.playbackController.syncState();
    }

    public final void stopPlayback() {
        Timber.d("AudioPlayerService.stop");
        player.stop();
        mediaManager.playbackController.syncState();
    }

    /**
     * Stops playback, resets both saved book ids to 0, clears the in-memory book and item, and
     * reports null so the session metadata and status are cleared.
     */
    public final void clearPlayer() {
        player.clearPlayer();
        Timber.d("clearInPlayerBookAndSynchronize ");
        mediaManager.playbackController.syncState();
        mediaManager.preferences.putLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", 0L);
        mediaManager.preferences.putLong("ru.calvovel.android.reader.last.open.book.hubid", 0L);
        mediaManager.currentBook = null;
        mediaManager.playingItem = null;
        mediaManager.callback.onMediaItemPrepared(null, false);
    }

    @Override
    public void playMessage(Uri uri, AudiofragmentMessagePlayer.AudiofragmentMessagePlayerCallback audiofragmentMessagePlayerCallback) {
        player.playMessage(uri, audiofragmentMessagePlayerCallback);
    }

    /**
     * Narrows the long second to int before seeking.
     */
    @Override
    public void seekTo(long second) {
        seekToSecond((int) second);
    }

    /**
     * Each car UI action is tracked in analytics before it is handled.
     */
    public MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            // Every media button intent is tracked with a label for its key code. Only the
            // key-down of next and previous is handled here, as a 30 s forward or 15 s backward
            // seek instead of a chapter skip, and returns true so the default handling is skipped;
            // all other buttons reach the default MediaSessionCompat handling.
            if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                String eventStr;
                if (event != null) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            eventStr = "media play pause";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            eventStr = "media stop";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            eventStr = "media next";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            eventStr = "media previous";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                            eventStr = "media fast forward";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_REWIND:
                            eventStr = "media rewind";
                            break;
                        default:
                            eventStr = "unknown";
                    }
                } else {
                    eventStr = "unknown";
                }

                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Media button action", eventStr);

                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_NEXT: {
                            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Forward 30 sec", "From_car_auto_app");
                            }
                            seekRelatively(SLIDE_IN_SEC_FORWARD);
                            return true;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Back 30 sec", "From_car_auto_app");
                            }
                            seekRelatively(-SLIDE_IN_SEC_BACKWARD);
                            return true;
                        }
                        default:
                            // no-op
                    }
                }
            }

            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onPlay() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Play", "From_car_auto_app");
            }
            // handleResume clears the player when there is nothing to resume.
            handleResume();
        }

        @Override
        public void onPause() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Pause", "From_car_auto_app");
            }
            handlePauseCommand();
        }

        @Override
        public void onStop() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Stop", "From_car_auto_app");
            }
            handleStopCommand();
        }

        @Override
        public void onFastForward() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Forward 30 sec", "From_car_auto_app");
            }
            seekRelatively(SLIDE_IN_SEC_FORWARD);
        }

        @Override
        public void onRewind() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Back 30 sec", "From_car_auto_app");
            }
            seekRelatively(-SLIDE_IN_SEC_BACKWARD);
        }

        @Override
        public void onSkipToNext() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Next chapter", "From_car_auto_app");
            }
            // The next chapter starts in the current playing state: playing continues, paused
            // stays paused.
            mediaManager.handlePlayNextChapter(player.isPlaying());
        }

        // With index above 0, a position of 4 seconds or less moves to the previous chapter,
        // otherwise the same chapter restarts: at chapter 3 and 2 s it goes to chapter 2, at 30 s
        // it restarts chapter 3. Index 0 or -1 restarts the current item at 0 without the
        // subscription check.
        @Override
        public void onSkipToPrevious() {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Previous chapter", "From_car_auto_app");
            }
            Timber.d("try handlePlayPreviousChapter");
            if (mediaManager.playingItem != null && mediaManager.currentBook != null) {
                int currentChapterIndex = mediaManager.playingItem.getCurrentChapterIndex();
                if (currentChapterIndex != -1 && currentChapterIndex != 0) {
                    if (currentChapterIndex > 0) {
                        // only a few seconds into the chapter: go to the previous one
                        if (mediaManager.playingItem.getCurrentChapterProgress() <= 4) {
                            currentChapterIndex--;
                        }
                        Timber.d("handlePlayPreviousChapter book: " + mediaManager.playingItem.getHubId()
                                + " chapter " + currentChapterIndex);
                        mediaManager.callback.pausePlaying();
                        mediaManager.playingItem = PlayingItem.createFromBook(mediaManager.currentBook,
                                currentChapterIndex, 0, mediaManager.dependencyProvider);
                        mediaManager.currentBook.getBook()
                                .setListenPosition(Bookmark.updateBookmark(mediaManager.currentBook.getHubId(),
                                        mediaManager.currentBook.getListenPosition(), currentChapterIndex, 0,
                                        mediaManager.getBookmarkSource()));
                        if (!mediaManager.dependencyProvider.isBookAvailableBySubscription(mediaManager.currentBook)
                                && !mediaManager.currentBook.isMine() && currentChapterIndex != -1) {
                            mediaManager.callback.onError(new MediaManager.SubscriptionError("Not available by subscr"));
                        } else {
                            mediaManager.callback.onMediaItemPrepared(mediaManager.playingItem, true);
                        }
                    }
                } else {
                    Timber.d("handlePlayPreviousChapter book: " + mediaManager.playingItem.getHubId()
                            + " chapter " + currentChapterIndex);
                    mediaManager.callback.pausePlaying();
                    mediaManager.playingItem = PlayingItem.createFromBook(mediaManager.currentBook,
                            currentChapterIndex, 0, mediaManager.dependencyProvider);
                    mediaManager.currentBook.getBook()
                            .setListenPosition(Bookmark.updateBookmark(mediaManager.currentBook.getHubId(),
                                    mediaManager.currentBook.getListenPosition(), currentChapterIndex, 0,
                                    mediaManager.getBookmarkSource()));
                    mediaManager.callback.onMediaItemPrepared(mediaManager.playingItem, true);
                }
            }
        }

        @Override
        public void onSeekTo(long pos) {
            if (playerDependencyProvider.getValue().isCarUiMode(AudioPlayerService.this)) {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player", "Seek to time", "From_car_auto_app");
            }
            // Session positions are milliseconds and the player seeks in seconds, rounding down:
            // 65999 ms gives 65.
            seekToSecond((int) (TimeUnit.MILLISECONDS.toSeconds(pos)));
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            // A positive id means BooksProvider matched the query; anything else shows the empty
            // search text.
            long id = booksProvider.getItemIdForQuery(query, extras);
            if (id > 0) {
                handlePlayBook(id);
            } else {
                mediaSessionHelper.setStatusText(getString(R.string.empty_search));
            }
        }

        // A BF_BOOK_ID extra wins; then a numeric media id is taken as a book id; then "LAST_BOOK"
        // replays the current item's book, and does nothing when there is none.
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            if ((extras != null) && (extras.containsKey(AudioPlayerService.BF_BOOK_ID))) {
                long bookId = extras.getLong(BF_BOOK_ID, 0);
                boolean withResume = extras.getBoolean(AudioPlayerService.BF_RESUME, false);

                if (withResume) {
                    handlePlayBook(bookId);
                } else {

                    int currentChapterNumber = extras.getInt(BF_CURRENT_CHAPTER, 0);
                    int currentPosition = extras.getInt(BF_CURRENT_POSITION, 0);

                    handlePlayBookWithPosition(bookId, currentChapterNumber, currentPosition, true);
                }
            } else if (playerDependencyProvider.getValue().isNumeric(mediaId)) {
                long id = Long.parseLong(mediaId);
                handlePlayBook(id);
            } else if ("LAST_BOOK".equals(mediaId)) {
                PlayingItem playingItem = mediaManager.playingItem;
                if (playingItem != null) {
                    handlePlayBook(playingItem.getHubId());
                }
            }
        }

        // Same lookup as onPlayFromSearch, but the book is only prepared, not started.
        @Override
        public void onPrepareFromSearch(final String query, final Bundle extras) {
            super.onPrepareFromSearch(query, extras);

            long id = booksProvider.getItemIdForQuery(query, extras);

            if (id > 0) {
                handlePlayBook(id, false);
            } else {
                mediaSessionHelper.setStatusText(getString(R.string.empty_search));
            }
        }

        // Same routing as onPlayFromMediaId, with doPlay false so the book is only prepared.
        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            if ((extras != null) && (extras.containsKey(BF_BOOK_ID))) {
                long bookId = extras.getLong(BF_BOOK_ID, 0);
                boolean withResume = extras.getBoolean(BF_RESUME, false);

                if (withResume) {
                    handlePlayBook(bookId, false);
                } else {

                    int currentChapterNumber = extras.getInt(BF_CURRENT_CHAPTER, 0);
                    int currentPosition = extras.getInt(BF_CURRENT_POSITION, 0);

                    handlePlayBookWithPosition(bookId, currentChapterNumber, currentPosition, false);
                }
            } else if (playerDependencyProvider.getValue().isNumeric(mediaId)) {
                long id = Long.parseLong(mediaId);
                handlePlayBook(id, false);
            } else if ("LAST_BOOK".equals(mediaId)) {
                PlayingItem playingItem = mediaManager.playingItem;
                if (playingItem != null) {
                    handlePlayBook(playingItem.getHubId(), false);
                }
            }
        }

        // The extras Bundle is read directly; missing keys fall back to -1 (turn the sleep timer
        // off), speed 1 and slide 0.
        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (ACTION_SLEEP_TIMER.equals(action)) {
                long minutes = extras.getLong(BF_SLEEP, -1);
                handleSleepCommand(minutes);
            } else if (ACTION_CHANGE_SPEED.equals(action)) {
                float speed = extras.getFloat(BF_SPEED, 1);
                handleChangePlaybackSpeed(speed);
            } else if (ACTION_SEEK_TO_RELATIVELY.equals(action)) {
                int slide = extras.getInt(BF_SLIDE, 0);
                seekRelatively(slide);
            } else if (ACTION_STOP_AND_CLEAR.equals(action)) {
                clearPlayer();
            } else if (ACTION_REFRESH_MEDIA_ITEM.equals(action)) {
                // Reloads the current book from the database on the calling thread, sets chapter
                // -1 of an owned book to chapter 0, stores the current progress in its bookmark
                // and refreshes the item and metadata without restarting playback.
                if (mediaManager.playingItem != null) {
                    Book book = BookRepository.getInstance().getBookFromDb(mediaManager.playingItem.getHubId())
                            .toBlocking().first();
                    BookMainInfo bookInfo = BookInfoWrapper.createWrapper(book);
                    int chapterIndex = bookInfo.isMine() && mediaManager.playingItem.getCurrentChapterIndex() == -1
                            ? 0 : mediaManager.playingItem.getCurrentChapterIndex();
                    book.setListenPosition(Bookmark.updateBookmark(book.getHubId(), book.getListenPosition(),
                            chapterIndex, mediaManager.playingItem.getCurrentChapterProgress(),
                            mediaManager.getBookmarkSource()));
                    mediaManager.currentBook = bookInfo;
                    PlayingItem refreshedItem = mediaManager.playingItem =
                            PlayingItem.createFromBook(mediaManager.currentBook, mediaManager.dependencyProvider);
                    mediaManager.callback.updateMetadata(refreshedItem);
                }
            } else if (AudioPlayerService.ACTION_SEEK_FORWARD_SEC.equals(action)) {
                seekRelatively(SLIDE_IN_SEC_FORWARD);
            } else if (AudioPlayerService.ACTION_SEEK_BACKWARD_SEC.equals(action)) {
                seekRelatively(-SLIDE_IN_SEC_BACKWARD);
            }
        }
    };

    /**
     * For the book already loaded with an item, only the position is changed from a database read.
     * Any other book clears the current state, reports it, and loads the book's info before
     * placing it at the chapter and position. A running load is cancelled first, so only the
     * latest request completes.
     */
    public void handlePlayBookWithPosition(long newBookId, int currentChapterNumber,
                                           int currentPosition, boolean doPlay) {
        if (player.isPlaying()) {
            pausePlayback();
        }

        Timber.d("handlePlayBookWithPosition book: %s,  chapter: %s, second: %s", newBookId, currentChapterNumber, currentPosition);
        Subscription loadSubscription = mediaManager.loadSubscription;
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            mediaManager.loadSubscription.unsubscribe();
        }
        if (mediaManager.currentBook != null && mediaManager.currentBook.getHubId() == newBookId
                && mediaManager.playingItem != null) {
            mediaManager.loadSubscription = BookRepository.getInstance().getBookFromDb(newBookId)
                    .map(new BookPositionMapper(mediaManager, currentChapterNumber, currentPosition))
                    .subscribe(new PositionUpdateAction(mediaManager, doPlay), new PositionUpdateErrorAction(mediaManager));
        } else {
            mediaManager.currentBook = null;
            mediaManager.playingItem = null;
            mediaManager.callback.onMediaItemPrepared(null, false);
            mediaManager.loadSubscription = mediaManager.loadBookInfo(newBookId, mediaManager.currentBook)
                    .map(new ChapterPositionMapper(mediaManager, currentChapterNumber, currentPosition))
                    .subscribe(new PlayBookAtPositionAction(mediaManager, doPlay),
                            new PlayBookAtPositionErrorAction(mediaManager));
        }
    }

    /**
     * Plays the book at its saved position; the private overload with doPlay false only prepares
     * it.
     */
    public void handlePlayBook(final long newItemId) {
        handlePlayBook(newItemId, true);
    }

    private void handlePlayBook(final long newItemId, final boolean doPlay) {
        Timber.d("handlePlayBook book: %s", newItemId);

        final PlayingItem playingItem = mediaManager.playingItem;
        // For the book that is already loaded, the item is restarted; a play request starts it,
        // a prepare keeps its current playing or paused status.
        if (playingItem != null && playingItem.getHubId() == newItemId) {
            startPlayback(mediaManager.playingItem, doPlay || player.isPlaying());
        } else {
            // A book that is not already playing replaces the current one: playback pauses, any
            // running load is cancelled, and the book's info is loaded; PlayBookAction then builds
            // and reports the new item.
            if (player.isPlaying()) {
                pausePlayback();
            }
            Subscription loadSubscription = mediaManager.loadSubscription;
            if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
                mediaManager.loadSubscription.unsubscribe();
            }
            if (mediaManager.currentBook != null && mediaManager.currentBook.getHubId() == newItemId) {
                PlayingItem currentItem = mediaManager.playingItem;
                if (currentItem != null) {
                    mediaManager.callback.onMediaItemPrepared(currentItem, doPlay);
                    return;
                }
            }
            mediaManager.currentBook = null;
            mediaManager.playingItem = null;
            mediaManager.callback.onMediaItemPrepared(null, false);
            mediaManager.loadSubscription = mediaManager.loadBookInfo(newItemId, mediaManager.currentBook)
                    .subscribe(new PlayBookAction(mediaManager, doPlay), new PlayBookErrorAction(mediaManager));
        }
    }

    /**
     * -1 turns the timer off; -2 switches on stop-at-chapter-end without clearing a running
     * countdown; any other value restarts the timer with that many seconds, which
     * synchronizePlaybackState counts down. Only a positive value makes the countdown active. The
     * listener is told of each change.
     */
    protected void handleSleepCommand(long autoSleepDuration) {
        if (autoSleepDuration == -1) {
            sleepTimer.disableTimer();
        } else if (autoSleepDuration == -2) {
            sleepTimer.chapterEndPending = true;
            AudioPlayerSleepTimer.TimerListener timerListener = sleepTimer.timerListener;
            if (timerListener != null) {
                timerListener.onTimerChanged();
            }
        } else {
            sleepTimer.disableTimer();
            if (autoSleepDuration > 0) {
                sleepTimer.timerActive = true;
            }
            sleepTimer.volume = autoSleepDuration;
            sleepTimer.sleepTime = System.currentTimeMillis();
            AudioPlayerSleepTimer.TimerListener timerListener = sleepTimer.timerListener;
            if (timerListener != null) {
                timerListener.onTimerChanged();
            }
        }
    }

    /**
     * The rounded value goes to the player, while the raw value is saved and rounded again on the
     * next onCreate: 1.23456 plays at 1.235. Syncing the state right away saves progress and
     * updates the timer. In car UI mode the message replaces any previous speed message.
     */
    protected void handleChangePlaybackSpeed(float playbackSpeedRatio) {
        Timber.d("change speed %f", playbackSpeedRatio);
        playbackSpeed = Math.round(1000 * playbackSpeedRatio) / 1000f;
        Timber.d("applyPlaybackSpeed");
        player.setSpeed(playbackSpeed);
        LTPreferences.getInstance().putString("AudioPlayerInteractor.SeedRatio", String.valueOf(playbackSpeedRatio));
        synchronizePlaybackState(player.getPlaybackState());

        if (playerDependencyProvider.getValue().isCarUiMode(this)) {
            if (carToast != null) {
                carToast.cancel();
            }
            carToast = Toast.makeText(this,
                    String.format(getString(R.string.playback_speed_message), playbackSpeedRatio),
                    Toast.LENGTH_LONG);
            carToast.show();
        }
    }

    /**
     * Without a playing item there is nothing to resume, so the player and saved book are cleared
     * instead.
     */
    protected void handleResume() {
        Timber.d("handleResume");
        final PlayingItem playingItem = mediaManager.playingItem;
        if (playingItem == null) {
            clearPlayer();
        } else {
            startPlayback(playingItem, true);
        }
    }

    protected void handlePauseCommand() {
        Timber.d("handlePauseCommand");
        // Clearing the flag keeps a later focus gain from restarting playback the user paused.
        resumeAfterFocusLoss = false;
        pausePlayback();
    }

    protected void handleStopCommand() {
        Timber.d("handleStopCommand");
        stopPlayback();
    }
}
