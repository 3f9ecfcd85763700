/*
 * Binds the pay-by-click dialog layout to typed final fields: a FrameLayout root, a RelativeLayout
 * for the base-price row, two MaterialButtons, two ImageViews and six TextViews. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind looks
 * up the eleven children by their camel-case IDs in a fixed order and creates the holder only when
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogPayByClickBinding implements ViewBinding {
  /**
   * getRoot returns this view. Because bind casts the supplied view to FrameLayout, a layout with
   * any other root type fails with a ClassCastException before the holder exists.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a RelativeLayout container, not a text view. bind requires it to be present like any
   * other child, so it cannot be left out of the layout even when the base-price row is not
   * needed.
   */
  @NonNull
  public final RelativeLayout bookBasePriceLayout;

  @NonNull
  public final MaterialButton btnMegafonPayByClick;

  @NonNull
  public final MaterialButton btnOtherVariants;

  @NonNull
  public final ImageView ivBookImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookBasePrice;

  @NonNull
  public final TextView tvBookClassifiers;

  @NonNull
  public final TextView tvBookPrice;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvMegafonPayByClickTerms;

  /**
   * The views are stored as given, without null checks. bind is the entry point that guarantees
   * each one is non-null before this constructor runs.
   */
  public DialogPayByClickBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bookBasePriceLayout, @NonNull MaterialButton btnMegafonPayByClick,
      @NonNull MaterialButton btnOtherVariants, @NonNull ImageView ivBookImage,
      @NonNull ImageView ivClose, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookBasePrice,
      @NonNull TextView tvBookClassifiers, @NonNull TextView tvBookPrice,
      @NonNull TextView tvBookTitle, @NonNull TextView tvMegafonPayByClickTerms) {
    this.rootView = rootView;
    this.bookBasePriceLayout = bookBasePriceLayout;
    this.btnMegafonPayByClick = btnMegafonPayByClick;
    this.btnOtherVariants = btnOtherVariants;
    this.ivBookImage = ivBookImage;
    this.ivClose = ivClose;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookBasePrice = tvBookBasePrice;
    this.tvBookClassifiers = tvBookClassifiers;
    this.tvBookPrice = tvBookPrice;
    this.tvBookTitle = tvBookTitle;
    this.tvMegafonPayByClickTerms = tvMegafonPayByClickTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayByClickBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the inflated root no parent, so no container layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayByClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own root, which bind
    // needs. When attachToParent is true, the view is added to parent afterwards, and a null
    // parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_by_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayByClickBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that, after a break, it still names the child that was
    // missing.
    int id;
    // The order of the lookups decides which ID is reported. If both ivClose and tvBookTitle are
    // missing, the lookup stops at ivClose and tvBookTitle is never checked.
    missingId: {
      id = R.id.bookBasePriceLayout;
      // findViewById checks rootView itself and then its descendants. The cast throws a
      // ClassCastException if the matching view is not a RelativeLayout.
      RelativeLayout bookBasePriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (bookBasePriceLayout == null) {
        break missingId;
      }

      id = R.id.btnMegafonPayByClick;
      MaterialButton btnMegafonPayByClick = (MaterialButton) rootView.findViewById(id);
      if (btnMegafonPayByClick == null) {
        break missingId;
      }

      id = R.id.btnOtherVariants;
      MaterialButton btnOtherVariants = (MaterialButton) rootView.findViewById(id);
      if (btnOtherVariants == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      ImageView ivBookImage = (ImageView) rootView.findViewById(id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = (TextView) rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookBasePrice;
      TextView tvBookBasePrice = (TextView) rootView.findViewById(id);
      if (tvBookBasePrice == null) {
        break missingId;
      }

      id = R.id.tvBookClassifiers;
      TextView tvBookClassifiers = (TextView) rootView.findViewById(id);
      if (tvBookClassifiers == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = (TextView) rootView.findViewById(id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = (TextView) rootView.findViewById(id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvMegafonPayByClickTerms;
      TextView tvMegafonPayByClickTerms = (TextView) rootView.findViewById(id);
      if (tvMegafonPayByClickTerms == null) {
        break missingId;
      }

      return new DialogPayByClickBinding((FrameLayout) rootView, bookBasePriceLayout,
          btnMegafonPayByClick, btnOtherVariants, ivBookImage, ivClose, tvBookAuthor,
          tvBookBasePrice, tvBookClassifiers, tvBookPrice, tvBookTitle, tvMegafonPayByClickTerms);
    }
    // In the example above, id equals R.id.ivClose here, so the exception message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
