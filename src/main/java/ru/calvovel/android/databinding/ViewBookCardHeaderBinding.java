/*
 * Binds view_book_card_header, whose root is a BookCardHeaderView with a single title TextView
 * inside. inflate creates the tree from the layout and calls bind. bind finds the title by id,
 * casts the root to BookCardHeaderView and throws a NullPointerException naming header_view_title
 * if the title is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.BookCardHeaderView;

public final class ViewBookCardHeaderBinding implements ViewBinding {
  @NonNull
  public final BookCardHeaderView rootView;

  @NonNull
  public final TextView headerViewTitle;

  /**
   * Stores the root and title as given; bind is the path that checks the title exists.
   */
  public ViewBookCardHeaderBinding(@NonNull BookCardHeaderView rootView,
      @NonNull TextView headerViewTitle) {
    this.rootView = rootView;
    this.headerViewTitle = headerViewTitle;
  }

  @Override
  @NonNull
  public BookCardHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. addView does that when
    // asked, so bind always receives the header root.
    View root = inflater.inflate(R.layout.view_book_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookCardHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.header_view_title;
      TextView headerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BookCardHeaderView; any other root type fails
      // with a ClassCastException.
      return new ViewBookCardHeaderBinding((BookCardHeaderView) rootView, headerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
