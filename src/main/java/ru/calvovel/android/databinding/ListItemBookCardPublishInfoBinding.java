/*
 * Binds the publish-info list item: a LinearLayout root holding a CenterIconButtonView and a
 * TextView. Inflation routes through bind, which finds btn_audio_version first and tv_publish_info
 * second. It returns the binding only if both exist, and otherwise throws a NullPointerException
 * naming the first missing id.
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
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ListItemBookCardPublishInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CenterIconButtonView btnAudioVersion;

  @NonNull
  public final TextView tvPublishInfo;

  public ListItemBookCardPublishInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CenterIconButtonView btnAudioVersion, @NonNull TextView tvPublishInfo) {
    this.rootView = rootView;
    this.btnAudioVersion = btnAudioVersion;
    this.tvPublishInfo = tvPublishInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardPublishInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation and only when
    // asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book_card_publish_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardPublishInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. When both views are absent, only
      // btn_audio_version appears in the message, because the first failure breaks out.
      id = R.id.btn_audio_version;
      CenterIconButtonView btnAudioVersion = rootView.findViewById(id);
      if (btnAudioVersion == null) {
        break missingId;
      }

      id = R.id.tv_publish_info;
      TextView tvPublishInfo = rootView.findViewById(id);
      if (tvPublishInfo == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this raises a ClassCastException rather than the
      // missing-view error.
      return new ListItemBookCardPublishInfoBinding((LinearLayout) rootView, btnAudioVersion,
          tvPublishInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
