/*
 * Binds the rates list item, whose root is kept as a plain View and whose only child has its own
 * binding class. bind finds that child by cl_rating_block and wraps it with
 * BookCardUsersRatesBinding.bind. Callers therefore reach the child's views through clRatingBlock
 * rather than through fields here.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardRatesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BookCardUsersRatesBinding clRatingBlock;

  public ListItemBookCardRatesBinding(@NonNull View rootView,
      @NonNull BookCardUsersRatesBinding clRatingBlock) {
    this.rootView = rootView;
    this.clRatingBlock = clRatingBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_rating_block;
      // The child is typed as a plain View here and handed as is to the nested bind.
      View clRatingBlock = rootView.findViewById(id);
      if (clRatingBlock == null) {
        break missingId;
      }
      BookCardUsersRatesBinding binding_clRatingBlock = BookCardUsersRatesBinding.bind(clRatingBlock);

      // No cast is applied to the root, so unlike the other bindings in this package, any root
      // view type is accepted.
      return new ListItemBookCardRatesBinding(rootView, binding_clRatingBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
