/*
 * Wraps the item_reader_setting_spinner layout: a LinearLayout root with a TextView whose id is
 * typeface_font. inflate builds the layout and hands it to bind. bind finds that TextView, or
 * throws a NullPointerException whose message names the missing id.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ItemReaderSettingSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typefaceFont;

  public ItemReaderSettingSpinnerBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView typefaceFont) {
    this.rootLayout = rootLayout;
    this.typefaceFont = typefaceFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemReaderSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_reader_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.typeface_font;
      TextView typefaceFont = ViewBindings.findChildViewById(rootView, id);
      if (typefaceFont == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ItemReaderSettingSpinnerBinding((LinearLayout) rootView, typefaceFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
