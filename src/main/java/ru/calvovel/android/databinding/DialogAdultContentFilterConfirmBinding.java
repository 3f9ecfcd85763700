/*
 * Binds R.layout.dialog_adult_content_filter_confirm: one TextView and one MaterialButton, three
 * ImageViews, and a title and description TextView. The inflate methods build the tree detached,
 * attach it only on request, and pass the layout's top view to bind. bind resolves seven ids in a
 * fixed order and stops at the first one that is missing. Unlike the other bindings here, the root
 * is kept as a plain View, so no cast constrains the layout's top element.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAdultContentFilterConfirmBinding implements ViewBinding {
  /**
   * Declared as View, so the top element of the layout may be of any view type.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed TextView, so a Button or any other TextView subclass in the layout fits. A view that is
   * not a TextView throws ClassCastException during bind.
   */
  @NonNull
  public final TextView btnConfirmDialogCancel;

  @NonNull
  public final MaterialButton btnConfirmDisableAdultContent;

  @NonNull
  public final ImageView ivConfirmDialogBookFirst;

  @NonNull
  public final ImageView ivConfirmDialogBookSecond;

  @NonNull
  public final ImageView ivConfirmDialogClose;

  @NonNull
  public final TextView tvConfirmDialogDescr;

  @NonNull
  public final TextView tvConfirmDialogTitle;

  public DialogAdultContentFilterConfirmBinding(@NonNull View rootView,
      @NonNull TextView btnConfirmDialogCancel,
      @NonNull MaterialButton btnConfirmDisableAdultContent, @NonNull ImageView ivConfirmDialogBookFirst,
      @NonNull ImageView ivConfirmDialogBookSecond, @NonNull ImageView ivConfirmDialogClose,
      @NonNull TextView tvConfirmDialogDescr, @NonNull TextView tvConfirmDialogTitle) {
    this.rootView = rootView;
    this.btnConfirmDialogCancel = btnConfirmDialogCancel;
    this.btnConfirmDisableAdultContent = btnConfirmDisableAdultContent;
    this.ivConfirmDialogBookFirst = ivConfirmDialogBookFirst;
    this.ivConfirmDialogBookSecond = ivConfirmDialogBookSecond;
    this.ivConfirmDialogClose = ivConfirmDialogClose;
    this.tvConfirmDialogDescr = tvConfirmDialogDescr;
    this.tvConfirmDialogTitle = tvConfirmDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultContentFilterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated top view. Returning the parent instead would make
    // bind search the parent's tree.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups run in field order. Each one overwrites id before searching, so a failure
      // always leaves the failing id behind.
      id = R.id.btnConfirmDialogCancel;
      TextView btnConfirmDialogCancel = rootView.findViewById(id);
      if (btnConfirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmDisableAdultContent;
      MaterialButton btnConfirmDisableAdultContent = rootView.findViewById(id);
      if (btnConfirmDisableAdultContent == null) {
        break missingId;
      }

      // The two book images need separate ids. If one id were used for both, findViewById would
      // return the first match for both lookups.
      id = R.id.ivConfirmDialogBookFirst;
      ImageView ivConfirmDialogBookFirst = rootView.findViewById(id);
      if (ivConfirmDialogBookFirst == null) {
        break missingId;
      }

      id = R.id.ivConfirmDialogBookSecond;
      ImageView ivConfirmDialogBookSecond = rootView.findViewById(id);
      if (ivConfirmDialogBookSecond == null) {
        break missingId;
      }

      id = R.id.ivConfirmDialogClose;
      ImageView ivConfirmDialogClose = rootView.findViewById(id);
      if (ivConfirmDialogClose == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogDescr;
      TextView tvConfirmDialogDescr = rootView.findViewById(id);
      if (tvConfirmDialogDescr == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogTitle;
      TextView tvConfirmDialogTitle = rootView.findViewById(id);
      if (tvConfirmDialogTitle == null) {
        break missingId;
      }

      // No cast is applied here, so any root type passes once all seven children are found.
      return new DialogAdultContentFilterConfirmBinding(rootView, btnConfirmDialogCancel,
          btnConfirmDisableAdultContent, ivConfirmDialogBookFirst, ivConfirmDialogBookSecond,
          ivConfirmDialogClose, tvConfirmDialogDescr, tvConfirmDialogTitle);
    }
    // If the close image and the title are both missing, the lookups stop at ivConfirmDialogClose,
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
