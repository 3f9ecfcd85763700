/*
 * Binds view_author_books_header, a LinearLayout root that holds a Spinner. The root is exposed
 * twice, as rootView and as authorBooksHeaderRoot. Only the spinner is looked up by id, and bind
 * throws a NullPointerException naming it when it is absent. The inflate overloads build the tree
 * and then call bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewAuthorBooksHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorBooksHeaderRoot;

  @NonNull
  public final Spinner spinner;

  public ViewAuthorBooksHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorBooksHeaderRoot, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.authorBooksHeaderRoot = authorBooksHeaderRoot;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorBooksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorBooksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params; the inflater never attaches. addView does the
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.view_author_books_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorBooksHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root doubles as authorBooksHeaderRoot, so this cast needs no lookup and cannot break
      // out of the block.
      LinearLayout authorBooksHeaderRoot = (LinearLayout) rootView;

      // The spinner is the only child checked by id, so id always names it when the exception
      // below is thrown.
      id = R.ViewIds.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ViewAuthorBooksHeaderBinding((LinearLayout) rootView, authorBooksHeaderRoot,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
