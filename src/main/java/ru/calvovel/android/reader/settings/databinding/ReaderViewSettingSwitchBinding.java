/*
 * Binds the reader_view_setting_switch layout: a LinearLayout root holding a SwitchCompat, a title
 * and a subtitle TextView, a RelativeLayout background and a bottom line view. inflate creates the
 * tree and passes it to bind. bind finds the five children by ID in order and builds the binding
 * only when all are present; otherwise it throws, naming the first missing ID.
 */
package ru.calvovel.android.reader.settings.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ReaderViewSettingSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  public ReaderViewSettingSwitchBinding(@NonNull LinearLayout root,
      @NonNull SwitchCompat settingSwitchState, @NonNull TextView settingSwitchText,
      @NonNull TextView settingSwitchTextSubtitle, @NonNull RelativeLayout viewBackground,
      @NonNull View viewBottomLine) {
    this.root = root;
    this.settingSwitchState = settingSwitchState;
    this.settingSwitchText = settingSwitchText;
    this.settingSwitchTextSubtitle = settingSwitchTextSubtitle;
    this.viewBackground = viewBackground;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReaderViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false in the inflater so the returned view is the layout root, not parent;
    // the manual addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.reader_view_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it on the first absent view; with
      // only view_bottom_line missing, the four earlier lookups pass and that ID is reported.
      id = R.ViewIds.setting_switch_state;
      SwitchCompat settingSwitchState = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchState == null) {
        break missingId;
      }

      id = R.ViewIds.setting_switch_text;
      TextView settingSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchText == null) {
        break missingId;
      }

      id = R.ViewIds.setting_switch_text_subtitle;
      TextView settingSwitchTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchTextSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_background;
      // findChildViewById returns an unchecked generic type, so a view_background that is not a
      // RelativeLayout fails here with ClassCastException rather than yielding null.
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ReaderViewSettingSwitchBinding((LinearLayout) rootView, settingSwitchState,
          settingSwitchText, settingSwitchTextSubtitle, viewBackground, viewBottomLine);
    }
    // Reached only through a break from the block above; the successful path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
