/*
 * Wraps the reader_setting_seekbar layout, a LinearLayout root holding a DiscreteSeekBar and an
 * ImageView, as final fields. The inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by id once, so callers read the fields instead of searching the tree
 * again.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import ru.calvovel.android.R;

public final class ReaderSettingSeekbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscreteSeekBar settingSeekbarController;

  @NonNull
  public final ImageView settingSeekbarImage;

  public ReaderSettingSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull DiscreteSeekBar settingSeekbarController,
      @NonNull ImageView settingSeekbarImage) {
    this.rootView = rootView;
    this.settingSeekbarController = settingSeekbarController;
    this.settingSeekbarImage = settingSeekbarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. It also
    // returns this layout's own root rather than the parent, which is the view bind needs;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.reader_setting_seekbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingSeekbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.setting_seekbar_controller;
      DiscreteSeekBar settingSeekbarController = rootView.findViewById(id);
      if (settingSeekbarController == null) {
        break missingId;
      }

      id = R.id.setting_seekbar_image;
      ImageView settingSeekbarImage = rootView.findViewById(id);
      if (settingSeekbarImage == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new ReaderSettingSeekbarBinding((LinearLayout) rootView, settingSeekbarController,
          settingSeekbarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
