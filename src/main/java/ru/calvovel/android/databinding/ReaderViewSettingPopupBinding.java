/*
 * Wraps the reader_view_setting_popup layout, a LinearLayout root holding three plain Views (fake1
 * to fake3), two TextViews, a RelativeLayout background and a bottom line View. inflate builds the
 * tree, and bind resolves the seven children by id in declared order. The first missing child
 * aborts binding with a NullPointerException naming it. Every field is final, so a changed tree
 * needs a fresh bind call to get a matching holder.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderViewSettingPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View fake1;

  @NonNull
  public final View fake2;

  @NonNull
  public final View fake3;

  @NonNull
  public final TextView settingSwitchText;

  @NonNull
  public final TextView settingSwitchTextSubtitle;

  /**
   * Assigned from findViewById without an explicit cast; a view with this id that is not a
   * RelativeLayout raises ClassCastException at that assignment in bind.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final View viewBottomLine;

  public ReaderViewSettingPopupBinding(@NonNull LinearLayout rootView, @NonNull View fake1,
      @NonNull View fake2, @NonNull View fake3, @NonNull TextView settingSwitchText,
      @NonNull TextView settingSwitchTextSubtitle, @NonNull RelativeLayout viewBackground,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.fake1 = fake1;
    this.fake2 = fake2;
    this.fake3 = fake3;
    this.settingSwitchText = settingSwitchText;
    this.settingSwitchTextSubtitle = settingSwitchTextSubtitle;
    this.viewBackground = viewBackground;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderViewSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the next step, so
    // the inflated LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.reader_view_setting_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewSettingPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // fake_1 is checked first, so when every child is absent the message names fake_1.
      id = R.id.fake_1;
      View fake1 = rootView.findViewById(id);
      if (fake1 == null) {
        break missingId;
      }

      id = R.id.fake_2;
      View fake2 = rootView.findViewById(id);
      if (fake2 == null) {
        break missingId;
      }

      id = R.id.fake_3;
      View fake3 = rootView.findViewById(id);
      if (fake3 == null) {
        break missingId;
      }

      id = R.id.setting_switch_text;
      TextView settingSwitchText = rootView.findViewById(id);
      if (settingSwitchText == null) {
        break missingId;
      }

      id = R.id.setting_switch_text_subtitle;
      TextView settingSwitchTextSubtitle = rootView.findViewById(id);
      if (settingSwitchTextSubtitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root cast is the last check and throws if the
      // layout root is not a LinearLayout.
      return new ReaderViewSettingPopupBinding((LinearLayout) rootView, fake1, fake2, fake3,
          settingSwitchText, settingSwitchTextSubtitle, viewBackground, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
