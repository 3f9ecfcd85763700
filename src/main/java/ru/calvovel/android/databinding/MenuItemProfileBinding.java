/*
 * Wraps menu_item_profile, a ConstraintLayout root holding a foreground frame and two image views.
 * bind looks up the three children in order and throws a NullPointerException naming the first
 * absent id. The fourth field needs no lookup because it refers to the root itself. Both inflate
 * overloads create the view detached and add it to a parent only on request before binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class MenuItemProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flProfileIconForeground;

  @NonNull
  public final ImageView ivProfileMenuItem;

  @NonNull
  public final ImageView ivProfileNavBarLabel;

  /**
   * Holds the same object as root, since bind assigns it from rootView instead of searching
   * children. A change through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout llProfileMenuItem;

  public MenuItemProfileBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flProfileIconForeground, @NonNull ImageView ivProfileMenuItem,
      @NonNull ImageView ivProfileNavBarLabel, @NonNull ConstraintLayout llProfileMenuItem) {
    this.root = root;
    this.flProfileIconForeground = flProfileIconForeground;
    this.ivProfileMenuItem = ivProfileMenuItem;
    this.ivProfileNavBarLabel = ivProfileNavBarLabel;
    this.llProfileMenuItem = llProfileMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.menu_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_profile_icon_foreground;
      FrameLayout flProfileIconForeground = ViewBindings.findChildViewById(rootView, id);
      if (flProfileIconForeground == null) {
        break missingId;
      }

      id = R.id.iv_profile_menu_item;
      ImageView ivProfileMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileMenuItem == null) {
        break missingId;
      }

      id = R.id.ivProfileNavBarLabel;
      ImageView ivProfileNavBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileNavBarLabel == null) {
        break missingId;
      }

      // The root view carries this reference itself, so it is taken from rootView directly instead
      // of searched for among its children.
      ConstraintLayout llProfileMenuItem = (ConstraintLayout) rootView;

      return new MenuItemProfileBinding((ConstraintLayout) rootView, flProfileIconForeground,
          ivProfileMenuItem, ivProfileNavBarLabel, llProfileMenuItem);
    }
    // id still holds the failed lookup, which getResourceName expands to a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
