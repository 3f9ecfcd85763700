/*
 * Binds the add-to-book-list screen: a ConstraintLayout root with a toolbar, a button, a divider,
 * a RecyclerView and two included sub-layouts. bind looks up each child in a fixed order. For each
 * included layout, it finds the container view by id and hands that view to the nested binding's
 * own bind, so a missing view at either level aborts the whole binding. The result holds only
 * final fields and does no work after construction.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentAddToBookListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBookListButton;

  @NonNull
  public final View dividerAddToBookList;

  /**
   * Built from the view with id emptyLayoutBinding; its button and text view are reached through
   * this field, not as direct fields here.
   */
  @NonNull
  public final EmptyBookListLayoutBinding emptyLayoutBinding;

  @NonNull
  public final ErrorLayoutBinding errorLayoutBinding;

  /**
   * The same object as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout fragmentAddToBookListRoot;

  @NonNull
  public final RecyclerView recyclerViewBookList;

  @NonNull
  public final Toolbar toolbarAddToBookList;

  public FragmentAddToBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBookListButton, @NonNull View dividerAddToBookList,
      @NonNull EmptyBookListLayoutBinding emptyLayoutBinding,
      @NonNull ErrorLayoutBinding errorLayoutBinding,
      @NonNull ConstraintLayout fragmentAddToBookListRoot,
      @NonNull RecyclerView recyclerViewBookList, @NonNull Toolbar toolbarAddToBookList) {
    this.rootView = rootView;
    this.addBookListButton = addBookListButton;
    this.dividerAddToBookList = dividerAddToBookList;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.errorLayoutBinding = errorLayoutBinding;
    this.fragmentAddToBookListRoot = fragmentAddToBookListRoot;
    this.recyclerViewBookList = recyclerViewBookList;
    this.toolbarAddToBookList = toolbarAddToBookList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself, which bind requires; the
    // parent only supplies layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_add_to_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addBookListButton;
      MaterialButton addBookListButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookListButton == null) {
        break missingId;
      }

      id = R.id.dividerAddToBookList;
      View dividerAddToBookList = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddToBookList == null) {
        break missingId;
      }

      id = R.id.emptyLayoutBinding;
      View emptyLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutBinding == null) {
        break missingId;
      }
      // A missing child inside the included layout throws from the nested bind and names that
      // inner id, such as createBookListButton, not emptyLayoutBinding.
      EmptyBookListLayoutBinding binding_emptyLayoutBinding = EmptyBookListLayoutBinding.bind(emptyLayoutBinding);

      id = R.id.errorLayoutBinding;
      View errorLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutBinding == null) {
        break missingId;
      }
      // The included view must be a LinearLayout, because the nested bind casts it.
      ErrorLayoutBinding binding_errorLayoutBinding = ErrorLayoutBinding.bind(errorLayoutBinding);

      // This cast comes after both nested binds, so their failures surface first even when the
      // root has the wrong type.
      ConstraintLayout fragmentAddToBookListRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewBookList;
      RecyclerView recyclerViewBookList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookList == null) {
        break missingId;
      }

      id = R.id.toolbarAddToBookList;
      Toolbar toolbarAddToBookList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddToBookList == null) {
        break missingId;
      }

      return new FragmentAddToBookListBinding((ConstraintLayout) rootView, addBookListButton,
          dividerAddToBookList, binding_emptyLayoutBinding, binding_errorLayoutBinding,
          fragmentAddToBookListRoot, recyclerViewBookList, toolbarAddToBookList);
    }
    // getResourceName turns the integer id into its full resource name for the message; id still
    // holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
