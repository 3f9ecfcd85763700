/*
 * Binds the my-books screen: a LinearLayout root with a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and an included error layout, but no empty-state layout. bind first resolves the
 * included error view and hands it to ErrorLayoutBinding.bind, then finds the remaining children
 * in order. The first missing id aborts with NullPointerException. fragmentMyBooks3Root and
 * rootView are one object.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentMyBooks3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the included view with id errorLayoutBinding; that view is also the nested
   * binding's root.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayoutBinding;

  @NonNull
  public final LinearLayout fragmentMyBooks3Root;

  @NonNull
  public final RecyclerView recyclerViewMyBooks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMyBooks;

  @NonNull
  public final Toolbar toolbarMyBooks;

  public FragmentMyBooks3Binding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding errorLayoutBinding,
      @NonNull LinearLayout fragmentMyBooks3Root, @NonNull RecyclerView recyclerViewMyBooks,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMyBooks, @NonNull Toolbar toolbarMyBooks) {
    this.rootView = rootView;
    this.errorLayoutBinding = errorLayoutBinding;
    this.fragmentMyBooks3Root = fragmentMyBooks3Root;
    this.recyclerViewMyBooks = recyclerViewMyBooks;
    this.swipeRefreshLayoutMyBooks = swipeRefreshLayoutMyBooks;
    this.toolbarMyBooks = toolbarMyBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBooks3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBooks3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself, which bind requires; the
    // parent only supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_my_books_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBooks3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.errorLayoutBinding;
      View errorLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutBinding == null) {
        break missingId;
      }
      // The nested bind does no lookups, so the only failure it adds is a ClassCastException when
      // the included view is not a LinearLayout.
      ErrorLayoutBinding binding_errorLayoutBinding = ErrorLayoutBinding.bind(errorLayoutBinding);

      // This cast happens after the error layout is bound, so a root of the wrong type is reported
      // only after that step succeeds.
      LinearLayout fragmentMyBooks3Root = (LinearLayout) rootView;

      id = R.id.recyclerViewMyBooks;
      RecyclerView recyclerViewMyBooks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyBooks == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutMyBooks;
      SwipeRefreshLayout swipeRefreshLayoutMyBooks = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMyBooks == null) {
        break missingId;
      }

      // The toolbar is checked last, so its id appears in the error only when every view before it
      // was found.
      id = R.id.toolbarMyBooks;
      Toolbar toolbarMyBooks = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyBooks == null) {
        break missingId;
      }

      return new FragmentMyBooks3Binding((LinearLayout) rootView, binding_errorLayoutBinding,
          fragmentMyBooks3Root, recyclerViewMyBooks, swipeRefreshLayoutMyBooks, toolbarMyBooks);
    }
    // getResourceName converts the id left from the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
