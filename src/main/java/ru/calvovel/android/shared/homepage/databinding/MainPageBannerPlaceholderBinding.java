/*
 * Wraps the main page banner placeholder layout, giving typed access to its root linear layout and
 * three shimmer frame views. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and pass the root to bind. bind looks up each child by id and
 * then constructs the binding. A binding exists only when all three children are found; otherwise
 * bind throws, naming the first id that is missing.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.shared.homepage.R;

public final class MainPageBannerPlaceholderBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; the other fields are descendants that bind finds under it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShimmerFrameLayout auxFlEndBannerPlaceholder;

  @NonNull
  public final ShimmerFrameLayout auxFlStartBannerPlaceholder;

  @NonNull
  public final ShimmerFrameLayout mainTabHeaderBannerPlaceholder;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that verifies
   * they exist.
   */
  public MainPageBannerPlaceholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShimmerFrameLayout auxFlEndBannerPlaceholder,
      @NonNull ShimmerFrameLayout auxFlStartBannerPlaceholder,
      @NonNull ShimmerFrameLayout mainTabHeaderBannerPlaceholder) {
    this.rootView = rootView;
    this.auxFlEndBannerPlaceholder = auxFlEndBannerPlaceholder;
    this.auxFlStartBannerPlaceholder = auxFlStartBannerPlaceholder;
    this.mainTabHeaderBannerPlaceholder = mainTabHeaderBannerPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent still supplies layout params, then adds the
   * view itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MainPageBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_page_banner_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order end, start, header; if the end and start views are both absent,
      // the message names only the end id.
      id = R.id.auxFlEndBannerPlaceholder;
      ShimmerFrameLayout auxFlEndBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (auxFlEndBannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.auxFlStartBannerPlaceholder;
      ShimmerFrameLayout auxFlStartBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (auxFlStartBannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.mainTabHeaderBannerPlaceholder;
      ShimmerFrameLayout mainTabHeaderBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHeaderBannerPlaceholder == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, so a root of another type throws ClassCastException
      // here.
      return new MainPageBannerPlaceholderBinding((LinearLayoutCompat) rootView,
          auxFlEndBannerPlaceholder, auxFlStartBannerPlaceholder, mainTabHeaderBannerPlaceholder);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
