/*
 * Binds the my_book_library_booklist_empty_state layout: a LinearLayout with a MaterialButton
 * inside. The same root is exposed both as rootView and as llLibraryBooklistEmptyView. inflate
 * builds the layout and hands it to bind. bind requires only the button's ID and throws if it is
 * missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class MyBookLibraryBooklistEmptyStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLibraryBooklistEmptyState;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout llLibraryBooklistEmptyView;

  public MyBookLibraryBooklistEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLibraryBooklistEmptyState,
      @NonNull LinearLayout llLibraryBooklistEmptyView) {
    this.rootView = rootView;
    this.btnLibraryBooklistEmptyState = btnLibraryBooklistEmptyState;
    this.llLibraryBooklistEmptyView = llLibraryBooklistEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBookLibraryBooklistEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBookLibraryBooklistEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own LinearLayout is what bind receives. Attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.my_book_library_booklist_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBookLibraryBooklistEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is the only ID that bind checks. If it is missing, the exception names
      // btn_library_booklist_empty_state.
      id = R.id.btn_library_booklist_empty_state;
      MaterialButton btnLibraryBooklistEmptyState = rootView.findViewById(id);
      if (btnLibraryBooklistEmptyState == null) {
        break missingId;
      }

      // Taking the root as this field needs no lookup or null check. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llLibraryBooklistEmptyView = (LinearLayout) rootView;

      return new MyBookLibraryBooklistEmptyStateBinding((LinearLayout) rootView,
          btnLibraryBooklistEmptyState, llLibraryBooklistEmptyView);
    }
    // Only one ID is searched, so a failure here always reports the button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
