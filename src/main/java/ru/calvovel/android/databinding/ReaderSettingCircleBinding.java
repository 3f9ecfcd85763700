/*
 * Binds the reader setting circle layout: a LinearLayout root containing one ImageButton found by
 * ID. Callers get a binding through inflate or bind, and bind either sets both fields non-null or
 * throws, naming the missing ID.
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

public final class ReaderSettingCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton circleImage;

  public ReaderSettingCircleBinding(@NonNull LinearLayout rootView,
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
  public static ReaderSettingCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_setting_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants; a null result means no view has this
      // ID, which sends control to the error path.
      id = R.id.circle_image;
      ImageButton circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      return new ReaderSettingCircleBinding((LinearLayout) rootView, circleImage);
    }
    // Only reachable through the break, so id still holds circle_image and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
