/*
 * Binds the layout item_placeholder_section_art: a ConstraintLayout root plus one required
 * ShimmerFrameLayout child, sectionBookShimmer. bind looks the child up by ID and fails with its
 * resource name if the child is absent. A returned binding therefore always has both fields set.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.user.mybooks.R;

public final class ItemPlaceholderSectionArtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout sectionBookShimmer;

  public ItemPlaceholderSectionArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout sectionBookShimmer) {
    this.rootView = rootView;
    this.sectionBookShimmer = sectionBookShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderSectionArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderSectionArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_placeholder_section_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderSectionArtBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path. At
    // that point id still holds the ID that was not found.
    missingId: {
      id = R.id.sectionBookShimmer;
      ShimmerFrameLayout sectionBookShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sectionBookShimmer == null) {
        break missingId;
      }

      return new ItemPlaceholderSectionArtBinding((ConstraintLayout) rootView, sectionBookShimmer);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message. It
    // throws Resources.NotFoundException itself if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
