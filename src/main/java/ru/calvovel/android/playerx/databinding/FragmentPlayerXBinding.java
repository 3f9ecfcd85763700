/*
 * Holds typed references to every view the main player layout needs, so callers reach controls,
 * labels and images without repeated lookups. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. The root view is stored twice, as the private
 * root and as fragmentPlayerRoot. The included sync block is exposed as its own nested binding
 * rather than as a plain view.
 */
package ru.calvovel.android.playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.player.shared.additional.PlayerSeekBar;
import ru.calvovel.android.player.shared.databinding.LayoutSyncBinding;
import ru.calvovel.android.player.shared.view.PlayPauseButtonView;
import ru.calvovel.android.playerx.R;

public final class FragmentPlayerXBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as fragmentPlayerRoot, so both fields refer
   * to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBookmarkAction;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView bookImageBlurred;

  @NonNull
  public final ProgressBar bookTotalProgress;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final ConstraintLayout chapterListAction;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView currentTotalTimeText;

  @NonNull
  public final TextView durationTimeText;

  @NonNull
  public final TextView durationTotalTimeText;

  /**
   * This view is never looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout fragmentPlayerRoot;

  @NonNull
  public final LinearLayout layoutHidePlayer;

  @NonNull
  public final FrameLayout loadBookProgress;

  @NonNull
  public final ImageView next30secPlayerControl;

  @NonNull
  public final ImageView nextPlayerControl;

  @NonNull
  public final PlayPauseButtonView playPausePlayerControl;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final ImageView prev30secPlayerControl;

  @NonNull
  public final ImageView prevPlayerControl;

  @NonNull
  public final PlayerSeekBar seekBar;

  @NonNull
  public final TextView sleepPlayerControl;

  @NonNull
  public final TextView speedPlayerControl;

  /**
   * Unlike the other fields this is a binding for an included layout, not a view; the views inside
   * that block are reached through it.
   */
  @NonNull
  public final LayoutSyncBinding syncWithTextBookBlock;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private FragmentPlayerXBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addBookmarkAction, @NonNull AppBarLayout appBar,
      @NonNull ImageView bookImage, @NonNull ImageView bookImageBlurred,
      @NonNull ProgressBar bookTotalProgress, @NonNull MaterialButton buyButton,
      @NonNull ConstraintLayout chapterListAction, @NonNull TextView chapterTitle,
      @NonNull TextView currentTimeText, @NonNull TextView currentTotalTimeText,
      @NonNull TextView durationTimeText, @NonNull TextView durationTotalTimeText,
      @NonNull RelativeLayout fragmentPlayerRoot, @NonNull LinearLayout layoutHidePlayer,
      @NonNull FrameLayout loadBookProgress, @NonNull ImageView next30secPlayerControl,
      @NonNull ImageView nextPlayerControl, @NonNull PlayPauseButtonView playPausePlayerControl,
      @NonNull LinearLayout playerControls, @NonNull ImageView prev30secPlayerControl,
      @NonNull ImageView prevPlayerControl, @NonNull PlayerSeekBar seekBar,
      @NonNull TextView sleepPlayerControl, @NonNull TextView speedPlayerControl,
      @NonNull LayoutSyncBinding syncWithTextBookBlock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addBookmarkAction = addBookmarkAction;
    this.appBar = appBar;
    this.bookImage = bookImage;
    this.bookImageBlurred = bookImageBlurred;
    this.bookTotalProgress = bookTotalProgress;
    this.buyButton = buyButton;
    this.chapterListAction = chapterListAction;
    this.chapterTitle = chapterTitle;
    this.currentTimeText = currentTimeText;
    this.currentTotalTimeText = currentTotalTimeText;
    this.durationTimeText = durationTimeText;
    this.durationTotalTimeText = durationTotalTimeText;
    this.fragmentPlayerRoot = fragmentPlayerRoot;
    this.layoutHidePlayer = layoutHidePlayer;
    this.loadBookProgress = loadBookProgress;
    this.next30secPlayerControl = next30secPlayerControl;
    this.nextPlayerControl = nextPlayerControl;
    this.playPausePlayerControl = playPausePlayerControl;
    this.playerControls = playerControls;
    this.prev30secPlayerControl = prev30secPlayerControl;
    this.prevPlayerControl = prevPlayerControl;
    this.seekBar = seekBar;
    this.sleepPlayerControl = sleepPlayerControl;
    this.speedPlayerControl = speedPlayerControl;
    this.syncWithTextBookBlock = syncWithTextBookBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerXBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root element's layout attributes into
    // params, so a caller that attaches the result later must supply params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater then
    // returns the inflated layout instead of the parent, and bind needs that layout as its root.
    // Attaching is done by hand below, with the params already built from parent.
    View root = inflater.inflate(R.layout.fragment_player_x, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerXBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so when several are absent
    // only the earliest in this order is reported. For example, if both the seek bar and the
    // toolbar are missing, the message names seek_bar, because the toolbar is checked last.
    missingId: {
      id = R.id.add_bookmark_action;
      // findChildViewById returns null when no matching view is found, and that null triggers the
      // break. A view found with the wrong class fails at the assignment with ClassCastException
      // instead.
      ImageView addBookmarkAction = ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkAction == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_image_blurred;
      ImageView bookImageBlurred = ViewBindings.findChildViewById(rootView, id);
      if (bookImageBlurred == null) {
        break missingId;
      }

      id = R.id.book_total_progress;
      ProgressBar bookTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookTotalProgress == null) {
        break missingId;
      }

      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chapter_list_action;
      ConstraintLayout chapterListAction = ViewBindings.findChildViewById(rootView, id);
      if (chapterListAction == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.current_total_time_text;
      TextView currentTotalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTotalTimeText == null) {
        break missingId;
      }

      id = R.id.duration_time_text;
      TextView durationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeText == null) {
        break missingId;
      }

      id = R.id.duration_total_time_text;
      TextView durationTotalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (durationTotalTimeText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. This cast runs only after the lookups above have
      // all succeeded, so a wrong root type shows up as ClassCastException rather than as the
      // missing-view message.
      RelativeLayout fragmentPlayerRoot = (RelativeLayout) rootView;

      id = R.id.layoutHidePlayer;
      LinearLayout layoutHidePlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidePlayer == null) {
        break missingId;
      }

      id = R.id.load_book_progress;
      FrameLayout loadBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadBookProgress == null) {
        break missingId;
      }

      id = R.id.next_30sec_player_control;
      ImageView next30secPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (next30secPlayerControl == null) {
        break missingId;
      }

      id = R.id.next_player_control;
      ImageView nextPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayerControl == null) {
        break missingId;
      }

      id = R.id.play_pause_player_control;
      PlayPauseButtonView playPausePlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (playPausePlayerControl == null) {
        break missingId;
      }

      id = R.id.player_controls;
      LinearLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.prev_30sec_player_control;
      ImageView prev30secPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (prev30secPlayerControl == null) {
        break missingId;
      }

      id = R.id.prev_player_control;
      ImageView prevPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayerControl == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PlayerSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sleep_player_control;
      TextView sleepPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (sleepPlayerControl == null) {
        break missingId;
      }

      id = R.id.speed_player_control;
      TextView speedPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (speedPlayerControl == null) {
        break missingId;
      }

      id = R.id.sync_with_text_book_block;
      // The included block is looked up as a plain View because its fields come from the nested
      // binding built next, not from this class.
      View syncWithTextBookBlock = ViewBindings.findChildViewById(rootView, id);
      if (syncWithTextBookBlock == null) {
        break missingId;
      }
      // The nested binding is built only after the null check above, so it never receives a
      // missing view; any checks it runs on its own children happen here, before the toolbar
      // lookup.
      LayoutSyncBinding binding_syncWithTextBookBlock = LayoutSyncBinding.bind(syncWithTextBookBlock);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. It is the same object as
      // fragmentPlayerRoot, and the cast cannot fail here because the cast above already
      // succeeded.
      return new FragmentPlayerXBinding((RelativeLayout) rootView, addBookmarkAction, appBar,
          bookImage, bookImageBlurred, bookTotalProgress, buyButton, chapterListAction, chapterTitle,
          currentTimeText, currentTotalTimeText, durationTimeText, durationTotalTimeText,
          fragmentPlayerRoot, layoutHidePlayer, loadBookProgress, next30secPlayerControl,
          nextPlayerControl, playPausePlayerControl, playerControls, prev30secPlayerControl,
          prevPlayerControl, seekBar, sleepPlayerControl, speedPlayerControl,
          binding_syncWithTextBookBlock, toolbar);
    }
    // id still holds the ID assigned just before the break, so getResourceName turns exactly the
    // missing view into a readable name. A missing toolbar, for example, yields a message ending
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare nothing, yet any of
    // them can end with it when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
