/*
 * Binds a list item whose ConstraintLayout root wraps one RecyclerView, exposed as
 * recyclerViewBookCardQuotes. bind looks up that single id and throws a NullPointerException
 * naming it when it is missing.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardQuotesContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBookCardQuotes;

  public ListItemBookCardQuotesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBookCardQuotes) {
    this.rootView = rootView;
    this.recyclerViewBookCardQuotes = recyclerViewBookCardQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardQuotesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardQuotesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it provide layout params without attaching; with
    // attachToParent true the view is added on the next lines, so parent must then not be null.
    View root = inflater.inflate(R.layout.list_item_book_card_quotes_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardQuotesContainerBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Only one lookup sits in the block, so a break always reports recyclerViewBookCardQuotes.
    missingId: {
      id = R.id.recyclerViewBookCardQuotes;
      RecyclerView recyclerViewBookCardQuotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookCardQuotes == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, and any root other than a ConstraintLayout throws
      // ClassCastException.
      return new ListItemBookCardQuotesContainerBinding((ConstraintLayout) rootView,
          recyclerViewBookCardQuotes);
    }
    // The message carries the id's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
