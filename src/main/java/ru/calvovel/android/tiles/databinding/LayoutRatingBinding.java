/*
 * Gives typed access to the rating layout: a star image, a rating score and a rating count text.
 * Unlike the other bindings, its root is a LinearLayout. inflate builds the tree from
 * layout_rating and passes the root to bind. bind requires all three children, checked in a fixed
 * order, and throws on the first one it cannot find.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRatingStar;

  @NonNull
  public final TextView textViewRatingCount;

  @NonNull
  public final TextView textViewRatingScore;

  public LayoutRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewRatingStar,
      @NonNull TextView textViewRatingCount, @NonNull TextView textViewRatingScore) {
    this.rootView = rootView;
    this.imageViewRatingStar = imageViewRatingStar;
    this.textViewRatingCount = textViewRatingCount;
    this.textViewRatingScore = textViewRatingScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflated root's layout_ attributes have nothing to apply to until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root rather than parent. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewRatingStar;
      ImageView imageViewRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRatingStar == null) {
        break missingId;
      }

      id = R.id.textViewRatingCount;
      TextView textViewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCount == null) {
        break missingId;
      }

      id = R.id.textViewRatingScore;
      TextView textViewRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingScore == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is changed to
      // another type.
      return new LayoutRatingBinding((LinearLayout) rootView, imageViewRatingStar,
          textViewRatingCount, textViewRatingScore);
    }
    // The checks run star, count, score. If the count and score views are both missing, id is
    // R.id.textViewRatingCount when the block exits, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
