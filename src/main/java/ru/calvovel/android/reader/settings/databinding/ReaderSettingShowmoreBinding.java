/*
 * Binds the reader_setting_showmore layout, either by inflating it or by wrapping an existing
 * view, then finds the arrow image and the bottom line under a LinearLayout root and keeps all
 * three as final fields. Both inflate overloads end in bind, so they share one lookup order and
 * one failure rule.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderSettingShowmoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView readerSettingsShowmoreArrow;

  @NonNull
  public final View viewBottomLine;

  public ReaderSettingShowmoreBinding(@NonNull LinearLayout root,
      @NonNull ImageView readerSettingsShowmoreArrow, @NonNull View viewBottomLine) {
    this.root = root;
    this.readerSettingsShowmoreArrow = readerSettingsShowmoreArrow;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReaderSettingShowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingShowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and return the layout's own root rather than parent; the add is done on the next line, only
    // when asked.
    View root = inflater.inflate(R.layout.reader_setting_showmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingShowmoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the first missing
    // view; if the arrow and the bottom line are both absent, the message names the arrow.
    missingId: {
      id = R.ViewIds.reader_settings_showmore_arrow;
      ImageView readerSettingsShowmoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsShowmoreArrow == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ReaderSettingShowmoreBinding((LinearLayout) rootView, readerSettingsShowmoreArrow,
          viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
