/*
 * Exposes the views of the fragment_sber_payment layout as final fields: a ConstraintLayout root
 * with a close image, a progress bar and a waiting text. An instance comes from either inflate
 * overload, which inflates the layout and calls bind, or from bind on an existing view. bind looks
 * up the three children in order and either constructs the holder or throws, naming the first
 * absent id.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class FragmentSberPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSberPaymentClose;

  @NonNull
  public final ProgressBar progressBarSberPayment;

  @NonNull
  public final TextView textViewSberPaymentWaiting;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * found under rootView.
   */
  public FragmentSberPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSberPaymentClose,
      @NonNull ProgressBar progressBarSberPayment, @NonNull TextView textViewSberPaymentWaiting) {
    this.rootView = rootView;
    this.imageViewSberPaymentClose = imageViewSberPaymentClose;
    this.progressBarSberPayment = progressBarSberPayment;
    this.textViewSberPaymentWaiting = textViewSberPaymentWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSberPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSberPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sber_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSberPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if the progress bar is missing, the text view
    // is never searched and id still holds the progress bar's id.
    missingId: {
      id = R.id.imageViewSberPaymentClose;
      ImageView imageViewSberPaymentClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSberPaymentClose == null) {
        break missingId;
      }

      id = R.id.progressBarSberPayment;
      ProgressBar progressBarSberPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSberPayment == null) {
        break missingId;
      }

      id = R.id.textViewSberPaymentWaiting;
      TextView textViewSberPaymentWaiting = ViewBindings.findChildViewById(rootView, id);
      if (textViewSberPaymentWaiting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentSberPaymentBinding((ConstraintLayout) rootView,
          imageViewSberPaymentClose, progressBarSberPayment, textViewSberPaymentWaiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
