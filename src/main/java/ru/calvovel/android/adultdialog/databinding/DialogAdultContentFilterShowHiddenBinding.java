/*
 * Binds the dialog_adult_content_filter_show_hidden layout to typed references for its FrameLayout
 * root, two MaterialButtons and two TextViews. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the four
 * children in order and stops at the first missing one with a NullPointerException carrying that
 * view's resource name.
 */
package ru.calvovel.android.adultdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.adultdialog.R;

public final class DialogAdultContentFilterShowHiddenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDisableAdultContent;

  @NonNull
  public final MaterialButton btnEnableAdultContent;

  @NonNull
  public final TextView tvAdultContentFilterDesc;

  @NonNull
  public final TextView tvAdultContentFilterTitle;

  public DialogAdultContentFilterShowHiddenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDisableAdultContent,
      @NonNull MaterialButton btnEnableAdultContent, @NonNull TextView tvAdultContentFilterDesc,
      @NonNull TextView tvAdultContentFilterTitle) {
    this.rootView = rootView;
    this.btnDisableAdultContent = btnDisableAdultContent;
    this.btnEnableAdultContent = btnEnableAdultContent;
    this.tvAdultContentFilterDesc = tvAdultContentFilterDesc;
    this.tvAdultContentFilterTitle = tvAdultContentFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultContentFilterShowHiddenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterShowHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only informs layout params, and the attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_show_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterShowHiddenBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes that view's id, so a break leaves id pointing at the first view
    // that was not found.
    missingId: {
      id = R.id.btnDisableAdultContent;
      MaterialButton btnDisableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableAdultContent == null) {
        break missingId;
      }

      id = R.id.btnEnableAdultContent;
      MaterialButton btnEnableAdultContent = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAdultContent == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterDesc;
      TextView tvAdultContentFilterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContentFilterDesc == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterTitle;
      TextView tvAdultContentFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultContentFilterTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all four lookups, so a root that is not a
      // FrameLayout passes every check and then fails with ClassCastException.
      return new DialogAdultContentFilterShowHiddenBinding((FrameLayout) rootView,
          btnDisableAdultContent, btnEnableAdultContent, tvAdultContentFilterDesc,
          tvAdultContentFilterTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
