/*
 * Gives typed access to the views of the view_setting_button layout: an icon, a name label, a
 * background LinearLayout and a bottom line view. Both inflate overloads pass the inflated root to
 * bind, which finds each child by id in a fixed order. bind then either returns the holder or
 * throws a NullPointerException naming the first id that was missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewSettingButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView settingButtonIcon;

  @NonNull
  public final TextView settingButtonName;

  @NonNull
  public final LinearLayout viewBackground;

  @NonNull
  public final View viewBottomLine;

  public ViewSettingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingButtonIcon, @NonNull TextView settingButtonName,
      @NonNull LinearLayout viewBackground, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.settingButtonIcon = settingButtonIcon;
    this.settingButtonName = settingButtonName;
    this.viewBackground = viewBackground;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params built from parent.
    // Adding the root is done separately, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_setting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is overwritten before each one. A break therefore leaves
    // id at the first child that is absent, and that id is the one reported.
    missingId: {
      id = R.id.setting_button_icon;
      ImageView settingButtonIcon = rootView.findViewById(id);
      if (settingButtonIcon == null) {
        break missingId;
      }

      id = R.id.setting_button_name;
      TextView settingButtonName = rootView.findViewById(id);
      if (settingButtonName == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Typed as plain View, so any widget carrying view_bottom_line satisfies this lookup.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. A different root
      // type raises ClassCastException instead of the missing-id error.
      return new ViewSettingButtonBinding((LinearLayout) rootView, settingButtonIcon,
          settingButtonName, viewBackground, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
