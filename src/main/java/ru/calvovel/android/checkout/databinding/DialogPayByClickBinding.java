/*
 * Holds typed references to the views of the dialog_pay_by_click layout, so callers need no
 * findViewById calls. Both inflate overloads end in bind, and bind can also be given an already
 * inflated view. bind resolves eleven child views by resource id, fails fast with the name of the
 * first missing one, and otherwise builds an immutable holder whose fields and getRoot expose
 * those views.
 */
package ru.calvovel.android.checkout.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.checkout.R;

public final class DialogPayByClickBinding implements ViewBinding {
  /**
   * The layout's root: the view bind received, cast to FrameLayout, and the object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each field from here on is a view found under rootView by its R.id in bind; all are final and
   * non-null once bind succeeds.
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
   * Only stores the given views with no lookups or checks, so a caller other than bind must pass
   * views that really come from this layout.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayByClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_pay_by_click, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayByClickBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves id
    // naming the first absent view; if both ivClose and tvBookTitle are missing, the error names
    // ivClose.
    missingId: {
      id = R.id.bookBasePriceLayout;
      RelativeLayout bookBasePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBasePriceLayout == null) {
        break missingId;
      }

      id = R.id.btnMegafonPayByClick;
      MaterialButton btnMegafonPayByClick = ViewBindings.findChildViewById(rootView, id);
      if (btnMegafonPayByClick == null) {
        break missingId;
      }

      id = R.id.btnOtherVariants;
      MaterialButton btnOtherVariants = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherVariants == null) {
        break missingId;
      }

      id = R.id.ivBookImage;
      ImageView ivBookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookBasePrice;
      TextView tvBookBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBasePrice == null) {
        break missingId;
      }

      id = R.id.tvBookClassifiers;
      TextView tvBookClassifiers = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassifiers == null) {
        break missingId;
      }

      id = R.id.tvBookPrice;
      TextView tvBookPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPrice == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvMegafonPayByClickTerms;
      TextView tvMegafonPayByClickTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvMegafonPayByClickTerms == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogPayByClickBinding((FrameLayout) rootView, bookBasePriceLayout,
          btnMegafonPayByClick, btnOtherVariants, ivBookImage, ivClose, tvBookAuthor,
          tvBookBasePrice, tvBookClassifiers, tvBookPrice, tvBookTitle, tvMegafonPayByClickTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in, for example, id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
