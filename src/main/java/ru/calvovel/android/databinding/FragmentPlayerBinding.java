/*
 * Holds typed references to the views of the fragment_player layout, so player code can reach each
 * control without looking it up again. A caller gets an instance from inflate, which builds the
 * layout and then hands its root to bind, or calls bind directly on a view tree it already has.
 * bind looks up twenty-three child views by ID in a fixed order and stops at the first one that is
 * absent, so a binding that bind returns has every field non-null. The root itself must be a
 * RelativeLayout, because bind casts it to that type when it builds the binding.
 */
package ru.calvovel.android.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.player.additional.PlayerSeekBar;
import ru.calvovel.android.ui.views.PlayPauseButtonView;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the same object that bind received; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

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
  public final LinearLayout chapterListAction;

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

  @NonNull
  public final FrameLayout loadBookProgress;

  @NonNull
  public final AppCompatImageView next30secPlayerControl;

  @NonNull
  public final AppCompatImageView nextPlayerControl;

  @NonNull
  public final PlayPauseButtonView playPausePlayerControl;

  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final AppCompatImageView prev30secPlayerControl;

  @NonNull
  public final AppCompatImageView prevPlayerControl;

  @NonNull
  public final PlayerSeekBar seekBar;

  @NonNull
  public final TextView sleepPlayerControl;

  @NonNull
  public final TextView speedPlayerControl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view as given and checks none of them, so direct callers must supply real views
   * themselves.
   */
  public FragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addBookmarkAction, @NonNull AppBarLayout appBar,
      @NonNull ImageView bookImage, @NonNull ImageView bookImageBlurred,
      @NonNull ProgressBar bookTotalProgress, @NonNull MaterialButton buyButton,
      @NonNull LinearLayout chapterListAction, @NonNull TextView chapterTitle,
      @NonNull TextView currentTimeText, @NonNull TextView currentTotalTimeText,
      @NonNull TextView durationTimeText, @NonNull TextView durationTotalTimeText,
      @NonNull FrameLayout loadBookProgress, @NonNull AppCompatImageView next30secPlayerControl,
      @NonNull AppCompatImageView nextPlayerControl,
      @NonNull PlayPauseButtonView playPausePlayerControl,
      @NonNull LinearLayout playerControls,
      @NonNull AppCompatImageView prev30secPlayerControl,
      @NonNull AppCompatImageView prevPlayerControl, @NonNull PlayerSeekBar seekBar,
      @NonNull TextView sleepPlayerControl, @NonNull TextView speedPlayerControl,
      @NonNull Toolbar toolbar) {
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
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller adds getRoot to a parent itself.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the inflater can create layout params for the root, and
    // attaching is always false here. With true, inflate would return the parent rather than the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below reports.
    int id;
    // Any lookup that returns null breaks out of this block, which skips the return and falls
    // through to the throw. The binding is built only when all twenty-three lookups succeed.
    missingId: {
      // The checks run in field order, so when several views are absent only the first is
      // reported. For example, a layout that lacks both book_image and seek_bar reports
      // book_image.
      id = R.id.add_bookmark_action;
      // findViewById searches rootView and its descendants. A view that has this ID but a
      // different class fails the cast with ClassCastException instead of reaching the
      // missing-view error.
      ImageView addBookmarkAction = (ImageView) rootView.findViewById(id);
      if (addBookmarkAction == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = (ImageView) rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_image_blurred;
      ImageView bookImageBlurred = (ImageView) rootView.findViewById(id);
      if (bookImageBlurred == null) {
        break missingId;
      }

      id = R.id.book_total_progress;
      ProgressBar bookTotalProgress = (ProgressBar) rootView.findViewById(id);
      if (bookTotalProgress == null) {
        break missingId;
      }

      id = R.id.buy_button;
      MaterialButton buyButton = (MaterialButton) rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chapter_list_action;
      LinearLayout chapterListAction = (LinearLayout) rootView.findViewById(id);
      if (chapterListAction == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = (TextView) rootView.findViewById(id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = (TextView) rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.current_total_time_text;
      TextView currentTotalTimeText = (TextView) rootView.findViewById(id);
      if (currentTotalTimeText == null) {
        break missingId;
      }

      id = R.id.duration_time_text;
      TextView durationTimeText = (TextView) rootView.findViewById(id);
      if (durationTimeText == null) {
        break missingId;
      }

      id = R.id.duration_total_time_text;
      TextView durationTotalTimeText = (TextView) rootView.findViewById(id);
      if (durationTotalTimeText == null) {
        break missingId;
      }

      id = R.id.load_book_progress;
      FrameLayout loadBookProgress = (FrameLayout) rootView.findViewById(id);
      if (loadBookProgress == null) {
        break missingId;
      }

      id = R.id.next_30sec_player_control;
      AppCompatImageView next30secPlayerControl = (AppCompatImageView) rootView.findViewById(id);
      if (next30secPlayerControl == null) {
        break missingId;
      }

      id = R.id.next_player_control;
      AppCompatImageView nextPlayerControl = (AppCompatImageView) rootView.findViewById(id);
      if (nextPlayerControl == null) {
        break missingId;
      }

      id = R.id.play_pause_player_control;
      // The view found here must be an instance of PlayPauseButtonView, or the cast throws before
      // the null check runs.
      PlayPauseButtonView playPausePlayerControl = (PlayPauseButtonView) rootView.findViewById(id);
      if (playPausePlayerControl == null) {
        break missingId;
      }

      id = R.id.player_controls;
      LinearLayout playerControls = (LinearLayout) rootView.findViewById(id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.prev_30sec_player_control;
      AppCompatImageView prev30secPlayerControl = (AppCompatImageView) rootView.findViewById(id);
      if (prev30secPlayerControl == null) {
        break missingId;
      }

      id = R.id.prev_player_control;
      AppCompatImageView prevPlayerControl = (AppCompatImageView) rootView.findViewById(id);
      if (prevPlayerControl == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      PlayerSeekBar seekBar = (PlayerSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sleep_player_control;
      TextView sleepPlayerControl = (TextView) rootView.findViewById(id);
      if (sleepPlayerControl == null) {
        break missingId;
      }

      id = R.id.speed_player_control;
      TextView speedPlayerControl = (TextView) rootView.findViewById(id);
      if (speedPlayerControl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view must be the androidx.appcompat Toolbar, not the platform Toolbar class, for this
      // cast to succeed.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // RelativeLayout therefore throws ClassCastException even when all children exist.
      return new FragmentPlayerBinding((RelativeLayout) rootView, addBookmarkAction, appBar,
          bookImage, bookImageBlurred, bookTotalProgress, buyButton, chapterListAction,
          chapterTitle, currentTimeText, currentTotalTimeText, durationTimeText,
          durationTotalTimeText, loadBookProgress, next30secPlayerControl, nextPlayerControl,
          playPausePlayerControl, playerControls, prev30secPlayerControl,
          prevPlayerControl, seekBar, sleepPlayerControl, speedPlayerControl, toolbar);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so that the
    // message is readable. getResourceName throws Resources.NotFoundException for an ID it does
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, naming the view, instead of as a later null dereference
    // in the code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
