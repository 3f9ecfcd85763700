/*
 * Gives typed access to the views of the item_reader_setting_spinner layout: a LinearLayout root
 * and the TextView with id typeface_font somewhere inside it. Callers either inflate the layout
 * with one of the inflate overloads or wrap an already inflated view with bind. Both paths end in
 * bind, which looks the child up once and throws at once if it is absent, so a finished binding
 * never holds a null view.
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

public final class ItemReaderSettingSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typefaceFont;

  public ItemReaderSettingSpinnerBinding(@NonNull LinearLayout rootView,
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
  public static ItemReaderSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching is done
    // by the addView below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reader_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderSettingSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeface_font;
      TextView typefaceFont = rootView.findViewById(id);
      if (typefaceFont == null) {
        break missingId;
      }

      return new ItemReaderSettingSpinnerBinding((LinearLayout) rootView, typefaceFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
