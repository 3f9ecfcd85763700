/*
 * Gives typed access to the views of the item_reader_setting_spinner_dropdown_dark layout: a
 * LinearLayout root and a TextView with id typeface_font. Inflation flows through the
 * three-argument inflate, which attaches the root itself when asked and then passes it to bind.
 * bind checks for the child and builds the binding, or throws naming the missing id.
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

public final class ItemReaderSettingSpinnerDropdownDarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typefaceFont;

  public ItemReaderSettingSpinnerDropdownDarkBinding(@NonNull LinearLayout rootView,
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
  public static ItemReaderSettingSpinnerDropdownDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDropdownDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reader_setting_spinner_dropdown_dark, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation. With attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDropdownDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeface_font;
      TextView typefaceFont = rootView.findViewById(id);
      if (typefaceFont == null) {
        break missingId;
      }

      return new ItemReaderSettingSpinnerDropdownDarkBinding((LinearLayout) rootView, typefaceFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception thrown is a NullPointerException even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
