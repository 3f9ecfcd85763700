/*
 * Binds a quote list item: a ConstraintLayout root with two MaterialButtons, a tvShare TextView
 * and an included read-more block. bind finds the views in the order btnDislike, btnLike,
 * llQuoteContent, tvShare, and wraps the included block in its own ViewReadMoreTextViewBinding so
 * its inner views are reached through llQuoteContent. The first id not found is named in a
 * NullPointerException.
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

public final class ListItemBookCardQuoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ViewReadMoreTextViewBinding llQuoteContent;

  @NonNull
  public final TextView tvShare;

  public ListItemBookCardQuoteBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemBookCardQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the view below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book_card_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardQuoteBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The buttons are checked first, so if btnDislike and tvShare are both missing, the error
      // names btnDislike.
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
      // Kept as a plain View because the field stores the nested binding built from it on the next
      // step.
      View llQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteContent == null) {
        break missingId;
      }
      // The nested bind happens before tvShare is looked up, so anything it throws comes ahead of
      // a report of a missing tvShare.
      ViewReadMoreTextViewBinding binding_llQuoteContent = ViewReadMoreTextViewBinding.bind(llQuoteContent);

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ListItemBookCardQuoteBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          binding_llQuoteContent, tvShare);
    }
    // id holds the last id set before the break, and getResourceName resolves it to
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
