/*
 * Binds the fullscreen placeholder layout: a CoordinatorLayout root with a Toolbar, an
 * AppBarLayout and a FrameLayout container. inflate creates the view, attaches it if asked, and
 * passes it to bind. bind looks up the three children in a fixed order and throws a
 * NullPointerException naming the first one missing. It casts the root only after all three are
 * found.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.commons.R;

public final class FragmentFullscreenPlaceholderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout appBarFullscreenPlaceholder;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the same object as root, taken by casting rootView rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmentFullscreenPlaceholderRoot;

  public FragmentFullscreenPlaceholderBinding(@NonNull CoordinatorLayout root,
      @NonNull Toolbar actionBar, @NonNull AppBarLayout appBarFullscreenPlaceholder,
      @NonNull FrameLayout fragmentContainer,
      @NonNull CoordinatorLayout fragmentFullscreenPlaceholderRoot) {
    this.root = root;
    this.actionBar = actionBar;
    this.appBarFullscreenPlaceholder = appBarFullscreenPlaceholder;
    this.fragmentContainer = fragmentContainer;
    this.fragmentFullscreenPlaceholderRoot = fragmentFullscreenPlaceholderRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the message names
      // action_bar first, then app_bar_fullscreen_placeholder, then fragment_container.
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_fullscreen_placeholder;
      AppBarLayout appBarFullscreenPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (appBarFullscreenPlaceholder == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      CoordinatorLayout fragmentFullscreenPlaceholderRoot = (CoordinatorLayout) rootView;

      return new FragmentFullscreenPlaceholderBinding((CoordinatorLayout) rootView, actionBar,
          appBarFullscreenPlaceholder, fragmentContainer, fragmentFullscreenPlaceholderRoot);
    }
    // id still holds the lookup that failed; for example, a missing fragment_container reports
    // that ID's resource name, not action_bar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
