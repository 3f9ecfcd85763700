/*
 * Gives typed access to the three views of the layout_mark_block layout: a review button, a
 * SimpleRatingBar and a title TextView under a LinearLayout root. inflate creates the layout and
 * optionally attaches it, then calls bind. bind resolves the three children in a fixed order and
 * stops at the first one that is absent. A binding is returned only when all three were found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.SimpleRatingBar;

public final class LayoutMarkBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWriteReview;

  @NonNull
  public final SimpleRatingBar srbUserRating;

  @NonNull
  public final TextView tvRatingTitle;

  public LayoutMarkBlockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWriteReview, @NonNull SimpleRatingBar srbUserRating,
      @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.srbUserRating = srbUserRating;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mark_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still naming that view,
      // so later views are never searched. Example: if srb_user_rating is absent, btn_write_review
      // is found, then id is set to srb_user_rating's resource, the lookup returns null, and the
      // throw below names srb_user_rating even if tv_rating_title is also missing.
      id = R.id.btn_write_review;
      MaterialButton btnWriteReview = rootView.findViewById(id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.srb_user_rating;
      SimpleRatingBar srbUserRating = rootView.findViewById(id);
      if (srbUserRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = rootView.findViewById(id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast still requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new LayoutMarkBlockBinding((LinearLayout) rootView, btnWriteReview, srbUserRating,
          tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
