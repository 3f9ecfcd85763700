/*
 * Binds one row of a book-list layout. bind finds five children under the root by ID: an actions
 * ImageView, a FrameLayout, a covers ImageView and two TextViews. It stores them in final fields
 * next to the LinearLayout root. The selectable variant reuses this bind on its nested row, so any
 * change to the IDs or types here also affects that binding.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class ItemBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBookListActions;

  @NonNull
  public final FrameLayout frameLayoutBookList;

  @NonNull
  public final ImageView imageViewBookListCovers;

  @NonNull
  public final TextView textViewBookListSubtitle;

  @NonNull
  public final TextView textViewBookListTitle;

  public ItemBookListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonBookListActions, @NonNull FrameLayout frameLayoutBookList,
      @NonNull ImageView imageViewBookListCovers, @NonNull TextView textViewBookListSubtitle,
      @NonNull TextView textViewBookListTitle) {
    this.rootView = rootView;
    this.buttonBookListActions = buttonBookListActions;
    this.frameLayoutBookList = frameLayoutBookList;
    this.imageViewBookListCovers = imageViewBookListCovers;
    this.textViewBookListSubtitle = textViewBookListSubtitle;
    this.textViewBookListTitle = textViewBookListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works from the row's own root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so a break leaves it naming the first view not
    // found. If the title and covers are present but the subtitle is missing, id equals
    // R.id.textViewBookListSubtitle when the block exits.
    missingId: {
      id = R.id.buttonBookListActions;
      // findChildViewById is generic, so the cast happens on assignment. The view with this ID
      // must be an ImageView or a subclass, otherwise ClassCastException is thrown rather than the
      // missing-view error below.
      ImageView buttonBookListActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookListActions == null) {
        break missingId;
      }

      id = R.id.frameLayoutBookList;
      FrameLayout frameLayoutBookList = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBookList == null) {
        break missingId;
      }

      id = R.id.imageViewBookListCovers;
      ImageView imageViewBookListCovers = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookListCovers == null) {
        break missingId;
      }

      id = R.id.textViewBookListSubtitle;
      TextView textViewBookListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookListSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewBookListTitle;
      TextView textViewBookListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookListTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new ItemBookListBinding((LinearLayout) rootView, buttonBookListActions,
          frameLayoutBookList, imageViewBookListCovers, textViewBookListSubtitle,
          textViewBookListTitle);
    }
    // Reached only through a break; the missing ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
