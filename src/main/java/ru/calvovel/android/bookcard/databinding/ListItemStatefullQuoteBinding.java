/*
 * Binding for list_item_statefull_quote: a ConstraintLayout root with two MaterialButtons, a
 * TextView and an included block bound through ViewReadMoreTextViewBinding. inflate builds the
 * tree, and bind resolves btnDislike, btnLike, llQuoteContent and tvShare in that order.
 * llQuoteContent is wrapped in its own binding before the search continues. The first missing id
 * ends in a NullPointerException that names it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ListItemStatefullQuoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  /**
   * Held as a nested binding, so the views inside the included block are reached through this
   * object and not as direct fields here.
   */
  @NonNull
  public final ViewReadMoreTextViewBinding llQuoteContent;

  /**
   * A plain TextView, unlike the two like/dislike controls, which are MaterialButtons.
   */
  @NonNull
  public final TextView tvShare;

  public ListItemStatefullQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDislike, @NonNull MaterialButton btnLike,
      @NonNull ViewReadMoreTextViewBinding llQuoteContent, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.llQuoteContent = llQuoteContent;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatefullQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatefullQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_statefull_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatefullQuoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDislike;
      MaterialButton btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.llQuoteContent;
      View llQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteContent == null) {
        break missingId;
      }
      // Built right after its root is found and before tvShare is looked up. An exception from the
      // nested bind leaves this method before tvShare is ever checked.
      ViewReadMoreTextViewBinding binding_llQuoteContent = ViewReadMoreTextViewBinding.bind(llQuoteContent);

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ListItemStatefullQuoteBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          binding_llQuoteContent, tvShare);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
