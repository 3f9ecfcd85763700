/*
 * Binds view_collection_header, a LinearLayout root with title and subtitle TextViews. bind finds
 * subtitle first and then title, and throws a NullPointerException naming the first one that is
 * absent. It constructs the binding only when both exist. The inflate overloads inflate the layout
 * and route the result through bind.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewCollectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ViewCollectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind gets the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.view_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Because subtitle is checked before title, a layout lacking both reports subtitle.
    missingId: {
      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ViewCollectionHeaderBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
