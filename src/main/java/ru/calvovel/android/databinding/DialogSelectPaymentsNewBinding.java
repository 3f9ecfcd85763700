/*
 * Binds the dialog_select_payments_new layout to final fields: back and close images, two plain
 * views and the list of payment types. inflate builds the tree and passes its root to bind. bind
 * looks up five children by id in order and throws, naming the first missing id, if any is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class DialogSelectPaymentsNewBinding implements ViewBinding {
  /**
   * Stored as a plain View, so bind accepts a root of any type and has no cast that can fail.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, like ivTop, so any view at this id passes the lookup.
   */
  @NonNull
  public final View ivShadow;

  @NonNull
  public final View ivTop;

  @NonNull
  public final RecyclerView rvPaymentTypesList;

  public DialogSelectPaymentsNewBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull View ivShadow, @NonNull View ivTop,
      @NonNull RecyclerView rvPaymentTypesList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivShadow = ivShadow;
    this.ivTop = ivTop;
    this.rvPaymentTypesList = rvPaymentTypesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPaymentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. A true attachToParent requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_payments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPaymentsNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If ivBack is found but ivClose is not, the break leaves id at R.id.ivClose, and that
    // resource name goes into the exception message.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      View ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivTop;
      View ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rvPaymentTypesList;
      RecyclerView rvPaymentTypesList = rootView.findViewById(id);
      if (rvPaymentTypesList == null) {
        break missingId;
      }

      // The root goes in uncast, so a missing id is the only way this bind fails.
      return new DialogSelectPaymentsNewBinding(rootView, ivBack, ivClose, ivShadow, ivTop,
          rvPaymentTypesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
