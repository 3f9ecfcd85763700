/*
 * Binds the layout item_read_and_listen_card: a LinearLayout root holding twelve required child
 * views. These include an ImageView cover, title and author TextViews, a LinearProgressIndicator,
 * a ProgressView and a BookCardLockView. bind looks them up one by one in a fixed order and aborts
 * with the resource name of the first one missing, so callers never get a binding with a null
 * field. Both inflate overloads build the tree and then run the same bind checks.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calvovel.android.design.progress.ProgressView;
import ru.calvovel.android.user.mybooks.R;
import ru.calvovel.android.user.mybooks.presentation.view.BookCardLockView;

public final class ItemReadAndListenCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookCardLockView bookCardLockView;

  @NonNull
  public final ImageView buttonBookCardActions;

  @NonNull
  public final FrameLayout frameLayoutBookCardCoverContainer;

  @NonNull
  public final ImageView imageViewBookCardCover;

  @NonNull
  public final LinearLayout linearLayoutBookCardContainer;

  @NonNull
  public final LinearProgressIndicator progressBookCard;

  @NonNull
  public final TextView progressBookCardText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView textViewBookCardCoverAuthor;

  @NonNull
  public final TextView textViewBookCardCoverTitle;

  @NonNull
  public final TextView textViewBookCardState;

  @NonNull
  public final TextView tvProgressChapter;

  /**
   * Takes every view already resolved and does no checks of its own. Code that calls it directly
   * instead of through bind must supply non-null views of the right types itself.
   */
  public ItemReadAndListenCardBinding(@NonNull LinearLayout rootView,
      @NonNull BookCardLockView bookCardLockView, @NonNull ImageView buttonBookCardActions,
      @NonNull FrameLayout frameLayoutBookCardCoverContainer,
      @NonNull ImageView imageViewBookCardCover,
      @NonNull LinearLayout linearLayoutBookCardContainer,
      @NonNull LinearProgressIndicator progressBookCard, @NonNull TextView progressBookCardText,
      @NonNull ProgressView progressView, @NonNull TextView textViewBookCardCoverAuthor,
      @NonNull TextView textViewBookCardCoverTitle, @NonNull TextView textViewBookCardState,
      @NonNull TextView tvProgressChapter) {
    this.rootView = rootView;
    this.bookCardLockView = bookCardLockView;
    this.buttonBookCardActions = buttonBookCardActions;
    this.frameLayoutBookCardCoverContainer = frameLayoutBookCardCoverContainer;
    this.imageViewBookCardCover = imageViewBookCardCover;
    this.linearLayoutBookCardContainer = linearLayoutBookCardContainer;
    this.progressBookCard = progressBookCard;
    this.progressBookCardText = progressBookCardText;
    this.progressView = progressView;
    this.textViewBookCardCoverAuthor = textViewBookCardCoverAuthor;
    this.textViewBookCardCoverTitle = textViewBookCardCoverTitle;
    this.textViewBookCardState = textViewBookCardState;
    this.tvProgressChapter = tvProgressChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadAndListenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the card comes back detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadAndListenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps attachment under this method's control.
    // The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_read_and_listen_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadAndListenCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. After a break, it is the ID of the first missing
    // view.
    int id;
    missingId: {
      // The order of the lookups below decides which ID is reported. If both bookCardLockView and
      // tvProgressChapter are missing, only bookCardLockView is named, since its check breaks out
      // first.
      id = R.id.bookCardLockView;
      BookCardLockView bookCardLockView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardLockView == null) {
        break missingId;
      }

      id = R.id.buttonBookCardActions;
      ImageView buttonBookCardActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookCardActions == null) {
        break missingId;
      }

      id = R.id.frameLayoutBookCardCoverContainer;
      FrameLayout frameLayoutBookCardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBookCardCoverContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBookCardCover;
      ImageView imageViewBookCardCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookCardCover == null) {
        break missingId;
      }

      id = R.id.linearLayoutBookCardContainer;
      LinearLayout linearLayoutBookCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBookCardContainer == null) {
        break missingId;
      }

      id = R.id.progressBookCard;
      // The lookup result is assigned straight to the declared type. If a view has this ID but a
      // different class, assignment throws ClassCastException rather than yielding null.
      LinearProgressIndicator progressBookCard = ViewBindings.findChildViewById(rootView, id);
      if (progressBookCard == null) {
        break missingId;
      }

      id = R.id.progressBookCardText;
      TextView progressBookCardText = ViewBindings.findChildViewById(rootView, id);
      if (progressBookCardText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textViewBookCardCoverAuthor;
      TextView textViewBookCardCoverAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardCoverAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBookCardCoverTitle;
      TextView textViewBookCardCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardCoverTitle == null) {
        break missingId;
      }

      id = R.id.textViewBookCardState;
      TextView textViewBookCardState = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookCardState == null) {
        break missingId;
      }

      id = R.id.tvProgressChapter;
      TextView tvProgressChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressChapter == null) {
        break missingId;
      }

      // All twelve lookups have passed their null checks by this point. The root is cast to
      // LinearLayout, so a root of another type throws ClassCastException here.
      return new ItemReadAndListenCardBinding((LinearLayout) rootView, bookCardLockView,
          buttonBookCardActions, frameLayoutBookCardCoverContainer, imageViewBookCardCover,
          linearLayoutBookCardContainer, progressBookCard, progressBookCardText, progressView,
          textViewBookCardCoverAuthor, textViewBookCardCoverTitle, textViewBookCardState,
          tvProgressChapter);
    }
    // Converts the failed numeric ID into its resource name so the message identifies the view,
    // for example the name for tvProgressChapter if that one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
