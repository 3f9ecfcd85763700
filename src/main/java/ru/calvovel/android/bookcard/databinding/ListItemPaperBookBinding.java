/*
 * Binds the list_item_paper_book layout, whose only required child is the included paper block.
 * The inflate overloads follow the same inflate-then-bind path as CommonPaperBlockBinding, and
 * bind hands the inner lookups to CommonPaperBlockBinding.bind.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemPaperBookBinding implements ViewBinding {

  /**
   * Kept as a plain View, so bind accepts a root of any view type without a cast.
   */
  @NonNull public final View rootView;

  @NonNull public final CommonPaperBlockBinding paperBlock;

  public ListItemPaperBookBinding(@NonNull View rootView,
      @NonNull CommonPaperBlockBinding paperBlock) {
    this.rootView = rootView;
    this.paperBlock = paperBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaperBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaperBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_paper_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaperBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paperBlock;
      View paperBlock = ViewBindings.findChildViewById(rootView, id);
      if (paperBlock == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the paper block, and its
      // message then names that inner id rather than paperBlock.
      CommonPaperBlockBinding binding_paperBlock = CommonPaperBlockBinding.bind(paperBlock);

      return new ListItemPaperBookBinding(rootView, binding_paperBlock);
    }
    // Reached only when no child with the paperBlock id exists under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
