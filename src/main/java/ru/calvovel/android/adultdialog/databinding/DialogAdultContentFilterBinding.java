/*
 * Wraps the dialog_adult_content_filter layout, giving typed, non-null references to its root
 * FrameLayout, two MaterialButtons and two TextViews. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that is already inflated. bind resolves each required
 * child by resource id in a fixed order. It fails fast with a NullPointerException naming the
 * first id it cannot find, so a binding it builds never holds a null view.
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

public final class DialogAdultContentFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDisableAdultContent;

  @NonNull
  public final MaterialButton btnEnableAdultContent;

  /**
   * Holds the same object as rootView: bind casts the root once and passes it in for both fields.
   */
  @NonNull
  public final FrameLayout dialogAdultContentFilterRoot;

  @NonNull
  public final TextView tvAdultContentFilterDesc;

  @NonNull
  public final TextView tvAdultContentFilterTitle;

  public DialogAdultContentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDisableAdultContent,
      @NonNull MaterialButton btnEnableAdultContent,
      @NonNull FrameLayout dialogAdultContentFilterRoot,
      @NonNull TextView tvAdultContentFilterDesc,
      @NonNull TextView tvAdultContentFilterTitle) {
    this.rootView = rootView;
    this.btnDisableAdultContent = btnDisableAdultContent;
    this.btnEnableAdultContent = btnEnableAdultContent;
    this.dialogAdultContentFilterRoot = dialogAdultContentFilterRoot;
    this.tvAdultContentFilterDesc = tvAdultContentFilterDesc;
    this.tvAdultContentFilterTitle = tvAdultContentFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build fitting layout params; attaching is always done
    // below by hand, never by the inflater.
    View root = inflater.inflate(R.layout.dialog_adult_content_filter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultContentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and breaks out of this block on a null result, so the
    // code after the block knows which view was missing.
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

      // Throws ClassCastException if the root is not a FrameLayout, which happens only after both
      // buttons were found.
      FrameLayout dialogAdultContentFilterRoot = (FrameLayout) rootView;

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

      return new DialogAdultContentFilterBinding((FrameLayout) rootView, btnDisableAdultContent,
          btnEnableAdultContent, dialogAdultContentFilterRoot, tvAdultContentFilterDesc,
          tvAdultContentFilterTitle);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
