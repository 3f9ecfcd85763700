/*
 * Wraps the reader_view_setting_switch layout, a LinearLayout root with a SwitchCompat, two
 * TextViews, a RelativeLayout background and a bottom line View. bind resolves these five children
 * in order, starting with the switch, and throws on the first one absent. The holder then exposes
 * them as final fields, so callers reach the views without repeated searches. Apart from the
 * switch, the ids are the same four that ReaderViewSettingPopupBinding binds after its fake views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderViewSettingSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child not shared with the popup layout's binding; it is also the first one bind looks
   * up.
   */
  @NonNull
  public final SwitchCompat settingSwitchState;

  @NonNull
  public final TextView settingSwitchText;

  @NonNull
  public final TextView settingSwitchTextSubtitle;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final View viewBottomLine;

  public ReaderViewSettingSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat settingSwitchState, @NonNull TextView settingSwitchText,
      @NonNull TextView settingSwitchTextSubtitle, @NonNull RelativeLayout viewBackground,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.settingSwitchState = settingSwitchState;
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
  public static ReaderViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself; a non-null parent only contributes layout params here.
    View root = inflater.inflate(R.layout.reader_view_setting_switch, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the result of inflate pointing at this layout; parent must
      // be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewSettingSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      // If the switch is absent, the four shared ids are never searched and the message names
      // setting_switch_state.
      id = R.id.setting_switch_state;
      SwitchCompat settingSwitchState = rootView.findViewById(id);
      if (settingSwitchState == null) {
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

      return new ReaderViewSettingSwitchBinding((LinearLayout) rootView, settingSwitchState,
          settingSwitchText, settingSwitchTextSubtitle, viewBackground, viewBottomLine);
    }
    // Reached only through a break, so id holds the constant assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
