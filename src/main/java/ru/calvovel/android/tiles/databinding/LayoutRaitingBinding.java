/*
 * Wraps the rating row layout, a star icon plus count and score text, in typed fields. inflate
 * builds the tree from R.layout.layout_raiting and hands it to bind, which checks the star, count
 * and score ids in that order and throws on the first one missing. LayoutItemBookBinding uses this
 * class for both of its rating rows.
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

public final class LayoutRaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRatingStar;

  @NonNull
  public final TextView textViewRatingCount;

  @NonNull
  public final TextView textViewRatingScore;

  /**
   * Stores the views without checking them; bind is the path that confirms they exist.
   */
  public LayoutRaitingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRatingStar, @NonNull TextView textViewRatingCount,
      @NonNull TextView textViewRatingScore) {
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
  public static LayoutRaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_raiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also used by a parent binding on an included layout root, so a failure here surfaces from that
   * parent's bind.
   */
  @NonNull
  public static LayoutRaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so a break reports exactly the view that was absent.
      id = R.id.imageViewRatingStar;
      ImageView imageViewRatingStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRatingStar == null) {
        break missingId;
      }

      id = R.id.textViewRatingCount;
      TextView textViewRatingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCount == null) {
        break missingId;
      }

      id = R.id.textViewRatingScore;
      TextView textViewRatingScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children exist.
      return new LayoutRaitingBinding((LinearLayout) rootView, imageViewRatingStar,
          textViewRatingCount, textViewRatingScore);
    }
    // Reached only through a break; for example, a missing count view gives a message ending in
    // ":id/textViewRatingCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
