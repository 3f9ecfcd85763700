/*
 * Binds the rate button layout used inside the rating dialog: a FrameLayout root holding a
 * required progress bar and an optional label. DialogRateBookBinding.bind calls bind here on the
 * view it finds as rate_btn, while the inflate methods build
 * R.layout.dialog_rate_book_inner_layout on its own.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class DialogRateBookInnerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final FrameLayout rateBtn;

  /**
   * Null when the bound layout has no rate_tv, so callers must check it before setting text.
   */
  @Nullable
  public final TextView rateTv;

  public DialogRateBookInnerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rateBtn, @Nullable TextView rateTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rateBtn = rateBtn;
    this.rateTv = rateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBookInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBookInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_book_inner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBookInnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The button is not looked up: the root itself serves as the button, and a root that is not
      // a FrameLayout throws ClassCastException.
      FrameLayout rateBtn = (FrameLayout) rootView;

      // Optional view: may be absent in some layout variants
      id = R.id.rate_tv;
      // id is updated here but never reported, because a null result does not break out of the
      // block.
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);

      return new DialogRateBookInnerLayoutBinding((FrameLayout) rootView, progressBar, rateBtn,
          rateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
