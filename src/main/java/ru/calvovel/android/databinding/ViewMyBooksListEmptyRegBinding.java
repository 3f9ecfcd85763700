/*
 * Binds view_my_books_list_empty_reg, a LinearLayout root with message and title TextViews. The
 * root is exposed as rootView and as emptyView. bind finds message and then title, throwing a
 * NullPointerException that names the first one absent. The inflate overloads create the tree and
 * call bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewMyBooksListEmptyRegBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public ViewMyBooksListEmptyRegBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyBooksListEmptyRegBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyBooksListEmptyRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. attachToParent is
    // honoured by the addView below.
    View root = inflater.inflate(R.layout.view_my_books_list_empty_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyBooksListEmptyRegBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // emptyView is the root, cast rather than looked up, so it needs no id check.
      LinearLayout emptyView = (LinearLayout) rootView;

      // message is checked before title, so a layout missing both reports message in the
      // exception.
      id = R.ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMyBooksListEmptyRegBinding((LinearLayout) rootView, emptyView, message, title);
    }
    // getResourceName turns the id left by the failing lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
