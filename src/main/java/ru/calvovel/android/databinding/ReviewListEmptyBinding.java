/*
 * Binds the review_list_empty layout, a RelativeLayout root with a message text view found by id.
 * The root itself also fills emptyListView, so that field and rootView name the same view. bind
 * throws NullPointerException naming messageView if the text view is absent. The inflate overloads
 * reach bind after an optional attach to a parent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ReviewListEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyListView;

  @NonNull
  public final TextView messageView;

  public ReviewListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyListView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_list_empty, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This root cast runs before id is first set; a non-RelativeLayout root throws
      // ClassCastException here, and every break below follows an assignment to id.
      RelativeLayout emptyListView = (RelativeLayout) rootView;

      id = R.ViewIds.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as emptyListView, so both fields refer to one
      // object.
      return new ReviewListEmptyBinding((RelativeLayout) rootView, emptyListView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
