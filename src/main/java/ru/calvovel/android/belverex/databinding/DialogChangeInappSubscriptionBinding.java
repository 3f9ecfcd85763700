/*
 * Binds the dialog_change_inapp_subscription layout to typed fields: inflate builds the view tree
 * and passes its root to bind, which looks up the ImageView manageInappClose and the
 * MaterialButton manageInappOk by id and wraps them with the root. bind constructs the holder only
 * when every lookup succeeds, so a holder it returns has no null fields.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.R;

public final class DialogChangeInappSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView manageInappClose;

  @NonNull
  public final MaterialButton manageInappOk;

  public DialogChangeInappSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView manageInappClose, @NonNull MaterialButton manageInappOk) {
    this.rootView = rootView;
    this.manageInappClose = manageInappClose;
    this.manageInappOk = manageInappOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeInappSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeInappSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters while still returning the layout's
    // own root. Attaching by hand afterwards keeps that root, not the parent, as what bind
    // receives. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_inapp_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeInappSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed; if manageInappOk
    // is absent, the exception names manageInappOk.
    missingId: {
      id = R.id.manageInappClose;
      ImageView manageInappClose = ViewBindings.findChildViewById(rootView, id);
      if (manageInappClose == null) {
        break missingId;
      }

      id = R.id.manageInappOk;
      MaterialButton manageInappOk = ViewBindings.findChildViewById(rootView, id);
      if (manageInappOk == null) {
        break missingId;
      }

      return new DialogChangeInappSubscriptionBinding((LinearLayout) rootView, manageInappClose,
          manageInappOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
