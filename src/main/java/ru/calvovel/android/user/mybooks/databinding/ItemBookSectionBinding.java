/*
 * Binds a section row made of an icon, a count text and a title text under a ConstraintLayout
 * root. bind finds the three children by ID in a fixed order and stops at the first absent one.
 * The constructor stores them in final fields, and getRoot returns the root for adding to a list
 * or parent.
 */
package ru.calvovel.android.user.mybooks.databinding;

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

import ru.calvovel.android.user.mybooks.R;

public final class ItemBookSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBookSectionIcon;

  @NonNull
  public final TextView textViewBookSectionCount;

  @NonNull
  public final TextView textViewBookSectionTitle;

  public ItemBookSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBookSectionIcon, @NonNull TextView textViewBookSectionCount,
      @NonNull TextView textViewBookSectionTitle) {
    this.rootView = rootView;
    this.imageViewBookSectionIcon = imageViewBookSectionIcon;
    this.textViewBookSectionCount = textViewBookSectionCount;
    this.textViewBookSectionTitle = textViewBookSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the section row's root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. If the
    // icon and count are found but the title is not, id equals R.id.textViewBookSectionTitle when
    // the block exits, and the error names that view.
    missingId: {
      id = R.id.imageViewBookSectionIcon;
      ImageView imageViewBookSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookSectionIcon == null) {
        break missingId;
      }

      id = R.id.textViewBookSectionCount;
      TextView textViewBookSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSectionCount == null) {
        break missingId;
      }

      id = R.id.textViewBookSectionTitle;
      TextView textViewBookSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSectionTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemBookSectionBinding((ConstraintLayout) rootView, imageViewBookSectionIcon,
          textViewBookSectionCount, textViewBookSectionTitle);
    }
    // Reached only through a break; the missing ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
