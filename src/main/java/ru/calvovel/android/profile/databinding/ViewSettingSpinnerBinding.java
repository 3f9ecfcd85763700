/*
 * Binds a settings-row layout whose root is a LinearLayout holding two ImageViews, two TextViews,
 * an inner LinearLayout and a plain View, each kept in a final field. Both inflate overloads build
 * the tree and hand its root to bind. bind resolves the six children by id in a fixed order and
 * builds the binding only if all are found; otherwise it throws, naming the first missing id.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.profile.R;

public final class ViewSettingSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView settingButtonIcon;

  @NonNull
  public final LinearLayout settingsSpinner;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final TextView spinnerName;

  @NonNull
  public final TextView spinnerValue;

  /**
   * Declared as a plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Stores the seven references in the order bind passes them; no argument is checked for null.
   */
  public ViewSettingSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingButtonIcon, @NonNull LinearLayout settingsSpinner,
      @NonNull ImageView spinnerImage, @NonNull TextView spinnerName,
      @NonNull TextView spinnerValue, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.settingButtonIcon = settingButtonIcon;
    this.settingsSpinner = settingsSpinner;
    this.spinnerImage = spinnerImage;
    this.spinnerName = spinnerName;
    this.spinnerValue = spinnerValue;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.view_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingSpinnerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run icon, spinner container, image, name, value, bottom line. Each sets id first, so
    // a break leaves id holding the first view that was missing.
    missingId: {
      id = R.id.setting_button_icon;
      ImageView settingButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonIcon == null) {
        break missingId;
      }

      id = R.id.settings_spinner;
      LinearLayout settingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settingsSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_image;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinner_name;
      TextView spinnerName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerName == null) {
        break missingId;
      }

      id = R.id.spinner_value;
      TextView spinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerValue == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this happens only
      // after all six lookups succeeded.
      return new ViewSettingSpinnerBinding((LinearLayout) rootView, settingButtonIcon,
          settingsSpinner, spinnerImage, spinnerName, spinnerValue, viewBottomLine);
    }
    // Reached only by a break; the resource name gives the message a readable id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
