/*
 * Binds the app settings screen: a LinearLayout root with an about button, two spinner settings
 * and a push switch. inflate inflates the layout and passes the root to bind. bind finds the four
 * views in field order and throws a NullPointerException naming the first missing ID. Only when
 * all four are found does it build the binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.SettingButtonView;
import ru.calvovel.android.ui.views.SettingSpinnerView;
import ru.calvovel.android.ui.views.SettingSwitchView;

/**
 * Binding for R.layout.fragment_settings; these setting views come from
 * ru.calvovel.android.ui.views, not the reader package that has a class with the same name.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingButtonView settingAbout;

  @NonNull
  public final SettingSpinnerView settingContent;

  @NonNull
  public final SettingSpinnerView settingInterface;

  @NonNull
  public final SettingSwitchView settingPush;

  /**
   * Stores the four views without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingButtonView settingAbout, @NonNull SettingSpinnerView settingContent,
      @NonNull SettingSpinnerView settingInterface, @NonNull SettingSwitchView settingPush) {
    this.rootView = rootView;
    this.settingAbout = settingAbout;
    this.settingContent = settingContent;
    this.settingInterface = settingInterface;
    this.settingPush = settingPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the inflated root; parent only supplies
    // layout params, unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block can name whichever of the four
    // views was missing first.
    int id;
    missingId: {
      id = R.id.setting_about;
      SettingButtonView settingAbout = (SettingButtonView) rootView.findViewById(id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_content;
      SettingSpinnerView settingContent = (SettingSpinnerView) rootView.findViewById(id);
      if (settingContent == null) {
        break missingId;
      }

      id = R.id.setting_interface;
      SettingSpinnerView settingInterface = (SettingSpinnerView) rootView.findViewById(id);
      if (settingInterface == null) {
        break missingId;
      }

      id = R.id.setting_push;
      SettingSwitchView settingPush = (SettingSwitchView) rootView.findViewById(id);
      if (settingPush == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingAbout, settingContent,
          settingInterface, settingPush);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
