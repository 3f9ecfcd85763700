/*
 * Binds the popup variant of the reader setting circle layout, keeping its LinearLayout root and
 * the ImageButton with ID circle_image. bind finds that button under the root passed in and casts
 * the root. It throws a NullPointerException naming the ID if the button cannot be found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderSettingCirclePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton circleImage;

  public ReaderSettingCirclePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton circleImage) {
    this.rootView = rootView;
    this.circleImage = circleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingCirclePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingCirclePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached by the addView below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.reader_setting_circle_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingCirclePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_image;
      ImageButton circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ReaderSettingCirclePopupBinding((LinearLayout) rootView, circleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
