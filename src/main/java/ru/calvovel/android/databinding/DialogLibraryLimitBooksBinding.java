/*
 * Binds the views of the library book-limit dialog layout into one object: a forward button, a
 * close image, and title and description texts inside a card root. The inflate overloads create
 * the layout and pass its root to bind. bind fetches the four children by id in a fixed order and
 * constructs the binding only when every one is found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogLibraryLimitBooksBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnLibLimitForward;

  @NonNull
  public final ImageView ivLibLimitClose;

  @NonNull
  public final TextView tvLibLimitDescription;

  @NonNull
  public final TextView tvLibLimitTitle;

  /**
   * Stores the given views as they are; bind checks each lookup for null before calling this
   * constructor.
   */
  public DialogLibraryLimitBooksBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnLibLimitForward, @NonNull ImageView ivLibLimitClose,
      @NonNull TextView tvLibLimitDescription, @NonNull TextView tvLibLimitTitle) {
    this.rootView = rootView;
    this.btnLibLimitForward = btnLibLimitForward;
    this.ivLibLimitClose = ivLibLimitClose;
    this.tvLibLimitDescription = tvLibLimitDescription;
    this.tvLibLimitTitle = tvLibLimitTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryLimitBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLibraryLimitBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated card itself rather than the parent, and
    // bind needs the card as its root; the parent, if given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.dialog_library_limit_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLibraryLimitBooksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, close image, description, title. The first null breaks out
    // with id still set to that view's id, so the error names exactly one missing view even when
    // several are absent.
    missingId: {
      id = R.id.btn_lib_limit_forward;
      MaterialButton btnLibLimitForward = ViewBindings.findChildViewById(rootView, id);
      if (btnLibLimitForward == null) {
        break missingId;
      }

      id = R.id.iv_lib_limit_close;
      ImageView ivLibLimitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLibLimitClose == null) {
        break missingId;
      }

      id = R.id.tv_lib_limit_description;
      TextView tvLibLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLibLimitDescription == null) {
        break missingId;
      }

      id = R.id.tv_lib_limit_title;
      TextView tvLibLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibLimitTitle == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new DialogLibraryLimitBooksBinding((CardView) rootView, btnLibLimitForward,
          ivLibLimitClose, tvLibLimitDescription, tvLibLimitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
