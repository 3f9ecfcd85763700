/*
 * Binds store_main_tab_extended_books_list, a FrameLayout root holding one ComposeView that bind
 * finds by id. inflate builds the view tree, attaches it if asked, then calls bind. If the
 * ComposeView is absent, the error names its id. If the root is not a FrameLayout, the cast at
 * construction fails.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class StoreMainTabExtendedBooksListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ComposeView composeView;

  public StoreMainTabExtendedBooksListBinding(@NonNull FrameLayout root,
      @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreMainTabExtendedBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainTabExtendedBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens next, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_main_tab_extended_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainTabExtendedBooksListBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds R.id.composeView, which the code after the block turns into a
    // resource name for the message.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new StoreMainTabExtendedBooksListBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
