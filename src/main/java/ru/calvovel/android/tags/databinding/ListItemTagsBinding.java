/*
 * Gives typed access to a tags row: a LinearLayout root holding a RecyclerView and a
 * MaterialButton. inflate loads list_item_tags and forwards the root to bind, which finds both
 * children by ID before building the binding, so a binding is only made when both exist.
 */
package ru.calvovel.android.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.tags.R;

public final class ListItemTagsBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView tagsRecyclerView;

  @NonNull public final MaterialButton titleTagsButton;

  public ListItemTagsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tagsRecyclerView, @NonNull MaterialButton titleTagsButton) {
    this.rootView = rootView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.titleTagsButton = titleTagsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID not found, so one error path
    // names the first missing child, checked recycler view first.
    missingId: {
      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTagsButton;
      MaterialButton titleTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (titleTagsButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemTagsBinding((LinearLayout) rootView, tagsRecyclerView, titleTagsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
