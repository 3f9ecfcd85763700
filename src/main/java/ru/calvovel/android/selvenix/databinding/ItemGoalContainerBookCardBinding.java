/*
 * Wraps the item_goal_container_book_card layout, whose only bound view is its RecyclerView root,
 * so this binding holds no child references. The inflate overloads create the layout and hand it
 * to bind, which only checks for null and casts.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.selvenix.R;

public final class ItemGoalContainerBookCardBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemGoalContainerBookCardBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalContainerBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalContainerBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_goal_container_book_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalContainerBookCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen; a root that is not a RecyclerView fails here with
    // ClassCastException.
    return new ItemGoalContainerBookCardBinding((RecyclerView) rootView);
  }
}
