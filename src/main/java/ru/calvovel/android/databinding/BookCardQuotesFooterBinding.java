/*
 * Binds the book_card_quotes_footer layout, a frame holding a more button and a view with the id
 * pb_more. Inflate builds the tree and passes its root to bind. Bind finds both views by id, or
 * throws naming the first one missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class BookCardQuotesFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMore;

  /**
   * Typed as plain View, so any widget carrying the pb_more id satisfies the binding.
   */
  @NonNull
  public final View pbMore;

  public BookCardQuotesFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnMore, @NonNull View pbMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.pbMore = pbMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardQuotesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCardQuotesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.book_card_quotes_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCardQuotesFooterBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before pb_more, and the id is stored before each lookup, so the error
    // names the first missing view.
    missingId: {
      id = R.id.btn_more;
      MaterialButton btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.pb_more;
      View pbMore = rootView.findViewById(id);
      if (pbMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BookCardQuotesFooterBinding((FrameLayout) rootView, btnMore, pbMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
