/*
 * Binds the book-list screen: a ConstraintLayout root with a MaterialToolbar, a create button, a
 * divider, a SwipeRefreshLayout, a RecyclerView and two included layouts for the empty and error
 * states. bind resolves children in a fixed order. Each included container is found by id and then
 * passed to its own binding's bind, so a view missing at either level stops the whole binding with
 * an exception. The finished object only holds final references.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createNewBookListButton;

  @NonNull
  public final View dividerBookList;

  /**
   * Nested binding over the included empty-state view; its createBookListButton and
   * textViewEmptyBookList are reached through this field.
   */
  @NonNull
  public final EmptyBookListLayoutBinding emptyLayoutBinding;

  @NonNull
  public final ErrorLayoutBinding errorLayoutBinding;

  @NonNull
  public final ConstraintLayout fragmentBookListRoot;

  @NonNull
  public final RecyclerView recyclerViewBookList;

  /**
   * Found by id among the root's descendants like every other view here, so bind works whether or
   * not it wraps the RecyclerView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshBookList;

  @NonNull
  public final MaterialToolbar toolbarBookList;

  public FragmentBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createNewBookListButton, @NonNull View dividerBookList,
      @NonNull EmptyBookListLayoutBinding emptyLayoutBinding,
      @NonNull ErrorLayoutBinding errorLayoutBinding, @NonNull ConstraintLayout fragmentBookListRoot,
      @NonNull RecyclerView recyclerViewBookList,
      @NonNull SwipeRefreshLayout swipeRefreshBookList, @NonNull MaterialToolbar toolbarBookList) {
    this.rootView = rootView;
    this.createNewBookListButton = createNewBookListButton;
    this.dividerBookList = dividerBookList;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.errorLayoutBinding = errorLayoutBinding;
    this.fragmentBookListRoot = fragmentBookListRoot;
    this.recyclerViewBookList = recyclerViewBookList;
    this.swipeRefreshBookList = swipeRefreshBookList;
    this.toolbarBookList = toolbarBookList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind expects; the
    // parent only provides layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.createNewBookListButton;
      MaterialButton createNewBookListButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewBookListButton == null) {
        break missingId;
      }

      id = R.id.dividerBookList;
      View dividerBookList = ViewBindings.findChildViewById(rootView, id);
      if (dividerBookList == null) {
        break missingId;
      }

      id = R.id.emptyLayoutBinding;
      View emptyLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutBinding == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws and names
      // that inner id, not emptyLayoutBinding.
      EmptyBookListLayoutBinding binding_emptyLayoutBinding = EmptyBookListLayoutBinding.bind(emptyLayoutBinding);

      id = R.id.errorLayoutBinding;
      View errorLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutBinding == null) {
        break missingId;
      }
      // The nested bind casts the included view, so it must be a LinearLayout.
      ErrorLayoutBinding binding_errorLayoutBinding = ErrorLayoutBinding.bind(errorLayoutBinding);

      // This cast follows the nested binds, so a wrong root type is reported only after both
      // included layouts bind.
      ConstraintLayout fragmentBookListRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewBookList;
      RecyclerView recyclerViewBookList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookList == null) {
        break missingId;
      }

      // Order matters only for the message: with both swipeRefreshBookList and toolbarBookList
      // absent, the exception names swipeRefreshBookList because it is checked first.
      id = R.id.swipeRefreshBookList;
      SwipeRefreshLayout swipeRefreshBookList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBookList == null) {
        break missingId;
      }

      id = R.id.toolbarBookList;
      MaterialToolbar toolbarBookList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBookList == null) {
        break missingId;
      }

      return new FragmentBookListBinding((ConstraintLayout) rootView, createNewBookListButton,
          dividerBookList, binding_emptyLayoutBinding, binding_errorLayoutBinding,
          fragmentBookListRoot, recyclerViewBookList, swipeRefreshBookList, toolbarBookList);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
