/*
 * DialogChooseThemeForSupportBinding binds the dialog_choose_theme_for_support layout, whose root
 * is a CardView with a close ImageView and a LimitedVelocityRecyclerView. The inflate overloads
 * delegate to bind, which looks up both children by id and throws if either is missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class DialogChooseThemeForSupportBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LimitedVelocityRecyclerView rvContent;

  public DialogChooseThemeForSupportBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClose, @NonNull LimitedVelocityRecyclerView rvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseThemeForSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseThemeForSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the view is inflated unattached and attached by hand. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.dialog_choose_theme_for_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseThemeForSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The close icon is checked before the list, so a layout lacking both reports iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      LimitedVelocityRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView. Any other root type fails with
      // ClassCastException.
      return new DialogChooseThemeForSupportBinding((CardView) rootView, ivClose, rvContent);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
