/*
 * Binds a book card layout: a FrameLayout root holding a cover image, a LinearLayout container and
 * author and title texts. inflate builds the tree. bind finds the four children by ID in a fixed
 * order and throws at the first absent one, naming it. The constructor keeps the root and the
 * children in final fields for the caller to fill in.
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

public final class ItemBookSectionCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBookSectionCardCover;

  @NonNull
  public final LinearLayout linearLayoutBookContainer;

  @NonNull
  public final TextView textViewBookSectionCardCoverAuthor;

  @NonNull
  public final TextView textViewBookSectionCardCoverTitle;

  public ItemBookSectionCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewBookSectionCardCover,
      @NonNull LinearLayout linearLayoutBookContainer,
      @NonNull TextView textViewBookSectionCardCoverAuthor,
      @NonNull TextView textViewBookSectionCardCoverTitle) {
    this.rootView = rootView;
    this.imageViewBookSectionCardCover = imageViewBookSectionCardCover;
    this.linearLayoutBookContainer = linearLayoutBookContainer;
    this.textViewBookSectionCardCoverAuthor = textViewBookSectionCardCoverAuthor;
    this.textViewBookSectionCardCoverTitle = textViewBookSectionCardCoverTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the card's own root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_book_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSectionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each ID goes into id before its search, so a break leaves id naming the first view not
    // found. With the cover and container present but no author text, id equals
    // R.id.textViewBookSectionCardCoverAuthor when the block exits.
    missingId: {
      id = R.id.imageViewBookSectionCardCover;
      ImageView imageViewBookSectionCardCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookSectionCardCover == null) {
        break missingId;
      }

      id = R.id.linearLayoutBookContainer;
      // The cast happens on assignment: the view with this ID must be a LinearLayout or a
      // subclass, otherwise ClassCastException is thrown rather than the missing-view error below.
      LinearLayout linearLayoutBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBookContainer == null) {
        break missingId;
      }

      id = R.id.textViewBookSectionCardCoverAuthor;
      TextView textViewBookSectionCardCoverAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSectionCardCoverAuthor == null) {
        break missingId;
      }

      id = R.id.textViewBookSectionCardCoverTitle;
      TextView textViewBookSectionCardCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookSectionCardCoverTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException.
      return new ItemBookSectionCardBinding((FrameLayout) rootView, imageViewBookSectionCardCover,
          linearLayoutBookContainer, textViewBookSectionCardCoverAuthor,
          textViewBookSectionCardCoverTitle);
    }
    // Reached only through a break. The missing ID is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
