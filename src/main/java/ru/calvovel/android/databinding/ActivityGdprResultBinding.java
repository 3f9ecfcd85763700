/*
 * Binds the activity_gdpr_result layout. Inflate creates the tree and hands its root to bind,
 * which finds the close button container, the scroll view and three text views by id. It keeps
 * them, with the root, in final fields. Lookups run in a fixed order, and the first view that is
 * missing stops the binding with an exception.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ActivityGdprResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtonClose;

  @NonNull
  public final ScrollView svText;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  public ActivityGdprResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtonClose, @NonNull ScrollView svText, @NonNull TextView tvClose,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llButtonClose = llButtonClose;
    this.svText = svText;
    this.tvClose = tvClose;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_gdpr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each lookup sets id first, so breaking out keeps
    // the id that failed.
    missingId: {
      id = R.id.ll_button_close;
      LinearLayout llButtonClose = rootView.findViewById(id);
      if (llButtonClose == null) {
        break missingId;
      }

      id = R.id.sv_text;
      ScrollView svText = rootView.findViewById(id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityGdprResultBinding((LinearLayout) rootView, llButtonClose, svText, tvClose,
          tvText, tvTitle);
    }
    // For example, if sv_text is absent, id still holds R.id.sv_text, and getResourceName returns
    // its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
