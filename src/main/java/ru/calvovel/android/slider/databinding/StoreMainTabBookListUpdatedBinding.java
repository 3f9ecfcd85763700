/*
 * Binds the store_main_tab_book_list_updated layout, a LinearLayout root holding a single
 * ComposeView found by id. inflate builds the tree and hands it to bind, which fails with the id's
 * resource name if that view is absent. root and rootView refer to the same LinearLayout, and the
 * cast fails if the root is some other type.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.slider.R;

public final class StoreMainTabBookListUpdatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ComposeView composable;

  @NonNull
  public final LinearLayout rootView;

  public StoreMainTabBookListUpdatedBinding(@NonNull LinearLayout root,
      @NonNull ComposeView composable, @NonNull LinearLayout rootView) {
    this.root = root;
    this.composable = composable;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreMainTabBookListUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainTabBookListUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached just below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_main_tab_book_list_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainTabBookListUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the view is missing, leaving id set for the error message
    // built after it.
    missingId: {
      id = R.id.composable;
      ComposeView composable = ViewBindings.findChildViewById(rootView, id);
      if (composable == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new StoreMainTabBookListUpdatedBinding((LinearLayout) rootView, composable, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
