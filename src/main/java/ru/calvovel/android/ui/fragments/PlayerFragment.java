/*
 * Runs the audiobook player screen. It ties the layout's controls to the shared
 * AudioPlayerInteractor and shows the playing book's chapter and total progress, bookmarks,
 * chapter download progress and a buy or obtain button, and it keeps the toolbar's list and
 * archive items current. onViewCreated finds the views, registers the fragment as a delegate with
 * the account, download, player, purchase, library, shelf and book-list managers, and calls
 * loadCurrentBook, which starts an asynchronous book load whose result goes to action objects.
 * Many callbacks wrap their work in an action handed to the fragment helper's executeOnVisible,
 * while others change views directly. A current chapter index of -1 marks an item with no loaded
 * chapter, and several methods hide or disable controls in that case. Bookmark loads are held in a
 * CompositeSubscription that exists only between onStart and onStop.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.player.ui.fragment.actions.ObtainFromLibraryListener;
import app.player.ui.fragment.actions.BookmarksLoadConsumer;
import app.player.ui.fragment.actions.AddToListListener;
import app.player.ui.fragment.actions.SleepMenuItemListener;
import app.player.ui.fragment.actions.CancelLibraryRequestListener;
import app.player.ui.fragment.actions.RequestFromLibrarianListener;
import app.player.ui.fragment.actions.RequestStatusAction;
import app.player.ui.fragment.actions.BookmarkRemovedAction2;
import app.player.ui.fragment.actions.BookTimeExpiredAction;
import app.player.ui.fragment.actions.MoveToArchiveListener;
import app.player.ui.fragment.actions.ErrorLogger;
import app.player.ui.fragment.actions.BookActionListener;
import app.player.ui.fragment.actions.MenuItemClickAdapter;
import app.player.ui.fragment.actions.NavigationClickListener;
import app.player.ui.fragment.actions.CacheDiscardAction;
import app.player.ui.fragment.actions.RemoveFromAllListsListener;
import app.player.ui.fragment.actions.BookmarkAddedAction2;
import app.player.ui.fragment.actions.ShowMessageAction;
import app.player.ui.fragment.actions.GetAsPresentListener;
import app.player.ui.fragment.actions.ProgressChangeAction;
import app.player.ui.fragment.actions.BookmarksLoadMapper;
import app.player.ui.fragment.actions.AddBookmarkClickListener;
import app.player.ui.fragment.actions.PlaybackChangeAction;
import app.player.ui.fragment.actions.PlayingMetadataAction;
import app.player.ui.fragment.actions.BookLoadErrorAction;
import app.player.ui.fragment.actions.LoginLoadAction;
import app.player.ui.fragment.actions.PurchaseCompleteAction;
import app.player.ui.fragment.actions.AboutBookListener;
import app.player.ui.fragment.actions.MoveFromArchiveListener;
import app.player.ui.fragment.actions.BookLoadSuccessAction;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.manager.LibraryManager;
import ru.calvovel.android.shelves.BookEventsListener;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.additional.BookmarkManager;
import ru.calvovel.android.player.additional.PlayerSeekBar;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.player.event.SleepTimerState;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.activities.PlayerBookmarkActivity;
import ru.calvovel.android.ui.dialogs.SpeedControlBottomSheetDialog;
import ru.calvovel.android.ui.views.PlayPauseButtonView;
import ru.calvovel.android.utils.AudioBookHelper;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.BookPriceTextBuilder;
import ru.calvovel.android.utils.PaymentsUtilsKt;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class PlayerFragment extends BaseFragment implements View.OnClickListener,
        AudioPlayerInteractor.Delegate, BookmarkManager.Delegate,
        LTPurchaseManager.Delegate, AccountManager.Delegate, LibraryManager.AudioDelegate,
        LTBookDownloadManager.ChapterDelegate, BookEventsListener, LTBookListManager.Delegate {
    public static final int defaultProgress = 0;
    /**
     * Created again in each onStart and unsubscribed in onStop, because an RxJava 1
     * CompositeSubscription that has been unsubscribed at once unsubscribes anything added to it
     * later.
     */
    public CompositeSubscription subscriptions;

    /**
     * Copied from the playing item in loadCurrentBook; -1 means no chapter is loaded, and
     * updateMenuItems then hides the list and archive items.
     */
    public int currentChapterIndex;
    public BookMainInfo currentBook;
    /**
     * Holds only the bookmarks of the current chapter, and setBookmarks replaces the whole list
     * each time it runs.
     */
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public boolean isLoadingBook;
    /**
     * Hub id of the book on screen; resetPlayerViews sets it back to 0, and onClick passes it to
     * the bookmark screen.
     */
    public long bookHubId = 0;
    public long pendingBookId;

    public ImageView bookImage;
    public ImageView bookImageBlurred;
    public View loadBookProgress;
    public MaterialButton buyButton;
    public TextView currentTimeText;
    public TextView durationTimeText;
    public View chapterListButton;
    public ImageView addBookmarkButton;

    public PlayerSeekBar seekBar;
    /**
     * Set while the user drags the seek bar, from onStartTrackingTouch to onStopTrackingTouch.
     */
    public boolean isSeeking = false;

    public PlayPauseButtonView playPauseButton;

    public TextView currentTotalTimeText;
    public TextView durationTotalTimeText;
    public ProgressBar bookTotalProgress;

    public TextView chapterTitle;

    public ImageView nextButton;
    public ImageView prevButton;

    public Toolbar toolbar;
    public View appBar;
    /**
     * Assigned in onViewCreated after the toolbar menu is inflated; hideMenuItem and showMenuItem
     * do nothing until then.
     */
    public Menu toolbarMenu;
    public Subscription bookSubscription;
    public PopupMenu sleepPopupMenu;
    public TextView sleepButton;
    public TextView speedButton;
    /**
     * Last known position in the current chapter, in the same seconds units as the seek bar;
     * updateChapterProgress and the end of a user drag both write it.
     */
    public int chapterProgress;
    public Handler handler = new Handler();
    /**
     * True when the current chapter index is among the book's local sources, which makes
     * updateChapterProgress fill the seek bar's secondary progress.
     */
    public boolean isLocalChapter;

    /**
     * Starts at normal speed and is replaced in onViewCreated by the player's current playback
     * speed when a playback state exists.
     */
    public float playbackSpeed = 1.0f;

    /**
     * Arguments are an empty bundle, so the fragment reads everything it shows from the player
     * singletons and not from its arguments.
     */
    public static PlayerFragment newInstance() {
        final Bundle args = new Bundle();
        final PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calling this before the menu exists is a no-op; after that, the id must be in the inflated
     * player menu, because the item found is used without a null check.
     */
    public final void hideMenuItem(int menuId) {
        if (toolbarMenu != null) {
            final MenuItem item = toolbarMenu.findItem(menuId);
            item.setVisible(false);
        }
    }

    /**
     * A null title keeps the item's current title. The View listener is wrapped in a
     * MenuItemClickAdapter so that menu items and view clicks can share listener classes.
     */
    public final void showMenuItem(int menuId, View.OnClickListener clickListener, @Nullable String title) {
        if (toolbarMenu != null) {
            final MenuItem item = toolbarMenu.findItem(menuId);
            if (title != null) {
                item.setTitle(title);
            }
            item.setOnMenuItemClickListener(new MenuItemClickAdapter(clickListener));
            item.setVisible(true);
        }
    }

    /**
     * The error code and message are not used; this does the same thing as requestStatusDidChange
     * for the hub id.
     */
    @Override
    public void errorRequestStatusDidChange(final long hubId, final int code, final String message) {
        getFragmentHelper().executeOnVisible(new RequestStatusAction(this, hubId));
    }

    @Override
    public void bookTimeExpired(final long hubID) {
        getFragmentHelper().executeOnVisible(new BookTimeExpiredAction(this, hubID));
    }

    // Takes a duration in seconds and formats it as HH:MM:SS
    public final String formatDuration(long millis) {
        // Negative input is clamped to zero, so a position past the end never shows a minus sign
        // inside the time. For example, 3725 becomes 3725000 ms, giving 1 hour, 62 minus 60 = 2
        // minutes and 3725 minus 3720 = 5 seconds, which prints as 01:02:05.
        millis = millis < 0 ? 0 : millis;
        millis = millis * 1000;
        // Locale.US keeps the digits ASCII whatever the device locale is. Hours are not wrapped at
        // 24, so 90000 seconds prints as 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    @Override
    public void cacheDidDiscard() {
        getFragmentHelper().executeOnVisible(new CacheDiscardAction(this));
    }

    @Nullable
    public final PlayingItem currentPlayingItem() {
        return AudioPlayerInteractor.getInstance().getPlayingItem();
    }

    /**
     * Redraws the screen for a loaded book. It does nothing if the fragment is detached, and it
     * resets the views if either argument is null. Chapter and total time left are both worked out
     * as total minus progress; for example, a 600 second chapter at 150 seconds shows 450 seconds
     * left.
     */
    public final void updateBookInfo(BookMainInfo book, PlayingItem playingItem) {
        if (getContext() == null || !isAdded()) {
            return;
        }
        if (book == null || playingItem == null) {
            resetPlayerViews();
            return;
        }
        // A chapter counts as local only when the book has local sources and they contain the
        // playing item's chapter index.
        isLocalChapter = book.getLocalBookSources() != null &&
                book.getLocalBookSources().contains(playingItem.getCurrentChapterIndex());
        bookHubId = book.getHubId();
        updateSpeedText(playbackSpeed);
        // Membership in the user's books decides whether the add-to-list item shows, before
        // updateMenuItems refines it.
        toolbar.getMenu().findItem(R.id.menu_item_to_list).setVisible(book.isMine());
        // An index of -1 means no chapter is ready, so next and previous are greyed out and
        // disabled and the bookmark button is hidden further down.
        boolean isBookLoaded = playingItem.getCurrentChapterIndex() != -1;
        if (isBookLoaded) {
            nextButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.player_control_color));
            prevButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.player_control_color));
            nextButton.setEnabled(true);
            prevButton.setEnabled(true);
        } else {
            nextButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.player_control_color_disabled));
            prevButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.player_control_color_disabled));
            nextButton.setEnabled(false);
            prevButton.setEnabled(false);
        }

        updatePlayPauseState(AudioPlayerInteractor.getInstance().getPlayerState());
        updateChapterProgress(
                AudioBookHelper.getListeningChapterProgress(book),
                AudioBookHelper.getCurrentChapterTotal(book.getBook()),
                AudioBookHelper.getCurrentChapterTotal(book.getBook()) - AudioBookHelper.getListeningChapterProgress(book)
        );
        updateBookProgress(
                AudioBookHelper.getBookTotalProgress(book),
                AudioBookHelper.getBookTotalTime(book),
                AudioBookHelper.getBookTotalTime(book) - AudioBookHelper.getBookTotalProgress(book)
        );
        // Passes false so the bookmark load counts as a plain refresh and not a reload.
        loadBookmarks(false);
        int visible = playingItem.getCurrentChapterIndex() != -1 ? View.VISIBLE : View.GONE;
        addBookmarkButton.setVisibility(visible);

        // While a book is still loading, the steps below are skipped, so the load spinner, chapter
        // list click and buy button keep their current state.
        if (isLoadingBook) return;

        loadBookProgress.setVisibility(View.GONE);
        if (isBookLoaded) {
            buyButton.setVisibility(View.GONE);
            chapterListButton.setOnClickListener(this);
        } else {
            chapterListButton.setOnClickListener(null);

            buyButton.setVisibility(View.VISIBLE);
            // BookActionListener stays the click handler for the free, gift, can-gift and buy
            // branches; only the present and library branches replace it.
            View.OnClickListener buyButtonListener = new BookActionListener(book);
            BookPriceTextBuilder builder = new BookPriceTextBuilder();
            // Branches are checked in order, and the first match sets the label, listener and
            // tint. For example, a library user's book that is not yet requested and is marked
            // instant reaches the obtain-from-library branch, even if the book is also free.
            if (!book.isMine() && book.getClassifier().isTtsAudioBook()) {
                builder.setStartText(LitresApp.getInstance().getString(R.string.action_get_as_present).toUpperCase());
                buyButtonListener = new GetAsPresentListener(book);
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_orange_stroke));
            } else if (AccountManager.isLibraryUser(AccountManager.getInstance().getUser()) && book.isAvailableInLibrary()) {
                // An existing library request turns the button into a cancel action, whatever the
                // availability value is.
                if (book.isRequestedFromLibrary()) {
                    builder.setStartText(LitresApp.getInstance().getString(R.string.action_cancel_request).toUpperCase());
                    buyButtonListener = new CancelLibraryRequestListener(book);
                } else if ("instant".equals(book.getLibraryAvailability())) {
                    builder.setStartText(LitresApp.getInstance().getString(R.string.action_obtain_from_library_listen).toUpperCase());
                    buyButtonListener = new ObtainFromLibraryListener(book);
                } else {
                    builder.setStartText(LitresApp.getInstance().getString(R.string.action_request_from_librarian).toUpperCase());
                    buyButtonListener = new RequestFromLibrarianListener(book);
                }
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_orange_stroke));
            } else if (book.isFree()) {
                builder.setStartText(LitresApp.getInstance().getString(R.string.player_label_free).toUpperCase());
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_orange_stroke));
            } else if (book.isInGifts()) {
                builder.setStartText(LitresApp.getInstance().getString(R.string.action_take_as_free).toUpperCase());
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_orange_stroke));
            } else if (BookHelper.canGetAsGift(book)) {
                builder.setStartText(LitresApp.getInstance().getString(R.string.four_book_present).toUpperCase());
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_purple_stroke));
            } else {
                buyButton.setBackgroundTintList(ContextCompat.getColorStateList(LitresApp.getInstance(), R.color.btn_green_stroke));
                // The in-app price is used only when not all payments are enabled and the book has
                // an in-app name; the asterisk is added in the opposite case on the same flag,
                // when the in-app name is missing.
                float price = !PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && book.getInAppName() != null
                        ? book.getInAppPrice() : book.getPrice();
                float basePrice = !PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && book.getInAppName() != null
                        ? book.getInAppBasePrice() : book.getBasePrice();
                boolean showAsterisk = !PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && book.getInAppName() == null;
                builder.setStartText(getContext().getString(R.string.action_buy))
                        .setPrice(price)
                        .addAsterisk(showAsterisk);
                // The base price is added only when the book's regular price is below its regular
                // base price, even if the in-app price was chosen above.
                if (book.getPrice() < book.getBasePrice()) {
                    builder.setBasePrice(basePrice);
                }
            }
            buyButton.setText(builder.build(requireContext()));
            buyButton.setOnClickListener(buyButtonListener);
        }
    }

    /**
     * Needs a playing item, and it must run after onStart has created subscriptions. The current
     * chapter's markers are cleared first, so an old book's bookmarks are not left on the bar
     * while the new list loads.
     */
    public final void loadBookmarks(boolean reload) {
        final PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
        if (playingItem == null) {
            return;
        }
        setBookmarks(new ArrayList<>());
        // The flag true and the reload value go to the mapper; the result goes to
        // BookmarksLoadConsumer, and errors only go to ErrorLogger.
        Subscription subscription = BookmarkManager.getInstance().
                getUserBookmarks(playingItem.getHubId(), true)
                .flatMap(new BookmarksLoadMapper(this, reload, playingItem))
                .subscribe(new BookmarksLoadConsumer(this), ErrorLogger.INSTANCE);
        // Kept in the composite so that onStop cancels a load still running.
        subscriptions.add(subscription);
    }

    /**
     * Also reads the currentChapterIndex field, so it should run after loadCurrentBook has set
     * that field for the same book.
     */
    public final void updateMenuItems(@Nullable BookMainInfo bookMainInfo) {
        if (bookMainInfo == null) {
            hideMenuItem(R.id.menu_item_remove_from_all_lists);
            hideMenuItem(R.id.menu_item_to_list);
        } else if (currentChapterIndex == -1 || !bookMainInfo.isMine()) {
            hideMenuItem(R.id.menu_item_remove_from_all_lists);
            hideMenuItem(R.id.menu_item_to_list);
        } else {
            // Shelves come from BookShelvesManager by hub id and may be null, which is treated
            // like an empty list.
            @Nullable List shelves = BookShelvesManager.INSTANCE.getShelvesForBook(bookMainInfo.getHubId());
            if (!BookHelper.isArchiveBook(bookMainInfo.getHubId()) &&
                    !BookHelper.isNotInListBook(bookMainInfo.getHubId()) &&
                    shelves != null && shelves.size() > 0) {
                // The shelf count is appended in parentheses; for example, a book on three shelves
                // gets the label followed by "(3)".
                String title = LitresApp.getInstance().getString(R.string.delete_from_all_lists_action) +
                        "(" + shelves.size() + ")";
                showMenuItem(
                        R.id.menu_item_remove_from_all_lists,
                        new RemoveFromAllListsListener(bookMainInfo),
                        title
                );
            } else {
                hideMenuItem(R.id.menu_item_remove_from_all_lists);
            }

            showMenuItem(
                    R.id.menu_item_to_list,
                    new AddToListListener(this, bookMainInfo), null
            );
        }

        Book book = bookMainInfo == null ? null : bookMainInfo.getBook();
        // Archive actions are hidden when there is no book, no chapter is loaded, or the book is
        // reachable only by subscription without being bought or free. Otherwise exactly one of
        // move-to and move-from archive is shown, depending on whether the book is archived now.
        if (book == null || currentChapterIndex == -1 || (book.isAvailableBySubscription() &&
                !book.isPurchased() && !book.isFree())) {
            hideMenuItem(R.id.menu_item_from_archive);
            hideMenuItem(R.id.menu_item_to_archive);
        } else {
            if (!BookHelper.isArchiveBook(book.getHubId())) {
                showMenuItem(R.id.menu_item_to_archive, new MoveToArchiveListener(this, book), null);
                hideMenuItem(R.id.menu_item_from_archive);
            } else {
                showMenuItem(R.id.menu_item_from_archive, new MoveFromArchiveListener(this, book), null);
                hideMenuItem(R.id.menu_item_to_archive);
            }
        }
    }

    /**
     * Any book load still running is cancelled first, so a slow answer for an earlier item cannot
     * overwrite the screen for the new one.
     */
    public final void loadCurrentBook() {
        if (bookSubscription != null && !bookSubscription.isUnsubscribed()) {
            bookSubscription.unsubscribe();
        }
        PlayingItem currentPlayingItem = currentPlayingItem();
        if (currentPlayingItem == null) {
            resetPlayerViews();
            return;
        }
        // The hub id and chapter index are stored before the asynchronous load starts, so
        // updateMenuItems and the download filter already match the new item.
        bookHubId = currentPlayingItem.getHubId();
        currentChapterIndex = currentPlayingItem.getCurrentChapterIndex();
        bookSubscription = BookHelper.loadBook(currentPlayingItem.getHubId(), false)
                .subscribe(new BookLoadSuccessAction(this, currentPlayingItem), new BookLoadErrorAction(this, currentPlayingItem));
    }

    public final void showMessage(final long hubId, final String errorDescription, final String title) {
        getFragmentHelper().executeOnVisible(new ShowMessageAction(this, errorDescription, title, hubId));
    }

    /**
     * Returns the screen to its empty state: the load spinner shows, time texts read 00:00:00, the
     * seek bar and its markers are zeroed, cover images become a placeholder colour, and every
     * list and archive menu item is hidden through updateMenuItems(null).
     */
    public final void resetPlayerViews() {
        isLoadingBook = false;
        bookHubId = 0;

        loadBookProgress.setVisibility(View.VISIBLE);

        buyButton.setVisibility(View.GONE);
        addBookmarkButton.setVisibility(View.GONE);

        chapterListButton.setOnClickListener(null);

        chapterTitle.setText("");

        currentTotalTimeText.setVisibility(View.GONE);
        durationTotalTimeText.setVisibility(View.GONE);
        bookTotalProgress.setVisibility(View.GONE);

        bookImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(LitresApp.getInstance(), R.color.book_card_view_placeholder)));
        bookImageBlurred.setImageDrawable(new ColorDrawable(ContextCompat.getColor(LitresApp.getInstance(), R.color.book_card_view_placeholder)));

        currentTimeText.setText(formatDuration(0));
        durationTimeText.setText(formatDuration(0));
        seekBar.setFullTime(0);
        seekBar.setMax(0);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        updateMenuItems(null);
    }

    public final void updateSpeedText(float speed) {
        if (this.playbackSpeed != speed) {
            this.playbackSpeed = speed;
        }
        // The number pattern comes from a string resource, so the speed text follows whatever
        // format that resource gives.
        DecimalFormat decimalFormat = new DecimalFormat(LitresApp.getInstance().getResources().getString(R.string.player_view_speed_button_text));
        String formatted = decimalFormat.format(speed);
        speedButton.setText(formatted);
    }

    /**
     * Scales the downloaded fraction to the seek bar's range. For example, 250 of 1000 bytes with
     * a bar maximum of 400 gives 250 × 400 / 1000 = 100. The product is worked out as a long
     * before the float division, so large byte counts do not overflow int. Callers pass a nonzero
     * total.
     */
    public final void updateSecondaryProgress(final long downloadedBytes, final long totalBytes) {
        int maxSeek = seekBar.getMax();
        int secondaryProgress = (int) ((downloadedBytes * maxSeek) / (float) totalBytes);
        seekBar.setSecondaryProgress(secondaryProgress);
    }

    public final void updatePlayPauseState(PlaybackChangeEvent.PlayerState playerState) {
        if (playerState == null) {
            return;
        }
        // Cases are the ordinals of PlaybackChangeEvent.PlayerState
        switch (playerState.ordinal()) {
            case 1:
                playPauseButton.setState(PlayPauseButtonView.State.PLAY);
                break;
            case 0:
            case 3:
                playPauseButton.setState(PlayPauseButtonView.State.PAUSE);
                break;
            case 2:
                playPauseButton.setState(PlayPauseButtonView.State.BUFFERING);
                break;
            default:
                Timber.d("Unhandled state %s", playerState);
        }
    }

    /**
     * Does nothing without a playing item. The seek bar's maximum and full time are set to the
     * chapter length, so progress and the secondary progress share that scale.
     */
    public final void updateChapterProgress(int seekTo, int fullTime, int chapterLeft) {
        PlayingItem playingItem = currentPlayingItem();
        if (playingItem == null) {
            return;
        }
        chapterProgress = seekTo;
        durationTimeText.setText('\u2212' + formatDuration(chapterLeft));
        seekBar.setFullTime(fullTime);
        seekBar.setMax(fullTime);
        seekBar.setProgress(seekTo);

        if (isLocalChapter) {
            // Equal arguments fill the secondary progress to the bar's maximum, because a local
            // chapter needs no download.
            updateSecondaryProgress(100, 100);
        }
    }

    /**
     * The name chapterLeft here holds the time left in the whole book. Totals are hidden when
     * there is no item or no chapter is loaded, and the long values are cast to int for the
     * ProgressBar.
     */
    public final void updateBookProgress(long seekTo, long fullTime, long chapterLeft) {
        if (currentPlayingItem() == null || currentPlayingItem().getCurrentChapterIndex() == -1) {
            currentTotalTimeText.setVisibility(View.GONE);
            durationTotalTimeText.setVisibility(View.GONE);
            bookTotalProgress.setVisibility(View.GONE);
            return;
        }
        currentTotalTimeText.setVisibility(View.VISIBLE);
        durationTotalTimeText.setVisibility(View.VISIBLE);
        bookTotalProgress.setVisibility(View.VISIBLE);
        currentTotalTimeText.setText(formatDuration(seekTo));
        currentTotalTimeText.setContentDescription(String.format(LitresApp.getInstance().getString(R.string.book_progress_content_description), formatDuration(seekTo)));
        durationTotalTimeText.setText('\u2212' + formatDuration(chapterLeft));
        durationTotalTimeText.setContentDescription(String.format(LitresApp.getInstance().getString(R.string.book_time_left_content_descriprion), formatDuration(chapterLeft)));
        bookTotalProgress.setMax((int) fullTime);
        bookTotalProgress.setProgress((int) seekTo);
    }

    @Override
    public void onChapterDownloadProgressChanged(final long bookId, final int chapterPosition, final long bytesLoaded, final long totalBytes) {
        // Only the chapter on screen, in the playing book, moves the secondary progress. A zero
        // total is skipped because it would divide by zero in updateSecondaryProgress.
        boolean hasPlayingItem = currentPlayingItem() != null;
        if (hasPlayingItem && bookId == currentPlayingItem().getHubId() && currentChapterIndex == chapterPosition) {
            if (totalBytes != 0) {
                updateSecondaryProgress(bytesLoaded, totalBytes);
            }
        }
    }

    /**
     * Of the chapter download events, only progress changes this screen; start, completion, pause,
     * cancel and failure leave the views as they are.
     */
    @Override
    public void onChapterDownloadStart(long hubId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadComplete(final long hubId, final int chapterIndex) {
    }

    @Override
    public void onChapterDownloadPaused(long hubId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadCancelled(long hubId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadFailed(long hubId, int chapterIndex) {

    }

    @Override
    public void onClick(View v) {
        // Every branch except sleep, speed and unknown ids records an analytics event before it
        // acts.
        switch (v.getId()) {
            case R.id.play_pause_player_control:
                // Pausing goes straight to the player, but starting goes through
                // AudioBookHelper.playBook with the current hub id, and only when an item is
                // queued.
                if (AudioPlayerInteractor.getInstance().isPlaying()) {
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                            "Pause",
                            "From_app");
                    AudioPlayerInteractor.getInstance().pause();
                } else {
                    if (currentPlayingItem() != null) {
                        Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                                "Play",
                                "From_app");
                        AudioBookHelper.playBook(getActivity(), currentPlayingItem().getHubId(), false, true);
                    }
                }
                break;
            case R.id.next_player_control:
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                        "Next chapter",
                        "From_app");
                AudioPlayerInteractor.getInstance().playNextChapter();
                break;
            case R.id.prev_player_control:
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                        "Previous chapter",
                        "From_app");
                AudioPlayerInteractor.getInstance().playPrevChapter();
                break;
            case R.id.sleep_player_control:
                sleepPopupMenu.show();
                break;
            case R.id.speed_player_control:
                // The speed sheet is shown only while the fragment is attached and has a fragment
                // manager, so a late click after detaching does nothing.
                if (isAdded() && getFragmentManager() != null) {
                    SpeedControlBottomSheetDialog.newInstance().show(getFragmentManager(), "speed_dialog");
                }
                break;
            case R.id.chapter_list_action:
                // Opens the chapter and bookmark screen for bookHubId, but only while the player
                // has an item.
                if (AudioPlayerInteractor.getInstance().getPlayingItem() != null) {
                    Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                            "Open chapters bookmark screen", "");
                    Intent intent = new Intent(getActivity(), PlayerBookmarkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("ru.calvovel.android.PlayerBookmarkActivity.EXTRAS_BOOK_ID", bookHubId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.next_30sec_player_control:
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                        "Forward 30 sec",
                        "From_app");
                AudioPlayerInteractor.getInstance().slideForward();
                break;
            case R.id.prev_30sec_player_control:
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                        "Back 30 sec",
                        "From_app");
                AudioPlayerInteractor.getInstance().slideBackward();
                break;
            default:
                Timber.d("Unknown id = " + v.getId());
        }
    }

    @Override
    public String getScreenName() {
        return "Player screen";
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // Registers this fragment with the managers before the views are found. Their callbacks
        // then go mostly to executeOnVisible actions, which the fragment helper runs.
        super.onViewCreated(view, savedInstanceState);
        AccountManager.getInstance().addDelegate(this);

        LTBookDownloadManager.INSTANCE.addDelegate(this);

        bookImage = (ImageView) view.findViewById(R.id.book_image);
        bookImageBlurred = (ImageView) view.findViewById(R.id.book_image_blurred);
        loadBookProgress = view.findViewById(R.id.load_book_progress);
        buyButton = (MaterialButton) view.findViewById(R.id.buy_button);
        AudioPlayerInteractor.getInstance().addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);
        LibraryManager.getInstance().addDelegate(this);
        BookShelvesManager.INSTANCE.addBookEventsListener(this);
        LTBookListManager.getInstance().addDelegate(this);

        chapterListButton = view.findViewById(R.id.chapter_list_action);
        chapterListButton.setOnClickListener(this);

        addBookmarkButton = (ImageView) view.findViewById(R.id.add_bookmark_action);
        addBookmarkButton.setOnClickListener(new AddBookmarkClickListener(this));

        currentTotalTimeText = (TextView) view.findViewById(R.id.current_total_time_text);
        durationTotalTimeText = (TextView) view.findViewById(R.id.duration_total_time_text);
        bookTotalProgress = (ProgressBar) view.findViewById(R.id.book_total_progress);

        chapterTitle = (TextView) view.findViewById(R.id.chapter_title);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_player_toolbar_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // The menu is inflated before toolbarMenu is assigned, so the hide and show calls that
        // follow can find their items.
        toolbar.inflateMenu(R.menu.menu_player);
        appBar = view.findViewById(R.id.app_bar);
        toolbarMenu = toolbar.getMenu();
        hideMenuItem(R.id.action_share);
        showMenuItem(R.id.action_about_book, new AboutBookListener(this), null);

        seekBar = (PlayerSeekBar) view.findViewById(R.id.seek_bar);

        currentTimeText = (TextView) view.findViewById(R.id.current_time_text);
        durationTimeText = (TextView) view.findViewById(R.id.duration_time_text);

        prevButton = (ImageView) view.findViewById(R.id.prev_player_control);
        playPauseButton = (PlayPauseButtonView) view.findViewById(R.id.play_pause_player_control);
        nextButton = (ImageView) view.findViewById(R.id.next_player_control);
        sleepButton = (TextView) view.findViewById(R.id.sleep_player_control);
        speedButton = (TextView) view.findViewById(R.id.speed_player_control);

        // onProgressChanged runs for both user and programmatic changes, so the time texts follow
        // every setProgress call. Time left is the bar maximum minus progress; for example, max
        // 600 and progress 150 shows −00:07:30.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentTimeText.setText(formatDuration(progress));
                currentTimeText.setContentDescription(String.format(LitresApp.getInstance().getString(R.string.chapter_progress_content_description), formatDuration(progress)));
                String chapterLeftTime = formatDuration(seekBar.getMax() - progress);
                durationTimeText.setText(String.format("\u2212%s", chapterLeftTime));
                durationTimeText.setContentDescription(String.format(LitresApp.getInstance().getString(R.string.chapter_left_content_description), chapterLeftTime));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is told the new position only when the drag ends, not for each step
                // while dragging.
                int progress = seekBar.getProgress();
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Player",
                        "Seek to time", "");
                AudioPlayerInteractor.getInstance().seekTo(progress);
                chapterProgress = progress;
                isSeeking = false;
            }
        });

        prevButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        View prev30sec = view.findViewById(R.id.prev_30sec_player_control);
        View next30sec = view.findViewById(R.id.next_30sec_player_control);

        prev30sec.setOnClickListener(this);
        next30sec.setOnClickListener(this);

        speedButton.setOnClickListener(this);
        sleepButton.setOnClickListener(this);

        // Runs after every view it may touch through resetPlayerViews has been assigned.
        loadCurrentBook();

        // Built after loadCurrentBook, so the sleep menu exists only once the book load has
        // started; it must exist before a sleep button click reaches onClick.
        sleepPopupMenu = new PopupMenu(getContext(), sleepButton);
        sleepPopupMenu.setGravity(Gravity.BOTTOM);
        sleepPopupMenu.setOnMenuItemClickListener(SleepMenuItemListener.INSTANCE);
        sleepPopupMenu.inflate(R.menu.menu_player_sleep_control);
        PlaybackStateCompat currentPlaybackState = AudioPlayerInteractor.getInstance().getCurrentPlaybackState();
        // With no playback state yet, the speed falls back to 1.0 and is shown through
        // updateSpeedText.
        playbackSpeed = currentPlaybackState == null ? 1.0f : currentPlaybackState.getPlaybackSpeed();
        updateSpeedText(playbackSpeed);
    }

    @Override
    public void onStart() {
        // Created before super.onStart and before the bookmark delegate is registered, so any
        // bookmark load that starts from here on has a live composite to join.
        subscriptions = new CompositeSubscription();
        super.onStart();
        BookmarkManager.getInstance().addDelegate(this);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateOpenBookButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks are reloaded each time the screen comes back to the foreground, with reload
        // set to true.
        loadBookmarks(true);
    }

    @Override
    public void onStop() {
        // Cancels all bookmark loads started since onStart; a new composite is made on the next
        // start.
        subscriptions.unsubscribe();
        super.onStop();
    }

    @Override
    public void requestStatusDidChange(final long hubId) {
        getFragmentHelper().executeOnVisible(new RequestStatusAction(this, hubId));
    }

    /**
     * Keeps only bookmarks whose chapter index matches the playing chapter. Their seconds become
     * seek bar markers, and the bar's full time is set to the chapter duration. It does nothing
     * when no item is queued.
     */
    public void setBookmarks(List<Bookmark> chapterBookmarks) {
        PlayingItem currentPlayingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
        if (currentPlayingItem == null) {
            return;
        }
        ArrayList<Integer> chapterBookmarksSeconds = new ArrayList<>();
        int size = chapterBookmarks.size();
        bookmarks = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (chapterBookmarks.get(i).getChapterIndex() == currentPlayingItem.getCurrentChapterIndex()) {
                this.bookmarks.add(chapterBookmarks.get(i));
                chapterBookmarksSeconds.add(chapterBookmarks.get(i).getSecond());
            }
        }
        seekBar.setFullTime(currentPlayingItem.getCurrentChapterDuration());
        seekBar.setBookmarks(chapterBookmarksSeconds);
    }

    /**
     * Whole-book download, deletion, purchase start or failure, payment check, logout, rename and
     * shelf-change events do not change this screen.
     */
    @Override
    public void onDownloadStarted(long hubId) {

    }

    @Override
    public void onDownloadProgressChanged(long hubId, int progress) {

    }

    @Override
    public void onDownloadFailed(long hubId, int errorCode) {

    }

    @Override
    public void onDownloadCompleted(long hubId) {

    }

    @Override
    public void onBookDeleted(long hubID, boolean isFsError) {

    }

    @Override
    public void onDownloadCancelled(long hubId, boolean isFsError) {

    }

    @Override
    public void onPurchaseStart(long hubId, PurchaseItem.ItemType itemType) {

    }

    /**
     * Only a completed purchase is acted on, through an action given the hub id.
     */
    @Override
    public void onPurchaseComplete(final long hubId, PurchaseItem.ItemType itemType) {
        getFragmentHelper().executeOnVisible(new PurchaseCompleteAction(this, hubId));
    }

    @Override
    public void onPurchaseFail(long hubId, PurchaseItem.ItemType itemType) {

    }

    @Override
    public void onStartCheckPayment(long hubId, PurchaseItem.ItemType itemType) {

    }

    /**
     * After login, the playing book is loaded again so that its ownership and price details can
     * reflect the new account.
     */
    @Override
    public void userDidLogin() {
        if (currentPlayingItem() != null) {
            BookHelper.loadBook(currentPlayingItem().getHubId(), false, new LoginLoadAction(this));
        }
    }

    @Override
    public void userDidLogout() {

    }

    @Override
    public void didFailToLogin(final String login, final String password, final int errorCode, final String errorDescription) {

    }

    @Override
    public void onPlayBackChange(final PlaybackChangeEvent playbackChangeEvent) {
        getFragmentHelper().executeOnVisible(new PlaybackChangeAction(this, playbackChangeEvent));
    }

    @Override
    public void onProgressChange(final long currentSecondTotal, final PlayingItem playingItem, final SleepTimerState sleepTimerState) {
        getFragmentHelper().executeOnVisible(new ProgressChangeAction(this, currentSecondTotal, playingItem, sleepTimerState));
    }

    @Override
    public void onBookmarkRenamed(long hubId, Bookmark bookmark) {

    }

    @Override
    public void onBookmarkAdded(final long hubId, final Bookmark bookmark) {
        getFragmentHelper().executeOnVisible(new BookmarkAddedAction2(this, bookmark));
    }

    @Override
    public void onBookmarkRemoved(final long hubId, final Bookmark bookmark) {
        getFragmentHelper().executeOnVisible(new BookmarkRemovedAction2(this, bookmark));

    }

    /**
     * The icon changes at once, before the add finishes, and not through executeOnVisible.
     */
    @Override
    public void onBookmarkStartAdd(final long bookId, final Bookmark bookmark) {
        addBookmarkButton.setImageResource(R.drawable.ic_ab_bookmark_selected);
    }

    /**
     * Ignores changes for other books by comparing with bookHubId, then reloads the current
     * chapter's bookmarks.
     */
    @Override
    public void onBookmarksChanged(long bookId, List<Bookmark> bookmarkList) {
        if (bookHubId == bookId) {
            loadBookmarks(true);
        }
    }

    @Override
    public void onBookInPlayerStateChanged(final PlayingMetadata playingMetadata) {
        getFragmentHelper().executeOnVisible(new PlayingMetadataAction(this, playingMetadata));
    }

    /**
     * Archiving is handled like any other shelf move.
     */
    @Override
    public void onBookWasPutToArchive(long bookId, List<Long> newShelvesIds, List<Long> prevShelvesIds) {
        onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds);
    }

    @Override
    public void onPutBookToShelf(final long hubId, final List<Long> listIds, List<Long> oldListIds) {
        // Only a move of the playing book matters; the book is loaded again and the result goes to
        // updateMenuItems, so list and archive items match the new shelves.
        if (currentPlayingItem() != null && currentPlayingItem().getHubId() == hubId) {
            BookHelper.loadBook(hubId, this::updateMenuItems);
        }
    }

    /**
     * Fragment deletions, shelf content changes and book-list changes are ignored here.
     */
    @Override
    public void onFragmentDeleted(long hubId) {

    }

    @Override
    public void onBooksOnShelfChanged(long fragmentId, @NotNull List<Long> bookIds) {

    }

    @Override
    public void didChangeBook(int currentIndex, long currentHubID, LTBookListManager.ChangeType changeType) {

    }
}
