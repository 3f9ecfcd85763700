/*
 * Wraps the reader_setting_showmore layout, a LinearLayout root with an arrow ImageView and a
 * plain View used as a bottom line. inflate builds the tree and passes its root to bind. bind
 * checks the arrow first and the line second, and stops at the first one missing.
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

import ru.calvovel.android.R;

public final class ReaderSettingShowmoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView readerSettingsShowmoreArrow;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup and callers get only
   * View methods.
   */
  @NonNull
  public final View viewBottomLine;

  public ReaderSettingShowmoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView readerSettingsShowmoreArrow, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.readerSettingsShowmoreArrow = readerSettingsShowmoreArrow;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingShowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingShowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added afterwards when attachToParent is true, so
    // bind always receives this layout's root and never the parent.
    View root = inflater.inflate(R.layout.reader_setting_showmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingShowmoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.reader_settings_showmore_arrow;
      ImageView readerSettingsShowmoreArrow = rootView.findViewById(id);
      if (readerSettingsShowmoreArrow == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ReaderSettingShowmoreBinding((LinearLayout) rootView, readerSettingsShowmoreArrow,
          viewBottomLine);
    }
    // getResourceName returns the package:type/entry name for the id, so the exception text
    // identifies the lookup that failed. If the arrow is absent, the bottom line is never looked
    // up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
