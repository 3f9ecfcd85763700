/*
 * Binds the listen-button card layout: a FrameLayout root holding time labels, a delimiter, a
 * LoadingButtonView, a play/pause image with its container and a progress bar with its container.
 * The inflate overloads inflate the layout, attach it only on request, and hand the root to bind.
 * bind looks up each of the eight children by ID in a fixed order and returns a binding only when
 * all are found. Otherwise it throws NullPointerException naming the first ID that was missing.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

/**
 * A view binding class for the view_book_card_listen_button.xml layout file.
 */
public final class ViewBookCardListenButtonBinding implements ViewBinding {
  /**
   * The inflated layout root; it must be a FrameLayout, because bind casts it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView fullTime;

  /**
   * Project view type; bind requires the view with ID main_action_button to be this type.
   */
  @NonNull
  public final LoadingButtonView mainActionButton;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout playPauseLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  public ViewBookCardListenButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentTime, @NonNull View delimiter, @NonNull TextView fullTime,
      @NonNull LoadingButtonView mainActionButton, @NonNull ImageView playPause,
      @NonNull RelativeLayout playPauseLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.delimiter = delimiter;
    this.fullTime = fullTime;
    this.mainActionButton = mainActionButton;
    this.playPause = playPause;
    this.playPauseLayout = playPauseLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCardListenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCardListenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_book_card_listen_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCardListenButtonBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Lookups stop at
    // the first missing view, so views later in the order are not checked.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.full_time;
      TextView fullTime = ViewBindings.findChildViewById(rootView, id);
      if (fullTime == null) {
        break missingId;
      }

      id = R.id.main_action_button;
      LoadingButtonView mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_pause_layout;
      RelativeLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ViewBookCardListenButtonBinding((FrameLayout) rootView, currentTime, delimiter,
          fullTime, mainActionButton, playPause, playPauseLayout, progressBar, progressBarLayout);
    }
    // getResourceName turns the failed ID into its full "package:type/entry" name. For example, a
    // missing play_pause view gives a message ending in "id/play_pause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
