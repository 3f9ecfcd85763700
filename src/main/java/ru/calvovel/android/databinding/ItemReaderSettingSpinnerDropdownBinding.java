/*
 * Gives typed access to the views of the item_reader_setting_spinner_dropdown layout: a
 * LinearLayout root holding a TextView with id typeface_font. The one-argument inflate delegates
 * to the three-argument one, which inflates, optionally attaches and then calls bind. bind either
 * returns a binding with both references filled or throws.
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

public final class ItemReaderSettingSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typefaceFont;

  public ItemReaderSettingSpinnerDropdownBinding(@NonNull LinearLayout rootView,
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
  public static ItemReaderSettingSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reader_setting_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeface_font;
      // findViewById searches rootView and all its descendants, so the TextView may sit at any
      // depth. Null here means the id is absent from the whole tree.
      TextView typefaceFont = rootView.findViewById(id);
      if (typefaceFont == null) {
        break missingId;
      }

      return new ItemReaderSettingSpinnerDropdownBinding((LinearLayout) rootView, typefaceFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
