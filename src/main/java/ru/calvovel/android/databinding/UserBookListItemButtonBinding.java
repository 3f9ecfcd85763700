/*
 * Wraps the user_book_list_item_button layout, a FrameLayout root with one MaterialButton under
 * the btn_action ID, in final fields. inflate inflates the layout and passes the root to bind,
 * which finds the button or throws a NullPointerException naming the missing ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class UserBookListItemButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  public UserBookListItemButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned View is this layout's FrameLayout, not the
    // parent, which is what the cast in bind relies on.
    View root = inflater.inflate(R.layout.user_book_list_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookListItemButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewId.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Construction happens only once the button is found; a root of any type other than
      // FrameLayout fails at this cast.
      return new UserBookListItemButtonBinding((FrameLayout) rootView, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
