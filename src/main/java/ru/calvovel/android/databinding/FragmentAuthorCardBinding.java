/*
 * Binds the author card fragment layout, a CoordinatorLayout root, to typed fields. These cover
 * the app bar, collapsing toolbar, toolbar, name text, photo, subscribe button, tabs and a
 * FixedViewPager. inflate builds the tree from fragment_author_card and delegates to bind, which
 * resolves seven children by id and throws on the first missing one. One field,
 * fragmentAuthorCardRoot, is not a looked-up child but the root itself.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.R.ViewIds;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentAuthorCardBinding implements ViewBinding {
  /**
   * Same object as fragmentAuthorCardRoot, since bind fills both from the one cast root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the root view again rather than a child. findChildViewById searches below the root and
   * never matches the root itself, so bind takes this field by casting instead.
   */
  @NonNull
  public final CoordinatorLayout fragmentAuthorCardRoot;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the app's FixedViewPager, so the view under view_pager must be that class for the
   * lookup to yield it.
   */
  @NonNull
  public final FixedViewPager viewPager;

  public FragmentAuthorCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout fragmentAuthorCardRoot, @NonNull TextView nameView,
      @NonNull ImageView photoImage, @NonNull MaterialButton subscribeButton,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentAuthorCardRoot = fragmentAuthorCardRoot;
    this.nameView = nameView;
    this.photoImage = photoImage;
    this.subscribeButton = subscribeButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params at this point. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_author_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error lines, leaving id set to the failed lookup.
    // The constructor is reached only when all seven lookups succeed.
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup or null check happens here, and id is not updated. A root that is not a
      // CoordinatorLayout throws ClassCastException at this point, while id still holds
      // collapsing_toolbar, instead of producing the missing-view message.
      CoordinatorLayout fragmentAuthorCardRoot = (CoordinatorLayout) rootView;

      id = ViewIds.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ViewIds.subscribe_button;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and fragmentAuthorCardRoot are the same object cast twice, so both fields refer
      // to one view.
      return new FragmentAuthorCardBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          fragmentAuthorCardRoot, nameView, photoImage, subscribeButton, tabs, toolbar, viewPager);
    }
    // For example, if tabs is absent, the toolbar and view_pager lookups are never run and the
    // message names tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
