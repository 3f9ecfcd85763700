/*
 * Binds a list-item layout whose root is a ConstraintLayout holding two ImageViews and two
 * TextViews, each kept in a final field. The inflate overloads create the tree and pass its root
 * to bind. bind finds the four children by id, takes listItemProfileBannerRoot as the root itself,
 * and either returns the binding or throws, naming the first id it could not find.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.profile.R;

public final class ListItemProfileBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewType;

  /**
   * Not found by id: bind assigns the root view here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout listItemProfileBannerRoot;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * rootView and listItemProfileBannerRoot are separate parameters; bind passes the same view for
   * both. Nothing here checks for null.
   */
  public ListItemProfileBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewType,
      @NonNull ConstraintLayout listItemProfileBannerRoot,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewType = imageViewType;
    this.listItemProfileBannerRoot = listItemProfileBannerRoot;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_profile_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run close image, type image, description, title. Each sets id first, so a break
    // leaves id holding the first missing view.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      // The cast sits between the image and text lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before either TextView is checked, so their absence would
      // not be reported.
      ConstraintLayout listItemProfileBannerRoot = (ConstraintLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The same root is cast again for rootView; this cannot fail once the earlier cast has
      // passed.
      return new ListItemProfileBannerBinding((ConstraintLayout) rootView, imageViewClose,
          imageViewType, listItemProfileBannerRoot, textViewDescription, textViewTitle);
    }
    // Reached only by a break; the resource name gives the message a readable id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
