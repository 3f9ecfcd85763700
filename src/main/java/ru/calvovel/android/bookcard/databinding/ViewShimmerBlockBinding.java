/*
 * Binds the shimmer block, whose views are inflated straight into a parent the caller supplies
 * rather than under a root of their own. The parent then serves as the binding's root, and bind
 * requires the inner FrameLayout somewhere below it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ViewShimmerBlockBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameLayoutShimmerInnerBlock;

  public ViewShimmerBlockBinding(@NonNull View rootView,
      @NonNull FrameLayout frameLayoutShimmerInnerBlock) {
    this.rootView = rootView;
    this.frameLayoutShimmerInnerBlock = frameLayoutShimmerInnerBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the @NonNull contract explicitly, since the parent is both where the views go and the
    // root that is returned.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so there is no
    // detached state and no attachToParent choice.
    inflater.inflate(R.layout.view_shimmer_block, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShimmerBlockBinding bind(@NonNull View rootView) {
    // The lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.frameLayoutShimmerInnerBlock;
      FrameLayout frameLayoutShimmerInnerBlock = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutShimmerInnerBlock == null) {
        break missingId;
      }

      return new ViewShimmerBlockBinding(rootView, frameLayoutShimmerInnerBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
