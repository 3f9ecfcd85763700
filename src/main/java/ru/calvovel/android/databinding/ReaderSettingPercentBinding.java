/*
 * Binds the reader percent setting layout: a LinearLayout root plus seven children, including
 * decrease and increase ImageViews, name and value TextViews, a RelativeLayout, an inner
 * LinearLayout and a bottom line View. inflate creates the tree and delegates to bind, which finds
 * each child by ID in a fixed sequence inside a labelled block. Only when all seven lookups
 * succeed is the binding built, so every field is non-null. The first failed lookup breaks out,
 * and the method throws a NullPointerException built from that ID's resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ReaderSettingPercentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout percentController;

  @NonNull
  public final ImageView settingDecrease;

  @NonNull
  public final ImageView settingIncrease;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final RelativeLayout settingPercentLayout;

  @NonNull
  public final TextView settingValue;

  @NonNull
  public final View viewBottomLine;

  /**
   * Arguments are positional and several share a type, such as the two ImageViews and the two
   * TextViews, so swapping them still compiles; bind passes them in declaration order.
   */
  public ReaderSettingPercentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout percentController, @NonNull ImageView settingDecrease,
      @NonNull ImageView settingIncrease, @NonNull TextView settingName,
      @NonNull RelativeLayout settingPercentLayout, @NonNull TextView settingValue,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.percentController = percentController;
    this.settingDecrease = settingDecrease;
    this.settingIncrease = settingIncrease;
    this.settingName = settingName;
    this.settingPercentLayout = settingPercentLayout;
    this.settingValue = settingValue;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_setting_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingPercentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id, looks up the view and breaks on null. If setting_name is the first
      // ID not found, the three earlier lookups pass and id holds setting_name when the exception
      // is built.
      id = R.id.percent_controller;
      LinearLayout percentController = rootView.findViewById(id);
      if (percentController == null) {
        break missingId;
      }

      id = R.id.setting_decrease;
      ImageView settingDecrease = rootView.findViewById(id);
      if (settingDecrease == null) {
        break missingId;
      }

      id = R.id.setting_increase;
      ImageView settingIncrease = rootView.findViewById(id);
      if (settingIncrease == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = rootView.findViewById(id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.setting_percent_layout;
      RelativeLayout settingPercentLayout = rootView.findViewById(id);
      if (settingPercentLayout == null) {
        break missingId;
      }

      id = R.id.setting_value;
      TextView settingValue = rootView.findViewById(id);
      if (settingValue == null) {
        break missingId;
      }

      // Typed as View, so any view with this ID is accepted; only its absence ends the block.
      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ReaderSettingPercentBinding((LinearLayout) rootView, percentController,
          settingDecrease, settingIncrease, settingName, settingPercentLayout, settingValue,
          viewBottomLine);
    }
    // id is always assigned here, since each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
