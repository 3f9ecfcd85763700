/*
 * Binds the dialog_adult_content_filter_confirm layout to typed references for a cancel TextView,
 * a MaterialButton, three ImageViews and two more TextViews. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on an existing view. The
 * root is kept as a plain View with no cast, so the layout's root may be any view type. bind
 * checks the seven children in declaration order and throws on the first one that is missing, so
 * every field of a built binding is non-null.
 */
package ru.calvovel.android.adultdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.adultdialog.R;

public final class DialogAdultContentFilterConfirmBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The view found under this id is assigned to a TextView, so it must be a TextView or a
   * subclass, or bind fails with a ClassCastException.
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
      @NonNull MaterialButton btnConfirmDisableAdultContent,
      @NonNull ImageView ivConfirmDialogBookFirst, @NonNull ImageView ivConfirmDialogBookSecond,
      @NonNull ImageView ivConfirmDialogClose, @NonNull TextView tvConfirmDialogDescr,
      @NonNull TextView tvConfirmDialogTitle) {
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
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below covers it, and
    // parent is still passed so layout params can be derived from it.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_confirm, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.btnConfirmDialogCancel;
      TextView btnConfirmDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmDisableAdultContent;
      MaterialButton btnConfirmDisableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDisableAdultContent == null) {
        break missingId;
      }

      id = R.id.ivConfirmDialogBookFirst;
      ImageView ivConfirmDialogBookFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmDialogBookFirst == null) {
        break missingId;
      }

      id = R.id.ivConfirmDialogBookSecond;
      ImageView ivConfirmDialogBookSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmDialogBookSecond == null) {
        break missingId;
      }

      id = R.id.ivConfirmDialogClose;
      ImageView ivConfirmDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmDialogClose == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogDescr;
      TextView tvConfirmDialogDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogDescr == null) {
        break missingId;
      }

      id = R.id.tvConfirmDialogTitle;
      TextView tvConfirmDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; rootView goes in as is, with no FrameLayout cast.
      return new DialogAdultContentFilterConfirmBinding(rootView, btnConfirmDialogCancel,
          btnConfirmDisableAdultContent, ivConfirmDialogBookFirst, ivConfirmDialogBookSecond,
          ivConfirmDialogClose, tvConfirmDialogDescr, tvConfirmDialogTitle);
    }
    // Only reached via break; for example, if ivConfirmDialogClose is absent, id holds
    // R.id.ivConfirmDialogClose and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
