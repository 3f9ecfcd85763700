/*
 * Holds typed references to the views of the review complaint dialog: a radio group with its
 * reason buttons, a text field, a submit button with its container, a progress bar, a scroll view
 * and some decorative and counter views. The inflate methods build R.layout.dialog_review_complain
 * and pass the root to bind. bind looks each view up by ID in a fixed order and either returns a
 * binding with every field set or throws naming the first absent ID, so no field is ever left
 * null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogReviewComplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnReviewComplain;

  @NonNull
  public final EditText etReviewComplainReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so bind accepts any widget class under R.id.ivTop.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final FrameLayout layoutBtnContainerReviewComplain;

  @NonNull
  public final ProgressBar pbReviewComplain;

  /**
   * Each reason button is a separate required field; bind only checks that it exists somewhere
   * under the root, not that it sits inside rgReviewComplain.
   */
  @NonNull
  public final AppCompatRadioButton rbDrugPropaganda;

  @NonNull
  public final AppCompatRadioButton rbReasonOther;

  @NonNull
  public final AppCompatRadioButton rbSuicidePropaganda;

  @NonNull
  public final AppCompatRadioButton rbViolencePropaganda;

  @NonNull
  public final RadioGroup rgReviewComplain;

  @NonNull
  public final NestedScrollView scrollViewReviewComplain;

  @NonNull
  public final TextView tvLeftSymbolsReviewComplain;

  public DialogReviewComplainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnReviewComplain, @NonNull EditText etReviewComplainReason,
      @NonNull ImageView ivClose, @NonNull View ivTop,
      @NonNull FrameLayout layoutBtnContainerReviewComplain,
      @NonNull ProgressBar pbReviewComplain, @NonNull AppCompatRadioButton rbDrugPropaganda,
      @NonNull AppCompatRadioButton rbReasonOther,
      @NonNull AppCompatRadioButton rbSuicidePropaganda,
      @NonNull AppCompatRadioButton rbViolencePropaganda, @NonNull RadioGroup rgReviewComplain,
      @NonNull NestedScrollView scrollViewReviewComplain,
      @NonNull TextView tvLeftSymbolsReviewComplain) {
    this.rootView = rootView;
    this.btnReviewComplain = btnReviewComplain;
    this.etReviewComplainReason = etReviewComplainReason;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.layoutBtnContainerReviewComplain = layoutBtnContainerReviewComplain;
    this.pbReviewComplain = pbReviewComplain;
    this.rbDrugPropaganda = rbDrugPropaganda;
    this.rbReasonOther = rbReasonOther;
    this.rbSuicidePropaganda = rbSuicidePropaganda;
    this.rbViolencePropaganda = rbViolencePropaganda;
    this.rgReviewComplain = rgReviewComplain;
    this.scrollViewReviewComplain = scrollViewReviewComplain;
    this.tvLeftSymbolsReviewComplain = tvLeftSymbolsReviewComplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params, ready to be set as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.dialog_review_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewComplainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view in this order; if
    // the first five views are found but pb_review_complain is missing, id still holds
    // R.id.pb_review_complain and the message ends with ":id/pb_review_complain".
    missingId: {
      id = R.id.btn_review_complain;
      // findChildViewById casts to the declared type, so a view with this ID but another class
      // fails with ClassCastException instead of breaking to the missing-ID message.
      MaterialButton btnReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewComplain == null) {
        break missingId;
      }

      id = R.id.et_review_complain_reason;
      EditText etReviewComplainReason = ViewBindings.findChildViewById(rootView, id);
      if (etReviewComplainReason == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_btn_container_review_complain;
      FrameLayout layoutBtnContainerReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnContainerReviewComplain == null) {
        break missingId;
      }

      id = R.id.pb_review_complain;
      ProgressBar pbReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (pbReviewComplain == null) {
        break missingId;
      }

      id = R.id.rb_drug_propaganda;
      AppCompatRadioButton rbDrugPropaganda = ViewBindings.findChildViewById(rootView, id);
      if (rbDrugPropaganda == null) {
        break missingId;
      }

      id = R.id.rb_reason_other;
      AppCompatRadioButton rbReasonOther = ViewBindings.findChildViewById(rootView, id);
      if (rbReasonOther == null) {
        break missingId;
      }

      id = R.id.rb_suicide_propaganda;
      AppCompatRadioButton rbSuicidePropaganda = ViewBindings.findChildViewById(rootView, id);
      if (rbSuicidePropaganda == null) {
        break missingId;
      }

      id = R.id.rb_violence_propaganda;
      AppCompatRadioButton rbViolencePropaganda = ViewBindings.findChildViewById(rootView, id);
      if (rbViolencePropaganda == null) {
        break missingId;
      }

      id = R.id.rg_review_complain;
      // The group is looked up after its buttons; the order only decides which ID is reported when
      // several are missing.
      RadioGroup rgReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (rgReviewComplain == null) {
        break missingId;
      }

      id = R.id.scroll_view_review_complain;
      NestedScrollView scrollViewReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewReviewComplain == null) {
        break missingId;
      }

      id = R.id.tv_left_symbols_review_complain;
      TextView tvLeftSymbolsReviewComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSymbolsReviewComplain == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast needs the layout root to be a
      // LinearLayoutCompat.
      return new DialogReviewComplainBinding((LinearLayoutCompat) rootView, btnReviewComplain,
          etReviewComplainReason, ivClose, ivTop, layoutBtnContainerReviewComplain,
          pbReviewComplain, rbDrugPropaganda, rbReasonOther, rbSuicidePropaganda,
          rbViolencePropaganda, rgReviewComplain, scrollViewReviewComplain,
          tvLeftSymbolsReviewComplain);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
