/*
 * Binds R.layout.dialog_adult_content_filter_show_hidden with the same field names, view types and
 * ids as DialogAdultContentFilterBinding, but from a separate layout. The inflate methods inflate
 * detached and pass the top view to bind. bind needs all four children plus a FrameLayout root. A
 * missing child makes bind throw NullPointerException naming the first absent id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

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

  /**
   * The views are stored unchecked. Only a successful bind guarantees that none of them are null.
   */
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
  public static DialogAdultContentFilterShowHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterShowHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as this layout's top view, so bind and its cast see the inflated
    // tree rather than the parent.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter_show_hidden, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterShowHiddenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // These ids are shared with dialog_adult_content_filter, so this class can also bind a tree
      // built from that layout if its root is a FrameLayout.
      id = R.id.btnDisableAdultContent;
      MaterialButton btnDisableAdultContent = rootView.findViewById(id);
      if (btnDisableAdultContent == null) {
        break missingId;
      }

      id = R.id.btnEnableAdultContent;
      MaterialButton btnEnableAdultContent = rootView.findViewById(id);
      if (btnEnableAdultContent == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterDesc;
      TextView tvAdultContentFilterDesc = rootView.findViewById(id);
      if (tvAdultContentFilterDesc == null) {
        break missingId;
      }

      id = R.id.tvAdultContentFilterTitle;
      TextView tvAdultContentFilterTitle = rootView.findViewById(id);
      if (tvAdultContentFilterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a FrameLayout.
      return new DialogAdultContentFilterShowHiddenBinding((FrameLayout) rootView,
          btnDisableAdultContent, btnEnableAdultContent, tvAdultContentFilterDesc,
          tvAdultContentFilterTitle);
    }
    // For example, with both text views missing, the lookups stop at tvAdultContentFilterDesc, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
