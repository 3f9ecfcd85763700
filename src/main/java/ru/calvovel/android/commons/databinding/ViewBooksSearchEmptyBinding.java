/*
 * Binds the empty book-search layout: a LinearLayout root that also serves as emptyView, with a
 * catalog button, a title and a message text under it. Both inflate overloads build the view
 * hierarchy and then call bind. bind searches the root for each child id in turn and builds the
 * binding only if every one is found.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.R;

public final class ViewBooksSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBooksSearchEmptyCatalog;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBooksSearchEmptyMessage;

  public ViewBooksSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBooksSearchEmptyCatalog, @NonNull LinearLayout emptyView,
      @NonNull TextView title, @NonNull TextView tvBooksSearchEmptyMessage) {
    this.rootView = rootView;
    this.btnBooksSearchEmptyCatalog = btnBooksSearchEmptyCatalog;
    this.emptyView = emptyView;
    this.title = title;
    this.tvBooksSearchEmptyMessage = tvBooksSearchEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBooksSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBooksSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added explicitly afterwards. A null parent
    // combined with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.view_books_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBooksSearchEmptyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failed search leaves the missing child's id behind. With
    // the button and title present but no message view, id ends as
    // R.id.tv_books_search_empty_message.
    int id;
    missingId: {
      id = R.id.btn_books_search_empty_catalog;
      MaterialButton btnBooksSearchEmptyCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnBooksSearchEmptyCatalog == null) {
        break missingId;
      }

      // The root doubles as emptyView and is cast rather than searched. A non-LinearLayout root
      // therefore fails with ClassCastException before the title lookup.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_books_search_empty_message;
      TextView tvBooksSearchEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBooksSearchEmptyMessage == null) {
        break missingId;
      }

      return new ViewBooksSearchEmptyBinding((LinearLayout) rootView, btnBooksSearchEmptyCatalog,
          emptyView, title, tvBooksSearchEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
