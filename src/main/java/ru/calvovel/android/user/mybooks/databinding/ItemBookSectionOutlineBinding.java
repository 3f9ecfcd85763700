/*
 * Binds the item_book_section_outline layout, a ConstraintLayout holding an icon ImageView and two
 * TextViews for count and title. The inflate overloads create the view tree and pass it to bind,
 * which looks up each child by id and returns a binding only when all three are found.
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

public final class ItemBookSectionOutlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBookSectionIcon;

  @NonNull
  public final TextView textViewBookSectionCount;

  @NonNull
  public final TextView textViewBookSectionTitle;

  public ItemBookSectionOutlineBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBookSectionOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSectionOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_section_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSectionOutlineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each lookup stores its id before searching,
    // so a break leaves id naming the first view not found, and the code after the block turns it
    // into an exception.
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

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemBookSectionOutlineBinding((ConstraintLayout) rootView, imageViewBookSectionIcon, textViewBookSectionCount, textViewBookSectionTitle);
    }
    // For example, if the icon is found but the count view is not, id still holds
    // R.id.textViewBookSectionCount and getResourceName returns its full name in package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
