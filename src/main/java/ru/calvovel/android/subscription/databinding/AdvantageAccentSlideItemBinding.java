/*
 * Wraps the accent advantage slide item layout, a card holding a cover image, a title and a
 * subtitle. The inflate overloads build the tree from the layout resource, optionally add it to a
 * parent, and pass the root to bind. bind finds each child by id and throws, naming the first one
 * that is absent.
 */
package ru.calvovel.android.subscription.databinding;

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

import ru.calvovel.android.subscription.R;

public final class AdvantageAccentSlideItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the views without checking them; bind is what guarantees all three were found.
   */
  public AdvantageAccentSlideItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewCover, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCover = imageViewCover;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantageAccentSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the view is inflated unattached so the
   * parent's layout params apply, then it is added here.
   */
  @NonNull
  public static AdvantageAccentSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advantage_accent_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantageAccentSlideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order cover, subtitle, title; a layout lacking both text views reports
      // only the subtitle id.
      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new AdvantageAccentSlideItemBinding((CardView) rootView, imageViewCover,
          textViewSubTitle, textViewTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
