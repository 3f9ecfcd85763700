/*
 * Starts audiobook playback and computes listening progress and durations from the shared audio
 * player state. A play request moves through the playBook overloads. Podcasts go to a separate
 * handler, and books not ready for download only trigger an availability check. Subscription rules
 * are checked next, then storage permission is requested through the current activity.
 * connectAndPlay waits for the media service before startPlayback chooses between resuming,
 * switching mode or playing the fragment. The progress and duration helpers prefer the live
 * PlayingItem when its hub id matches the book, and otherwise fall back to the saved listen
 * position and the server chapter sources.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.baseui.activity.PermissionActivity;
import ru.calvovel.android.core.classifier.enums.BookDrmType;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.BookMedia;
import ru.calvovel.android.core.models.BookMediaGroup;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.downloader.ServerBookSources;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class AudioBookHelper {

	public static void showStoragePermissionError() {
		Toast.makeText(LitresApp.getInstance(), R.string.storage_permission_error, Toast.LENGTH_SHORT).show();
	}

	public static void showErrorConnectToMediaService() {
		Toast.makeText(LitresApp.getInstance(), R.string.media_service_connection_error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Delegates with openPlayerActivity set to true.
	 */
	public static void playBook(Context context, Book book) {
		playBook(context, book,true);
	}

	/**
	 * Podcasts bypass the audiobook flow entirely; any other book goes through the four-argument
	 * overload with isOnline fixed to true.
	 */
	public static void playBook(Context context, Book book, boolean openPlayerActivity) {
		if(book.isPodcast()){
			PodcastHelperKt.handlePodcast(context, book);
		} else {
			playBook(context, book, true, openPlayerActivity);
		}
	}

	/**
	 * The book is resolved by hub id through BookHelper.loadBook, and playback starts only inside
	 * its callback, once a book is delivered.
	 */
	public static void playBook(Context context, long hubId, boolean isOnline, boolean openPlayer) {
		BookHelper.loadBook(hubId, false, book -> playBook(context, book, isOnline, openPlayer));
	}

	/**
	 * When the player service is already connected, playback starts at once. Otherwise the request
	 * waits for the connection, and a failed connection only shows a toast, so the book is not
	 * played.
	 */
	public static void connectAndPlay(final Book book, final Context context, final boolean isOnline, final boolean openPlayer) {
		if (AudioPlayerInteractor.getInstance().isConnected()) {
			startPlayback(book, context, openPlayer, isOnline);
		} else {
			AudioPlayerInteractor.getInstance().waitForConnection(new AudioPlayerInteractor.ConnectionCallback() {
				@Override
				public void onConnectSuccess() {
					startPlayback(book, context, openPlayer, isOnline);
				}

				@Override
				public void onConnectFailed() {
					showErrorConnectToMediaService();
				}
			});
		}

	}

	/**
	 * Parameter order is (openPlayerActivity, isOnline).
	 */
	public static void startPlayback(Book book, Context context, boolean openPlayerActivity, boolean isOnline) {
		// A null book is ignored, so none of the counters or player state below are touched.
		if (book == null)
			return;
		BookMainInfo bookMainInfo = BookInfoWrapper.createWrapper(book);
		User user = AccountManager.getInstance().getUser();
		// For a missing or automatic user, preference counters track free books and non-owned
		// fragments started. When an incremented counter equals its remote cap, needToShowDialog
		// is set and the counter resets. Example: cap 3 and stored 2 gives 3, which equals the
		// cap, so the flag is set and 0 is stored.
		if (user == null || AccountManager.getInstance().getUser().isAutoUser()) {
			if (bookMainInfo.isFree()) {
				int viewedFreeBooks = LTPreferences.getInstance().getInt("viewedFreeBooks", 0);
				viewedFreeBooks++;
				if (viewedFreeBooks == LTRemoteConfigManager.getInstance().getLong("viewed_free_books_cap")) {
					LTPreferences.getInstance().putBoolean("needToShowDialog", true);
					LTPreferences.getInstance().putInt("viewedFreeBooks", 0);
				} else {
					LTPreferences.getInstance().putInt("viewedFreeBooks", viewedFreeBooks);
				}
			}
			if (!bookMainInfo.isMine()) {
				int viewedFragmets = LTPreferences.getInstance().getInt("viewedFragments", 0);
				viewedFragmets++;
				if (viewedFragmets == LTRemoteConfigManager.getInstance().getLong("viewed_fragment_cap")) {
					LTPreferences.getInstance().putBoolean("needToShowDialog", true);
					LTPreferences.getInstance().putInt("viewedFragments", 0);
				} else {
					LTPreferences.getInstance().putInt("viewedFragments", viewedFragmets);
				}
			}
		}
		// Full playback is allowed for owned books, books available by subscription and free
		// podcast episodes; every other book gets only its fragment.
		boolean isPlayBook = bookMainInfo.isMine() || SubscriptionHelper.isBookAvailableBySubscription(bookMainInfo) || (bookMainInfo.isPodcastEpisode() && bookMainInfo.isFree());
		// The player already holds this book, and chapter index -1 marks fragment mode. An
		// entitled book stuck in the fragment restarts from chapter 0 at 0 seconds. A non-entitled
		// book playing real chapters switches to the fragment. Otherwise a paused player simply
		// resumes.
		if (AudioPlayerInteractor.getInstance().getPlayingItem() != null
				&& AudioPlayerInteractor.getInstance().getPlayingItem().getHubId() == book.getHubId()) {
			if (isPlayBook && AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterIndex() == -1) {
				AudioPlayerInteractor.getInstance().playFromPosition(book.getHubId(), 0, 0, true);
			} else if (!isPlayBook && AudioPlayerInteractor.getInstance().getPlayingItem().getCurrentChapterIndex() != -1) {
				AudioPlayerInteractor.getInstance().playFromPosition(book.getHubId(), -1, 0, true);
			} else if (!AudioPlayerInteractor.getInstance().isPlaying()) {
				AudioPlayerInteractor.getInstance().play();
			}

			if (context != null && openPlayerActivity) {
				openPlayerActivity(context);
			}
		} else {
			// For a different book, an entitled user gets normal playback honouring isOnline.
			// Anyone else gets the fragment at chapter -1, starting from the saved listen second.
			if (isPlayBook) {
				AudioPlayerInteractor.getInstance().play(book.getHubId(), isOnline);
			}
			else {
				AudioPlayerInteractor.getInstance().playFromPosition(book.getHubId(), -1, book.getListenPosition().getSecond());
			}

			if (context != null && openPlayerActivity) {
				openPlayerActivity(context);
			}
		}
		// Reached for every non-null book, whichever branch ran above.
		BookHelper.updateLastUsageTime(book.getHubId());
	}


	public static void playBook(final Context context, final Book book, final boolean isOnline, final boolean openPlayerActivity) {
		// A book that is not ready for download only triggers checkBook, and this call returns
		// without playing.
		if(!LtBookAvailabilityChecker.getInstance().isBookReadyForDownload(book)) {
			LtBookAvailabilityChecker.getInstance().checkBook(book.getHubId());
			return;
		}
		// The hub id is saved as the last opened book before the subscription and permission
		// checks, so it is recorded even when playback is refused later.
		LTPreferences.getInstance().putLong("ru.calvovel.android.reader.last.open.book.hubid", book.getHubId());
		AppCompatActivity activity;
		try {
			// getCurrentActivity can throw ClassCastException here. In that case the error is
			// logged and a permission toast is shown instead of playing.
			activity = LitresApp.getInstance().getCurrentActivity();
		} catch (ClassCastException e) {
			// sometimes current activity is not appcompat activity or permission activity
			FirebaseCrashlytics.getInstance().recordException(new Error("BookHelper can't request permissions", e));
			showStoragePermissionError();
			return;
		}
		// Without a current activity no permission can be requested, so playback happens only if
		// storage permission was already granted.
		if (activity == null) {
			if (ContextCompat.checkSelfPermission(LitresApp.getInstance(), WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED) {
				connectAndPlay(book, context, isOnline, openPlayerActivity);
			} else {
				showStoragePermissionError();
			}
			return;
		}
		final BookMainInfo bookInfo = BookInfoWrapper.createWrapper(book);
		// The flag starts as "not owned". It is cleared when the book is marked available by
		// subscription, when the subscription is not renewed, or when chapter 0 already exists
		// locally.
		boolean isNeedToAddSubscriptionBook = !bookInfo.isMine();
		User user = AccountManager.getInstance().getUser();
		SubscriptionHelper.checkUserForSubscription(user, "audio");
		boolean isAvailBySubscrAndNotUpdated = SubscriptionHelper.isBookAvailableBySubscription(bookInfo);
		if (book.getAvailBySubscr() == 1 || SubscriptionHelper.isSubscriptionNotRenewed(bookInfo) || book.getLocalBookSources().getChapterSource(0) != null) {
			isNeedToAddSubscriptionBook = false;
		}
		// A book that is neither owned nor available by subscription, with the flag cleared, shows
		// the subscription problems dialog and stops here.
		if (!isAvailBySubscrAndNotUpdated && !bookInfo.isMine()) {
			if (!isNeedToAddSubscriptionBook) {
				LTDialogManager.getInstance().showDialog(SubscriptionHasProblemsDialog.newBuilder().build());
				return;
			}
		}
		// The inversion makes the flag true only when it was cleared and the book is not owned.
		// Example: a non-owned book with getAvailBySubscr 1 clears the flag, which becomes true
		// here, so a non-free book is added to the subscription list. Owned books are never added.
		isNeedToAddSubscriptionBook = !(isNeedToAddSubscriptionBook || bookInfo.isMine());
		if (isNeedToAddSubscriptionBook && !bookInfo.isFree())
			LTBookListManager.getInstance().getSubscrsBookList().addBook(bookInfo);

		// Both answers to the permission request end in the same outcomes as the no-activity path:
		// play via connectAndPlay or show the toast.
		PermissionActivity.PermissionHandler permissionHandler = new PermissionActivity.PermissionHandler() {
			@Override
			public void onPermissionDenied() {
				showStoragePermissionError();
			}

			@Override
			public void onPermissionGranted() {
				connectAndPlay(book, context, isOnline, openPlayerActivity);
			}
		};
		// Only BaseActivity and ReaderViewActivity can request permissions. Any other activity is
		// logged to Crashlytics and gets the toast instead of playback.
		if (activity instanceof BaseActivity)
			((BaseActivity) activity).requestPermission(WRITE_EXTERNAL_STORAGE, permissionHandler);
		else if (activity instanceof ReaderViewActivity) {
			((ReaderViewActivity) activity).requestPermission(WRITE_EXTERNAL_STORAGE, permissionHandler);
		}else {
			FirebaseCrashlytics.getInstance().recordException(new Error("BookHelper can't request permissions"));
			showStoragePermissionError();
		}
	}

	/**
	 * Groups with value type 1 become entries with chapter -1 and zero size and duration. Groups
	 * whose type is in audioSupportedGroups become numbered chapters, and other groups are
	 * skipped. Example: a supported group with three medias yields chapters 0, 1 and 2.
	 */
	public static ServerBookSources generateServerBookSources(List<BookMediaGroup> mediaGroups, long hubId) {
		ArrayList<ServerChapterSource> serverChapterSources = new ArrayList<>();
		for(BookMediaGroup mediaGroup : mediaGroups){
			// The counter resets for each group, so chapter numbering restarts in every group.
			int chapterCount = 0;
			for(BookMedia bookMedia: mediaGroup.getBookMedias()){
				if(mediaGroup.getValueType() == 1L) {
					serverChapterSources.add(new ServerChapterSource(bookMedia.getMediaId(), -1, -1, hubId, 0, 0));
				} else {
					for (Integer integer : ServerBookSources.audioSupportedGroups) {
						if (integer == mediaGroup.getValueType()) {
							ServerChapterSource serverChapterSource = new ServerChapterSource(bookMedia.getMediaId(), chapterCount,
									mediaGroup.getValueType(), hubId,
									bookMedia.getSize(), (int) bookMedia.getSeconds());
							// A zero-second chapter is reported to analytics but still added to
							// the list.
							if (serverChapterSource.getSecond() == 0){
								final String message = String.format(Locale.US, "Book: %s, Chapter: %s",
										serverChapterSource.getBookId(),
										serverChapterSource.getChapter());
								Analytics.INSTANCE.getAppAnalytics().trackEvent("System", "Chapter duration fail", message);
							}
							serverChapterSources.add(serverChapterSource);
							chapterCount++;
							// Stopping at the first matching type adds each media at most once.
							break;
						}
					}
				}
			}
		}
		return new ServerBookSources(serverChapterSources);
	}

	/**
	 * When the player holds this book, its live total is returned. Otherwise the result is the
	 * current chapter's progress plus the durations of all earlier chapters. Example: chapter
	 * index 2 at 30 s, with chapters of 100 s and 200 s before it, gives 330.
	 */
	public static long getBookTotalProgress(BookMainInfo book) {
		// Missing server sources give 0 even if the player is playing this book.
		if(book == null || book.getServerBookSources() == null){
			return 0;
		}
		long totalProgress = 0;

		PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
		if (playingItem != null && playingItem.getHubId()  == book.getHubId()) {
			return playingItem.getTotalProgress();
		} else {
			totalProgress += getListeningChapterProgress(book);
			int chapterIndex = book.getListenPosition().getChapterIndex();
			ServerBookSources serverBookSources = book.getServerBookSources();
			if (serverBookSources != null)
				for (int i = 0; i < chapterIndex; ++i)
					if (serverBookSources.getAudioChapter(i) != null)
						totalProgress += serverBookSources.getAudioChapter(i).getSecond();
		}

		return totalProgress;
	}

	/**
	 * When the stored duration is 0, it is summed from the chapter durations and written back to
	 * the book, so later calls reuse it.
	 */
	public static long getBookTotalTime(BookMainInfo book) {
		if (book == null)
			return 0;

		if (book.getDuration() == 0 && book.getServerBookSources() != null) {
			long duration = 0;
			for (int i = 0; i < book.getServerBookSources().getAudioNumChapters(); i++)
				duration += book.getServerBookSources().getAudioChapter(i).getSecond();

			book.setDuration(duration);
		}

		return book.getDuration();
	}

	/**
	 * The player's live duration is used when it holds this book at this chapter. Otherwise the
	 * server source is used if the index is in range and non-null, and failing both the result is
	 * 0.
	 */
	public static int getChapterTotal(Book book, int chapterIndex) {
		if (book == null)
			return 0;

		PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
		if (playingItem != null && playingItem.getHubId() == book.getHubId())
			if (chapterIndex == playingItem.getCurrentChapterIndex())
				return playingItem.getCurrentChapterDuration();

		if (book.getServerBookSources() != null
				&& book.getServerBookSources().getAudioNumChapters() > chapterIndex
				&& book.getServerBookSources().getAudioChapter(chapterIndex) != null)
			return (int) book.getServerBookSources().getAudioChapter(chapterIndex).getSecond();

		return 0;
	}

	/**
	 * Requires a non-null book, because its listen position is read before getChapterTotal's null
	 * check.
	 */
	public static int getCurrentChapterTotal(Book book) {
		return getChapterTotal(book, book.getListenPosition().getChapterIndex());
	}

	/**
	 * Returns the live chapter progress while the player holds this book; otherwise the saved
	 * listen second, or 0 when there is no listen position.
	 */
	public static int getListeningChapterProgress(BookMainInfo book) {
		if (book == null)
			return 0;

		PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
		if (playingItem != null && playingItem.getHubId() == book.getHubId())
			return playingItem.getCurrentChapterProgress();
		return book.getListenPosition() != null ? book.getListenPosition().getSecond() : 0;
	}

	/**
	 * Because && binds tighter than ||, encryption applies to audio books that are owned and
	 * either issued from a library or carry LITRES or SOFT DRM, or to audio books that are not
	 * owned but available by subscription.
	 */
	public static boolean needEncrypt(final BookMainInfo book) {
		return book.isAudio() && ((book.isMine()  && (book.isIssuedFromLibrary()
				|| book.getClassifier().hasDrmType(BookDrmType.LITRES) || book.getClassifier().hasDrmType(BookDrmType.SOFT)))
				|| SubscriptionHelper.isBookAvailableBySubscription(book) && !book.isMine());
	}

	public static void openPlayerActivity(Context context) {
		if (context == null) {
			return;
		}

		Intent intent = new Intent(context, MainActivity.class);
		intent.setAction("ru.calvovel.android.ui.activities.MainActivity.ACTION_OPEN_PLAYER");
		// SINGLE_TOP delivers the intent to a MainActivity already on top instead of stacking a
		// new one, and the action tells it to show the player.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
