/*
 * Binds the dialog_fragment_four_book_buy_book layout, rooted at a CardView, to ten required
 * children. These are two MaterialButtons, three TextViews, three ImageViews and two
 * MaterialProgressBars. The inflate overloads create the tree and pass its root to bind. bind
 * checks the ten ids in a fixed order and builds the binding only when all are found, throwing
 * with the first missing id's resource name otherwise.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class DialogFragmentFourBookBuyBookBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as MaterialButton, so the view under action_description must be a MaterialButton or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton actionDescription;

  @NonNull
  public final TextView buyBookText;

  /**
   * An ImageView; bind only requires that the id resolve to one and sets no listeners, leaving
   * click handling to callers.
   */
  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final ImageView firstBookImage;

  @NonNull
  public final TextView firstBookText;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Required along with progressSecond; bind tests only that a view was found, not its visibility,
   * so both must stay in the layout.
   */
  @NonNull
  public final MaterialProgressBar progressFirst;

  @NonNull
  public final MaterialProgressBar progressSecond;

  @NonNull
  public final ImageView secondBookImage;

  @NonNull
  public final TextView secondBookText;

  /**
   * Assigns all ten views unchecked; bind is what ensures each is non-null.
   */
  public DialogFragmentFourBookBuyBookBinding(@NonNull CardView rootView,
      @NonNull MaterialButton actionDescription, @NonNull TextView buyBookText,
      @NonNull ImageView dialogCloseBtn, @NonNull ImageView firstBookImage,
      @NonNull TextView firstBookText, @NonNull MaterialButton okButton,
      @NonNull MaterialProgressBar progressFirst, @NonNull MaterialProgressBar progressSecond,
      @NonNull ImageView secondBookImage, @NonNull TextView secondBookText) {
    this.rootView = rootView;
    this.actionDescription = actionDescription;
    this.buyBookText = buyBookText;
    this.dialogCloseBtn = dialogCloseBtn;
    this.firstBookImage = firstBookImage;
    this.firstBookText = firstBookText;
    this.okButton = okButton;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.secondBookImage = secondBookImage;
    this.secondBookText = secondBookText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFourBookBuyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFourBookBuyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_fragment_four_book_buy_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFourBookBuyBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups run in alphabetical id order: if dialog_close_btn and ok_button are both
    // absent, dialog_close_btn is reported, being third in the order against sixth.
    missingId: {
      id = R.ViewIds.action_description;
      MaterialButton actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.ViewIds.buy_book_text;
      TextView buyBookText = ViewBindings.findChildViewById(rootView, id);
      if (buyBookText == null) {
        break missingId;
      }

      id = R.ViewIds.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.ViewIds.first_book_image;
      ImageView firstBookImage = ViewBindings.findChildViewById(rootView, id);
      if (firstBookImage == null) {
        break missingId;
      }

      id = R.ViewIds.first_book_text;
      TextView firstBookText = ViewBindings.findChildViewById(rootView, id);
      if (firstBookText == null) {
        break missingId;
      }

      id = R.ViewIds.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.ViewIds.progress_first;
      MaterialProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.ViewIds.progress_second;
      MaterialProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.ViewIds.second_book_image;
      ImageView secondBookImage = ViewBindings.findChildViewById(rootView, id);
      if (secondBookImage == null) {
        break missingId;
      }

      id = R.ViewIds.second_book_text;
      TextView secondBookText = ViewBindings.findChildViewById(rootView, id);
      if (secondBookText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all ten lookups
      // succeeded.
      return new DialogFragmentFourBookBuyBookBinding((CardView) rootView, actionDescription,
          buyBookText, dialogCloseBtn, firstBookImage, firstBookText, okButton, progressFirst,
          progressSecond, secondBookImage, secondBookText);
    }
    // id still holds the value of the lookup that returned null, since the break skips later
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
