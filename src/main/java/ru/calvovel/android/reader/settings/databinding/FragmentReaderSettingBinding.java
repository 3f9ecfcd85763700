/*
 * Holds typed references to the views of the reader settings fragment layout: a FrameLayout root,
 * a card container, a header with a title text and a close icon, a RecyclerView for the settings
 * rows, and a shadow view. Both inflate paths build the layout and pass it to bind. bind looks up
 * each required child by id and builds the instance from them, so a binding is returned only when
 * all six children were found.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class FragmentReaderSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvReaderSettingsContainer;

  @NonNull
  public final FrameLayout flHeaderReaderSettings;

  @NonNull
  public final ImageView ivReaderSettingsClose;

  @NonNull
  public final RecyclerView rvReaderSettings;

  @NonNull
  public final View settingsShadow;

  @NonNull
  public final TextView tvReaderSettingsTitle;

  /**
   * Stores the views as given. bind calls this only after its lookup has found every one of them.
   */
  public FragmentReaderSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvReaderSettingsContainer, @NonNull FrameLayout flHeaderReaderSettings,
      @NonNull ImageView ivReaderSettingsClose, @NonNull RecyclerView rvReaderSettings,
      @NonNull View settingsShadow, @NonNull TextView tvReaderSettingsTitle) {
    this.rootView = rootView;
    this.cvReaderSettingsContainer = cvReaderSettingsContainer;
    this.flHeaderReaderSettings = flHeaderReaderSettings;
    this.ivReaderSettingsClose = ivReaderSettingsClose;
    this.rvReaderSettings = rvReaderSettings;
    this.settingsShadow = settingsShadow;
    this.tvReaderSettingsTitle = tvReaderSettingsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentReaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater can build layout params for that
    // parent while attaching is left to the addView call below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reader_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup. On a break it therefore holds the id of the first view, in
    // this order, that was not found, and the exception message names that resource.
    int id;
    missingId: {
      id = R.id.cv_reader_settings_container;
      CardView cvReaderSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvReaderSettingsContainer == null) {
        break missingId;
      }

      id = R.id.fl_header_reader_settings;
      FrameLayout flHeaderReaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderReaderSettings == null) {
        break missingId;
      }

      id = R.id.iv_reader_settings_close;
      ImageView ivReaderSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReaderSettingsClose == null) {
        break missingId;
      }

      id = R.id.rv_reader_settings;
      RecyclerView rvReaderSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvReaderSettings == null) {
        break missingId;
      }

      id = R.id.settings_shadow;
      View settingsShadow = ViewBindings.findChildViewById(rootView, id);
      if (settingsShadow == null) {
        break missingId;
      }

      id = R.id.tv_reader_settings_title;
      TextView tvReaderSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderSettingsTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws a ClassCastException after all
      // the children were found.
      return new FragmentReaderSettingBinding((FrameLayout) rootView, cvReaderSettingsContainer,
          flHeaderReaderSettings, ivReaderSettingsClose, rvReaderSettings, settingsShadow,
          tvReaderSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
