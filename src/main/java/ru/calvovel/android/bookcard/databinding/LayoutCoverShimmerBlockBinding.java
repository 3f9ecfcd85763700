/*
 * Binds the cover placeholder layout: a root ConstraintLayout and four ShimmerBlock children for
 * author name, cover image, title and a second title line. Inflation goes through bind, which
 * resolves the children in a fixed order and stops at the first one not found. It then throws a
 * NullPointerException with that id's resource name. The root is stored twice, as rootView and as
 * layoutCoverShimmerBlockRoot.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.ShimmerBlock;

public final class LayoutCoverShimmerBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root once for this field and again for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCoverShimmerBlockRoot;

  @NonNull
  public final ShimmerBlock shimmerAuthorName;

  @NonNull
  public final ShimmerBlock shimmerCoverImage;

  @NonNull
  public final ShimmerBlock shimmerTitle;

  @NonNull
  public final ShimmerBlock shimmerTitleSecondLine;

  public LayoutCoverShimmerBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCoverShimmerBlockRoot,
      @NonNull ShimmerBlock shimmerAuthorName, @NonNull ShimmerBlock shimmerCoverImage,
      @NonNull ShimmerBlock shimmerTitle, @NonNull ShimmerBlock shimmerTitleSecondLine) {
    this.rootView = rootView;
    this.layoutCoverShimmerBlockRoot = layoutCoverShimmerBlockRoot;
    this.shimmerAuthorName = shimmerAuthorName;
    this.shimmerCoverImage = shimmerCoverImage;
    this.shimmerTitle = shimmerTitle;
    this.shimmerTitleSecondLine = shimmerTitleSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverShimmerBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverShimmerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.layout_cover_shimmer_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverShimmerBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run author name, cover image, title, then the second title line. If both the title
    // and the author name are absent, only shimmerAuthorName is reported, since it is checked
    // first.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout layoutCoverShimmerBlockRoot = (ConstraintLayout) rootView;

      id = R.id.shimmerAuthorName;
      ShimmerBlock shimmerAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuthorName == null) {
        break missingId;
      }

      id = R.id.shimmerCoverImage;
      ShimmerBlock shimmerCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCoverImage == null) {
        break missingId;
      }

      id = R.id.shimmerTitle;
      ShimmerBlock shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = R.id.shimmerTitleSecondLine;
      ShimmerBlock shimmerTitleSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleSecondLine == null) {
        break missingId;
      }

      return new LayoutCoverShimmerBlockBinding((ConstraintLayout) rootView,
          layoutCoverShimmerBlockRoot, shimmerAuthorName, shimmerCoverImage, shimmerTitle,
          shimmerTitleSecondLine);
    }
    // getResourceName turns the failed id into package:type/entry text. For example, the message
    // ends in id/shimmerTitle when the title block is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
