/*
 * Gives typed access to the views of the item_reader_setting_spinner_dark layout: a LinearLayout
 * root and its TextView with id typeface_font. Both inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind. bind resolves the child once and stores it, so
 * later access needs no further lookups.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemReaderSettingSpinnerDarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typefaceFont;

  public ItemReaderSettingSpinnerDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typefaceFont) {
    this.rootView = rootView;
    this.typefaceFont = typefaceFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderSettingSpinnerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reader_setting_spinner_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeface_font;
      TextView typefaceFont = rootView.findViewById(id);
      if (typefaceFont == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new ItemReaderSettingSpinnerDarkBinding((LinearLayout) rootView, typefaceFont);
    }
    // Reached only when the lookup returned null. id still holds that lookup's resource, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
