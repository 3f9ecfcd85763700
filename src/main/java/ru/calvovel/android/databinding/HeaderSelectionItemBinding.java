/*
 * Binds the selection header layout, a CardView root with one description text view. inflate
 * builds the view tree, and bind checks for the text view, throwing an exception with its resource
 * name if it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class HeaderSelectionItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvBookSelectionDescription;

  public HeaderSelectionItemBinding(@NonNull CardView root,
      @NonNull TextView tvBookSelectionDescription) {
    this.root = root;
    this.tvBookSelectionDescription = tvBookSelectionDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break can only report tv_book_selection_description.
      id = R.id.tv_book_selection_description;
      TextView tvBookSelectionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookSelectionDescription == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException.
      return new HeaderSelectionItemBinding((CardView) rootView, tvBookSelectionDescription);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
